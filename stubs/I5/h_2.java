/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. TapTargetView's layout step (the served view keeps its fields private): i the view, c the target, d the bounding view, e the context, f/g/h the bar and screen clamps.
 */
package I5;

import android.content.Context;
import android.view.View;

public class h_2 {
    public i_2 i;
    public i_2.Target c;
    public View d;
    public Context e;
    public boolean f;
    public boolean g;
    public boolean h;
}
