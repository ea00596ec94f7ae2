/*
 * Runs image requests through Glide: enqueue loads the request's data into a CustomTarget that
 * relays start, failure and ready events to the request's TargetCallback. Each with call builds a
 * new Brush that only holds the context.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import imageloading.TargetCallback;
import imagerequest.ImageRequest;

/**
 * Loads image requests in the background with Glide and hands each result to its target.
 */
public final class Brush {
    public final Context context;

    public Brush(Context context) {
        this.context = context;
    }

    public static Brush with(Context context) {
        return new Brush(context);
    }

    public void enqueue(ImageRequest request) {
        // Taken into a local so that the anonymous target below reaches the callback directly.
        TargetCallback target = request.target;
        // A Context that is an activity ties the load to that activity's lifecycle.
        Glide.with(context).load(request.data).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                target.onStart(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                target.onError(errorDrawable);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                target.onSuccess(resource);
            }

            // The callback is not told when Glide clears the load, so it keeps whatever drawable
            // it last received.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
