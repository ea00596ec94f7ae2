/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. Puts a view into a frame.
 */
package app.overlay;

import android.view.View;
import android.widget.FrameLayout;

public interface ViewAttacher {
    void attach(View view, FrameLayout frame);
}
