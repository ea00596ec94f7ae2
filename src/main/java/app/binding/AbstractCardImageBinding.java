/*
 * Keeps a layout's card and icon views for subclasses. The constructor hands the root to
 * BindingBase with 0 and null, then stores each view once in a final field.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardImageBinding extends BindingBase {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView iconImage;

    public AbstractCardImageBinding(View root, MaterialCardView cardView, ImageView iconImage) {
        super(0, root, null);
        this.cardView = cardView;
        this.iconImage = iconImage;
    }
}
