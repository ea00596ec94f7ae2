/*
 * Gives Glide a fixed target size through getSize, answering at once and keeping no callback, so
 * removeSizeCallback has nothing to drop.
 */
package target;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/** A {@link BaseTarget} that validates its fixed size when the size is requested. */
public abstract class OverrideSizeTarget extends BaseTarget {
  public final int width;
  public final int height;

  public OverrideSizeTarget() {
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final void removeSizeCallback(SizeReadyCallback cb) {
    // Do nothing.
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // Both fields are Integer.MIN_VALUE, which is Glide's Target.SIZE_ORIGINAL, so the check
    // passes and the callback receives the original-size sentinel for both dimensions.
    if (Util.isValidDimensions(width, height)) {
      cb.onSizeReady(width, height);
      return;
    }
    throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
        + " but given width: " + width + " and height: " + height
        + ", either provide dimensions in the constructor or call override()");
  }
}
