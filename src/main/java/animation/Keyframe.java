/*
 * Holds one animation segment: a start value and an end value, with the frames where they apply
 * and the interpolators that shape the change between them. Start and end progress are the
 * segment's frames converted to fractions of the composition's span (from composition.l to
 * composition.m). They are computed on first call and cached in startProgress and endProgress.
 * Keyframes built without a composition report a fixed 0 to 1 span. A segment with no
 * interpolators reports itself through hasNoInterpolators.
 */
package animation;

import B2.j_2;
import I2.c_2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

@SuppressWarnings("unchecked")
public class Keyframe<T> {
  public final j_2 composition;
  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  public final float startFrame;
  /**
   * Float.MIN_VALUE marks "not computed yet" for the cached progress values, so the first call to
   * a getter fills them in.
   */
  public float startProgress = Float.MIN_VALUE;
  public Float endFrame;
  public float endProgress = Float.MIN_VALUE;

  public float startFloat = -3987645.8f;
  public float endFloat = -3987645.8f;
  public int startInt = 784923401;
  public int endInt = 784923401;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(j_2 composition,
                  T startValue, T endValue,
                  Interpolator interpolator,
                  float startFrame,
                  Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Uses separate x and y interpolators with no shared interpolator. endFrame is null, so
   * getEndProgress returns 1 for this keyframe.
   */
  public Keyframe(j_2 composition,
                   T startValue, T endValue,
                   Interpolator xInterpolator,
                   Interpolator yInterpolator,
                   float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Takes PointF values and casts them to T unchecked, so it is only meaningful when T is PointF.
   */
  public Keyframe(j_2 composition,
                  PointF startValue,
                  PointF endValue,
                  Interpolator interpolator,
                  Interpolator xInterpolator,
                  Interpolator yInterpolator,
                  float startFrame,
                  Float endFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Builds a constant keyframe whose start and end are the same value and whose frames span
   * Float.MIN_VALUE to Float.MAX_VALUE. With no composition its progress is always 0 to 1.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }


  public Keyframe(c_2 startValue, c_2 endValue) {
    composition = null;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;

    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }




  /**
   * End progress is the start progress plus the segment's length in composition units. For
   * example, with l=0, m=100, startFrame 20 and endFrame 50, the start is 0.2 and the end is 0.2 +
   * 30/100 = 0.5. A null endFrame means the segment runs to the end, giving 1.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
          float startProgress = getStartProgress();
          endProgress = startProgress + (endFrame - startFrame)
                  / (composition.m - composition.l);
      }
    }

    return endProgress;
  }

  /**
   * Maps startFrame linearly onto the composition span as (startFrame - l) / (m - l). For example,
   * with l=10, m=110 and startFrame 60, the result is 0.5.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
        float compositionStart = composition.l;
      startProgress = (startFrame - compositionStart)
              / (composition.m - compositionStart);
    }
    return startProgress;
  }

  /**
   * Whether this keyframe is linear or not
   */
  public final boolean hasNoInterpolators() {
    // This is true only when all three interpolator fields are null. That includes the constant
    // and c_2 constructors, and the x/y constructor when both of its interpolators are null.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public final String toString() {
    return "Keyframe{" +
          "startValue=" + startValue +
          ", endValue=" + endValue +
          ", startFrame=" + startFrame +
          ", endFrame=" + endFrame +
          ", interpolator=" + interpolator +
          '}';
  }
}
