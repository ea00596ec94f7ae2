/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. The seek bar's floater view: c the marker inside it.
 */
package rc;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public final a_2 c;

    public b_2(Context context) {
        super(context);
        c = new a_2(context);
        addView(c);
    }
}
