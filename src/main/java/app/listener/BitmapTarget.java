/*
 * Receives the result of an image load and passes the loaded bitmap to the scan activity's drawing
 * view; the start and error callbacks do nothing. The mode picks the variant: 1 also calls commit
 * on the drawing view after setting the bitmap, while 0 and every other value only set it.
 */
package app.listener;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

import imageloading.TargetCallback;

public final class BitmapTarget implements TargetCallback {
    public final int mode;
    public final ScanSignActivity activity;

    public BitmapTarget(ScanSignActivity scanSignActivity, int i) {
        this.mode = i;
        this.activity = scanSignActivity;
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // Each branch casts the drawable to BitmapDrawable, so a loader that delivers another
        // Drawable type makes this throw ClassCastException.
        switch (this.mode) {
            case 0:
                this.activity.drawingView.setBitmap(((BitmapDrawable) drawable).getBitmap());
                return;
            case 1:
                this.activity.drawingView.setBitmap(((BitmapDrawable) drawable).getBitmap());
                this.activity.drawingView.commit();
                return;
            default:
                this.activity.drawingView.setBitmap(((BitmapDrawable) drawable).getBitmap());
                return;
        }
    }
}
