/*
 * Each click asks the crop activity's cropView to rotate its bitmap by a fixed 90.0f. The listener
 * keeps no state of its own.
 */
package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class RotateBitmapClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public RotateBitmapClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.cropView.rotateBitmap(90.0f);
    }
}
