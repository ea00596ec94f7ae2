/*
 * Holds one option row's views as public final fields set once by the protected constructor, so a
 * subclass supplies them and callers read them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

/**
 * A selectable option row (filter or colour option): its card, thumbnail, label and the
 * selected / unselected marks.
 */
public abstract class ColorOptionBinding extends BindingBase {
    public final MaterialCardView cardView;
    public final ImageView selectedCheck;
    public final ImageView thumbnail;
    public final TextView label;
    /**
     * This is typed as a plain View, unlike the ImageView marks beside it, so only View methods
     * apply without a cast.
     */
    public final View selectedIndicator;
    public final ImageView unselectedIndicator;

    /**
     * selectedCheck, thumbnail and unselectedIndicator are all ImageViews, so their positions
     * decide which field gets which.
     */
    protected ColorOptionBinding(View root, MaterialCardView cardView, ImageView selectedCheck,
            ImageView thumbnail, TextView label, View selectedIndicator, ImageView unselectedIndicator) {
        super(0, root, null);
        this.cardView = cardView;
        this.selectedCheck = selectedCheck;
        this.thumbnail = thumbnail;
        this.label = label;
        this.selectedIndicator = selectedIndicator;
        this.unselectedIndicator = unselectedIndicator;
    }
}
