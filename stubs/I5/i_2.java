/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. TapTargetView (the served view keeps its fields private): the target's bounds t and icon s, the visible range j1..k1, the text bounds Q, the outer circle's centre U and radius T, and its opening animator p1.
 */
package I5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class i_2 extends View {
    /** The target a tap target view points at. */
    public static class Target {
        public Rect e;
        public Drawable f;
    }

    public final Rect t = new Rect();
    public int j1;
    public int k1;
    public Target s;
    public boolean G;
    public Bitmap l1;
    public final Paint w = new Paint();
    public Rect Q;
    public int[] U;
    public int g;
    public int T;
    public int m;
    public boolean J;
    public boolean e;
    public final ValueAnimator p1 = ValueAnimator.ofFloat(0f, 1f);

    public i_2(Context context) {
        super(context);
    }

    /** Where the description text goes: below the target. */
    public Rect getTextBounds() {
        return new Rect(t.left, t.bottom + g, t.left + getWidth() / 2, t.bottom + g * 3);
    }

    /** The outer circle is centred between the target and its text. */
    public int[] getOuterCircleCenterPoint() {
        Rect text = getTextBounds();
        return new int[]{(t.centerX() + text.centerX()) / 2, (t.centerY() + text.centerY()) / 2};
    }

    /** The distance from the point to the farthest corner of the rectangle. */
    public static int e(Rect rect, int x, int y) {
        double dx = Math.max(Math.abs(rect.left - x), Math.abs(rect.right - x));
        double dy = Math.max(Math.abs(rect.top - y), Math.abs(rect.bottom - y));
        return (int) Math.sqrt(dx * dx + dy * dy);
    }
}
