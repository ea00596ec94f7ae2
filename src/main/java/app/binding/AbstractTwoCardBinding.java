package app.binding;

import databinding.BindingBase;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Holds two cards fixed at construction; both fields are final. In the unsaved-changes dialog of the
 * images-to-PDF edit screen the first keeps the edits (keepButton) and the second drops them
 * (discardButton).
 */
public abstract class AbstractTwoCardBinding extends BindingBase {
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView keepButton;
    public final CardView discardButton;

    public AbstractTwoCardBinding(View root, CardView cardFirst, CardView cardSecond) {
        super(0, root, null);
        this.cardFirst = this.keepButton = cardFirst;
        this.cardSecond = this.discardButton = cardSecond;
    }
}
