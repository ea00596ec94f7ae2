/*
 * Handles two camera screen buttons, chosen by mode. Mode 0 opens the media picker through the
 * activity's filePickerLauncher. Any other value cycles the flash setting: it advances the counter
 * shared on the activity, updates the icon from filterIcons, and maps the matching filterIndexes
 * entry to a FlashMode.
 */
package app.listener;

import android.view.View;

import camera.FlashMode;
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import androidx.activity.result.PickVisualMediaRequest;
import requests.Gravity;

public final class CameraControlListener implements View.OnClickListener {
    public final int mode;
    public final CameraActivity activity;

    public CameraControlListener(CameraActivity cameraActivity, int i) {
        this.mode = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = CameraActivity.REQUEST_CODE;
                CameraActivity activity = this.activity;
                PickVisualMediaRequest build = Gravity.build();
                activity.filePickerLauncher.launch(build);
                return;
            default:
                int i2 = CameraActivity.REQUEST_CODE;
                CameraActivity activity2 = this.activity;
                // The counter wraps modulo the filterIndexes length, so with a length of 3,
                // counter 2 becomes 0. The same counter then indexes filterIcons, so that array
                // must be at least as long as filterIndexes.
                activity2.counter = (activity2.counter + 1) % activity2.filterIndexes.length;
                activity2.getBinding().flashIcon.setImageResource(activity2.filterIcons[activity2.counter]);
                // An index value of 0 turns the flash off, 1 turns it on, and any other value sets
                // it to auto.
                switch (activity2.filterIndexes[activity2.counter]) {
                    case 0:
                        activity2.getBinding().cameraView.setFlash(FlashMode.OFF);
                        return;
                    case 1:
                        activity2.getBinding().cameraView.setFlash(FlashMode.ON);
                        return;
                    default:
                        activity2.getBinding().cameraView.setFlash(FlashMode.AUTO);
                        return;
                }
        }
    }
}
