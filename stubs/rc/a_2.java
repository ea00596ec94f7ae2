/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. The seek bar's value marker; c() starts its opening animation.
 */
package rc;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }

    public void c() {
        animate().alpha(1f).start();
    }
}
