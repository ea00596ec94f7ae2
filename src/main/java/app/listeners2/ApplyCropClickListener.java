package app.listeners2;

import android.graphics.Bitmap;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class ApplyCropClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public ApplyCropClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        CropDocument_Activity cropDocument_Activity = this.activity;
        // The dialog is dismissed before the check, so it closes even when no change is applied.
        cropDocument_Activity.progressDialog.dismiss();
        float f = cropDocument_Activity.scaleFactor;
        // Only when scaleFactor, scaleX and scaleY are all exactly 0 is the current image kept. A
        // single nonzero value applies croppedBitmap.
        if (f == 0.0f && cropDocument_Activity.scaleX == 0.0f && cropDocument_Activity.scaleY == 0.0f) {
            return;
        }
        Bitmap bitmap = cropDocument_Activity.croppedBitmap;
        // filterData and cropView receive the same Bitmap object.
        cropDocument_Activity.filterData.bitmap = bitmap;
        cropDocument_Activity.cropView.setImageBitmap(bitmap);
    }
}
