package target;

import android.widget.ImageView;

/**
 * An image view target that also holds an int value.
 */
public final class SizedImageTarget extends m3.d_2 {
  /**
   * Set once at construction; the view itself goes to the superclass.
   */
  public final int resourceId;

  public SizedImageTarget(ImageView view, int resourceId) {
    super(view);
    this.resourceId = resourceId;
  }
}
