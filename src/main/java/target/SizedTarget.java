package target;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.Drawable;

/**
 * A base {@link Target} that reports a fixed size of {@link Integer#MIN_VALUE} in both dimensions
 * and ignores the load state callbacks.
 */
public abstract class SizedTarget implements Target {
  public final int width;
  public final int height;

  public Request request;

  /**
   * The check runs on constants, so it either passes for every instance or fails every
   * construction with the same message.
   */
  public SizedTarget() {
    if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
    }
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  /**
   * Hands the fixed size straight to the callback and never stores it, so removeSizeCallback has
   * nothing to undo.
   */
  @Override
  public final void getSize(SizeReadyCallback cb) {
    cb.onSizeReady(width, height);
  }

  @Override
  public final void removeSizeCallback(SizeReadyCallback cb) {
    // Do nothing, we never retain a reference to the callback.
  }

  @Override
  public final void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public final void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public final void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public final void onStart() {
    // Do nothing.
  }

  @Override
  public final void onStop() {
    // Do nothing.
  }

  @Override
  public final void onDestroy() {
    // Do nothing.
  }
}
