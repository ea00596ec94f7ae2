package app.binding;

import databinding.BindingBase;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Holds two cards fixed at construction; both fields are final.
 */
public abstract class AbstractTwoCardBinding extends BindingBase {
    public final CardView cardFirst;
    public final CardView cardSecond;

    public AbstractTwoCardBinding(View root, CardView cardFirst, CardView cardSecond) {
        super(0, root, null);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
    }
}
