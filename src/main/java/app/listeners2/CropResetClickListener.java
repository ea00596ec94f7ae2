package app.listeners2;

import android.graphics.Bitmap;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class CropResetClickListener implements View.OnClickListener {

    public final CropDocument_Activity activity;

    public CropResetClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    /**
     * All three values go back to 0. A null originalBitmap leaves the current image on screen.
     */
    @Override
    public void onClick(View view) {
        CropDocument_Activity cropDocument_Activity = this.activity;
        cropDocument_Activity.progressDialog.dismiss();
        cropDocument_Activity.scaleFactor = 0.0f;
        cropDocument_Activity.scaleX = 0.0f;
        cropDocument_Activity.scaleY = 0.0f;
        Bitmap bitmap = cropDocument_Activity.filterData.thumbnail;
        if (bitmap != null) {
            cropDocument_Activity.cropView.setImageToCrop(bitmap);
        }
    }
}
