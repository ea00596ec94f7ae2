/*
 * Stand-in for a camera-extensions library internal that only app.helpers.AppUtils names: the versioning used when the device has no camera extensions, version 0.0. Its
 * drag-callback members do nothing.
 */
package app.helpers;

import android.view.View;

public class DefaultExtender extends AppUtils {
    @Override
    public int clampViewPositionHorizontal(View view, int i) {
        return 0;
    }

    @Override
    public int clampViewPositionVertical(View view, int i) {
        return 0;
    }

    @Override
    public Version getVersion() {
        return new Version(0, 0);
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void onViewPositionChanged(View view, int i, int i2) {
    }

    @Override
    public void onViewReleased(View view, float f, float f2) {
    }

    @Override
    public boolean tryCaptureView(int i, View view) {
        return false;
    }
}
