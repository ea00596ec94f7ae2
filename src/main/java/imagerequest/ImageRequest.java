package imagerequest;

import android.content.Context;

import imageloading.TargetCallback;

/**
 * One image to load (a bitmap, file, uri or path) and where the result goes.
 */
public final class ImageRequest {
    public final Context context;
    public final Object data;
    public final TargetCallback target;

    public ImageRequest(Context context, Object data, TargetCallback target) {
        this.context = context;
        this.data = data;
        this.target = target;
    }
}
