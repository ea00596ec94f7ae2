/*
 * Stand-in for an internal of androidx.fragment (its special-effects controller) that the shared
 * app.callbacks.DispatchRunnable names for the library's own lambdas; the real one is not public.
 * The transition implementation: g() stores the epicenter of a view.
 */
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class o0_2 {
    public static void g(View view, Rect outRect) {
        if (view != null && view.isAttachedToWindow()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            outRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
