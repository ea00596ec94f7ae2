/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served) that only a branch of app.pdf2.DispatchRunnable
 * names; nothing in the app creates one. The seek bar's floating indicator window: a showing, b the window manager, c the floater view, e the bar's window position, f the screen size; d(x) moves it.
 */
package app.callbacks;

import android.graphics.Point;

public class r0_2 {
    public boolean a;
    public Object b;
    public Object c;
    public Object e = new int[2];
    public Object f = new Point();
    public int x;

    public void d(int x) {
        this.x = x;
    }
}
