/*
 * Collects a request's data and target step by step; build copies context, data and target into a
 * new ImageRequest, leaving unset ones null.
 */
package imagerequest;

import android.content.Context;

import imageloading.TargetCallback;

public final class ImageBuilder {
    public final Context context;
    public Object data;
    public TargetCallback target;

    public ImageBuilder(Context context) {
        this.context = context;
    }

    public ImageBuilder target(TargetCallback target) {
        this.target = target;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(context, data, target);
    }
}
