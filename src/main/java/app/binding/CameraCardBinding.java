/*
 * Abstract base that stores three views, a ConstraintLayout, a CameraView and a MaterialCardView.
 * Its inflate method builds the concrete CameraPreviewBinding2 from a freshly inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.otaliastudios.cameraview.CameraView;

import databinding.BindingBase;

public abstract class CameraCardBinding extends BindingBase {
    // Assigned in the static initializer so it is not a compile-time constant
    public static final int CLASS_INIT;
    public final ConstraintLayout rootLayout;
    public final CameraView cameraView;
    public final MaterialCardView cardView;

    static {
        CLASS_INIT = 0;
    }

    public CameraCardBinding(View view, ConstraintLayout constraintLayout, CameraView cameraView, MaterialCardView materialCardView) {
        super(0, view, null);
        this.rootLayout = constraintLayout;
        this.cameraView = cameraView;
        this.cardView = materialCardView;
    }

    /** Inflates the card scanner layout (activity_card_scanner) and binds it. */
    public static CameraCardBinding inflate(android.view.LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add the
        // inflated view to a container itself.
        return new CameraPreviewBinding2(inflater.inflate(com.dranoren.digitalsignaturemaker.R.layout.activity_card_scanner, null, false));
    }
}
