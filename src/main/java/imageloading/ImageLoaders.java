package imageloading;

import android.content.Context;

import imageloader.Brush;

/** The image loader of a context: Glide underneath (imageloader.Brush). */
public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoader get(Context context) {
        Brush brush = Brush.with(context);
        return brush::enqueue;
    }
}
