package target;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded resource together with its load state, size and request.
 */
public interface Target extends j3.j_2 {
  void onResourceReady(Object resource);

  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onLoadCleared(Drawable placeholder);

  /**
   * The size is passed to the callback, not returned, so an implementation may answer later.
   */
  void getSize(m3.f_2 cb);

  void removeSizeCallback(m3.f_2 cb);

  l3.c_2 getRequest();

  void setRequest(l3.c_2 request);

}
