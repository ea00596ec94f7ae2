/*
 * Dismisses the crop activity's progressDialog, then applies croppedBitmap only when at least one
 * of scaleFactor, scaleX or scaleY is nonzero, putting the same bitmap into both filterData and
 * cropView.
 */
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
        activity.progressDialog.dismiss();
        // When all three values are exactly 0.0f, the dialog still closes but the earlier bitmap
        // stays in place.
        if (activity.scaleFactor == 0.0f && activity.scaleX == 0.0f && activity.scaleY == 0.0f) {
            return;
        }
        Bitmap bitmap = activity.croppedBitmap;
        activity.filterData.bitmap = bitmap;
        activity.cropView.setImageBitmap(bitmap);
    }
}
