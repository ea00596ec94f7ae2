/*
 * Cycles the camera flash mode on each click in the order 0, 1, 2, 0. Each step sets the mode on
 * the CaptureController, shows the matching icon (on for 1, off for 2, auto for 0) and stores the
 * new mode in the activity's pendingFlag. Nothing happens while the activity's cameraHelper is
 * null, and a pendingFlag outside 0 to 2 is left unchanged.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.ImageView;

import camera.CaptureController;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RotateClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;
    public final CaptureController editor;

    public RotateClickListener(TakePicturesActivity takePicturesActivity, CaptureController captureController) {
        this.activity = takePicturesActivity;
        this.editor = captureController;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        if (takePicturesActivity.cameraHelper != null) {
            // pendingFlag holds the current mode. Each branch returns right after switching, so
            // one click moves exactly one step; from 2, for example, the last branch sets mode 0
            // and the auto icon.
            int i = takePicturesActivity.pendingFlag;
            CaptureController cameraControl = this.editor;
            if (i == 0) {
                cameraControl.setFlashMode(1);
                ImageView imageView = takePicturesActivity.flashButton;
                // flashButton must be set by the time flash is switched; if it is null, this
                // throws after setFlashMode has already run.
                Intrinsics.checkNotNull(imageView);
                imageView.setImageDrawable(takePicturesActivity.getDrawable(R.drawable.ic_flash_on));
                takePicturesActivity.pendingFlag = 1;
                return;
            }
            if (i == 1) {
                cameraControl.setFlashMode(2);
                ImageView imageView2 = takePicturesActivity.flashButton;
                Intrinsics.checkNotNull(imageView2);
                imageView2.setImageDrawable(takePicturesActivity.getDrawable(R.drawable.ic_flash_off));
                takePicturesActivity.pendingFlag = 2;
                return;
            }
            if (i == 2) {
                cameraControl.setFlashMode(0);
                ImageView imageView3 = takePicturesActivity.flashButton;
                Intrinsics.checkNotNull(imageView3);
                imageView3.setImageDrawable(takePicturesActivity.getDrawable(R.drawable.ic_flash_auto));
                takePicturesActivity.pendingFlag = 0;
            }
        }
    }
}
