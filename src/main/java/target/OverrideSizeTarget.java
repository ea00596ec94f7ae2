package target;

/** A {@link BaseTarget} that validates its fixed size when the size is requested. */
public abstract class OverrideSizeTarget extends BaseTarget {
  public final int width;
  public final int height;

  public OverrideSizeTarget() {
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final void removeSizeCallback(m3.f_2 cb) {
    // Do nothing.
  }

  /**
   * Unlike SizedTarget, the size is checked on each request, not at construction, so an unusable
   * size throws here instead.
   */
  @Override
  public final void getSize(m3.f_2 cb) {
    if (p3.n_2.j(width, height)) {
      ((l3.g_2) cb).l(width, height);
      return;
    }
    throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
        + " but given width: " + width + " and height: " + height
        + ", either provide dimensions in the constructor or call override()");
  }
}
