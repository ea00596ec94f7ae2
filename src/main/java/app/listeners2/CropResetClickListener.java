/*
 * Clicking this dismisses the progress dialog, sets scaleFactor, scaleX and scaleY back to 0.0,
 * and puts the untouched thumbnail back into the crop view.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class CropResetClickListener implements View.OnClickListener {

    public final CropDocument_Activity activity;

    public CropResetClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog.dismiss();
        activity.scaleFactor = 0.0f;
        activity.scaleX = 0.0f;
        activity.scaleY = 0.0f;
        Bitmap bitmap = activity.filterData.thumbnail;
        // With no thumbnail the crop view keeps its current image, but the three values are still
        // zeroed.
        if (bitmap != null) {
            activity.cropView.setImageToCrop(bitmap);
        }
    }
}
