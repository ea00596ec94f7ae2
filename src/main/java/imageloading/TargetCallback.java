package imageloading;

import android.graphics.drawable.Drawable;

/**
 * Receives the steps of one image load: it starts, then ends in success or error.
 */
public interface TargetCallback {
    void onStart(Drawable placeholder);

    void onError(Drawable error);

    void onSuccess(Drawable result);
}
