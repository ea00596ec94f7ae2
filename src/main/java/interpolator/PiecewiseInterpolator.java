/*
 * Remaps an animation fraction by applying a delegate curve separately inside each segment between
 * consecutive breakpoints, then scaling the result back into that segment. The mode switch picks
 * between two branches that compute the same thing.
 */
package interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class PiecewiseInterpolator implements Interpolator {

    public final TimeInterpolator delegate;

    /**
     * Segments are scanned in order and the first one that contains the input wins. So 0.5 in {0,
     * 0.5, 1} falls in the earlier segment, where its local fraction is 1.
     */
    public float[] breakpoints;

    public final int mode;

    public PiecewiseInterpolator(PathInterpolator delegate, float[] breakpoints, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.breakpoints = breakpoints;
    }

    // Applies the delegate within the breakpoint segment containing the input,
    // scaled back into that segment; otherwise applies it to the whole range.
    @Override
    public final float getInterpolation(float input) {
        switch (mode) {
            default: {
                if (breakpoints.length > 1) {
                    for (int i = 0; i < breakpoints.length - 1; i++) {
                        float startBound = breakpoints[i];
                        float endBound = breakpoints[i + 1];
                        if (input >= startBound && input <= endBound) {
                            // Example with {0, 0.5, 1} and input 0.75: the local fraction is (0.75
                            // - 0.5) / 0.5 = 0.5. If the delegate returns 0.6, the result is 0.5 +
                            // 0.6 * 0.5 = 0.8.
                            return startBound + (delegate.getInterpolation((float) ((input - startBound) / (endBound - startBound))) * (endBound - startBound));
                        }
                    }
                }
                break;
            }
            case 0: {
                if (breakpoints.length > 1) {
                    for (int i = 0; i < breakpoints.length - 1; i++) {
                        float startBound = breakpoints[i];
                        float endBound = breakpoints[i + 1];
                        if (input >= startBound && input <= endBound) {
                            return startBound + (delegate.getInterpolation((float) ((input - startBound) / (endBound - startBound))) * (endBound - startBound));
                        }
                    }
                }
            }
        }
        // Reached when there are fewer than two breakpoints or the input lies outside every
        // segment, for example below the first breakpoint.
        return delegate.getInterpolation(input);
    }
}
