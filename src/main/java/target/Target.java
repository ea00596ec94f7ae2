package target;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded resource together with its load state, size and request.
 */
public interface Target extends com.bumptech.glide.request.target.Target<Object> {
  void onResourceReady(Object resource);

  /** Glide's delivery: the resource goes on to onResourceReady; the transition is not used. */
  @Override
  default void onResourceReady(Object resource, Transition<? super Object> transition) {
    onResourceReady(resource);
  }

  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onLoadCleared(Drawable placeholder);

  /**
   * The size is passed to the callback, not returned, so an implementation may answer later.
   */
  void getSize(SizeReadyCallback cb);

  void removeSizeCallback(SizeReadyCallback cb);

  @Override
  default void removeCallback(SizeReadyCallback cb) {
    removeSizeCallback(cb);
  }

  Request getRequest();

  void setRequest(Request request);

}
