/*
 * Abstract base with no logic that keeps six views handed to its constructor in public final
 * fields, and passes the view on to BindingBase together with 0 and null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;
import me.pqpo.smartcropperlib.view.CropImageView;

public abstract class CropToolbarBinding extends BindingBase {
    public final MaterialCardView cardTop;
    public final CropImageView cropImageView;
    public final MaterialCardView cardLeft;
    public final MaterialCardView cardRight;
    public final LinearLayout buttonRow;
    public final MaterialToolbar toolbar;

    /**
     * Parameter names differ from field names: topCard is stored as cardTop, leftCard as cardLeft,
     * rightCard as cardRight and the LinearLayout as buttonRow, so argument order decides each
     * field.
     */
    public CropToolbarBinding(View view, MaterialCardView topCard, CropImageView cropImageView, MaterialCardView leftCard, MaterialCardView rightCard, LinearLayout linearLayout, MaterialToolbar materialToolbar) {
        super(0, view, null);
        this.cardTop = topCard;
        this.cropImageView = cropImageView;
        this.cardLeft = leftCard;
        this.cardRight = rightCard;
        this.buttonRow = linearLayout;
        this.toolbar = materialToolbar;
    }
}
