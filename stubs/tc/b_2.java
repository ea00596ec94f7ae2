/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. An animated drawable of the seek bar: i start time, l duration (ms), h interpolator, v its frame runnable, k running, j direction, u listener.
 */
package tc;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class b_2 extends Drawable {
    public long i;
    public int l = 250;
    public Interpolator h = new LinearInterpolator();
    public Runnable v;
    public boolean k;
    public boolean j;
    public a_2 u;
    public float value;

    /** Applies one step of the animation. */
    public static void b(b_2 drawable, float fraction) {
        drawable.value = fraction;
        drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
