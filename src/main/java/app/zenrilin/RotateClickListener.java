/*
 * Click handler whose action code picks one edit on the preview's crop view: 0 toggles mirroring,
 * 1 subtracts 90 degrees, 2 only redraws, and any other code adds 180 degrees and toggles
 * mirroring. Each branch does nothing while the crop view is null; otherwise it requests a redraw
 * through postInvalidate.
 */
package app.zenrilin;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.idcard.ZenriLinActivity;

import cropping.CropView;

public final class RotateClickListener implements View.OnClickListener {
    public final int action;
    public final ZenriLinActivity activity;

    public RotateClickListener(ZenriLinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CropView cropView;
        switch (this.action) {
            case 0:
                cropView = this.activity.getBinding().previewHolder.cropView;
                if (cropView != null) {
                    // Keeps the angle and toggles mirroring
                    cropView.rotationAngle = (cropView.rotationAngle + 360.0f) % 360.0f;
                    cropView.mirrored ^= true;
                    cropView.postInvalidate();
                }
                return;
            case 1:
                cropView = this.activity.getBinding().previewHolder.cropView;
                if (cropView != null) {
                    // The angle is not wrapped here, so four presses from 0 give -360.
                    cropView.rotationAngle -= 90.0f;
                    cropView.postInvalidate();
                }
                return;
            case 2:
                cropView = this.activity.getBinding().previewHolder.cropView;
                if (cropView != null) {
                    cropView.postInvalidate();
                }
                return;
            default:
                cropView = this.activity.getBinding().previewHolder.cropView;
                if (cropView != null) {
                    // Turns by 180 degrees and toggles mirroring
                    cropView.rotationAngle = (cropView.rotationAngle + 180.0f) % 360.0f;
                    cropView.mirrored ^= true;
                    cropView.postInvalidate();
                }
                return;
        }
    }
}
