/*
 * Keeps a material card and a text view as final public fields set once by the constructor; the
 * constructor's textView argument is stored under the name previewText.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardTextBinding extends BindingBase {
    public static final int DEFAULT_VALUE;
    public final MaterialCardView card;
    public final TextView previewText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCardTextBinding(View root, MaterialCardView card, TextView textView) {
        super(0, root, null);
        this.card = card;
        this.previewText = textView;
    }
}
