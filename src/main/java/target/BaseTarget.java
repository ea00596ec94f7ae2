package target;

import com.bumptech.glide.request.Request;

import android.graphics.drawable.Drawable;

/**
 * A {@link Target} that keeps its request and ignores the load state callbacks.
 */
public abstract class BaseTarget implements Target {

  public Request request;

  @Override
  public void onLoadCleared(Drawable placeholder) {
    // Do nothing.
  }

  /**
   * Returns the request field as last set, or null if nothing has set it.
   */
  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  /**
   * Final, so subclasses cannot add teardown here; the other callbacks stay overridable.
   */
  @Override
  public final void onDestroy() {
    // Do nothing.
  }
}
