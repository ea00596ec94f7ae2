/*
 * Stand-in for a library internal that only a branch of app.tasks.BackgroundTask names; nothing in
 * the app creates one. The marker views of a camera view by their type.
 */
package app.camera.markers;

import android.util.SparseArray;
import android.view.View;

public class OverlayHolder {
    public final SparseArray<View> views = new SparseArray<>();
}
