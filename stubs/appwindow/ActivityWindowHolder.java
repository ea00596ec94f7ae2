/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package appwindow;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** AppCompat's window delegate: the screen's toolbar host and the window callback. */
public class ActivityWindowHolder {
    public Host host;
    public Window.Callback callback;

    public static class Host {
        public Toolbar toolbar;
    }
}
