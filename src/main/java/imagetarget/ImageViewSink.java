package imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import imageloading.TargetCallback;

/**
 * Shows each step of an image load in one ImageView: the placeholder, then the picture or the
 * error drawable.
 */
public final class ImageViewSink implements TargetCallback {
    public final ImageView view;

    public ImageViewSink(ImageView view) {
        this.view = view;
    }

    @Override
    public void onStart(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onError(Drawable error) {
        view.setImageDrawable(error);
    }

    @Override
    public void onSuccess(Drawable result) {
        view.setImageDrawable(result);
    }
}
