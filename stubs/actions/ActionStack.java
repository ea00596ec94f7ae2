/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. An image filter's requester: where the filtered bitmap goes.
 */
package actions;

public class ActionStack {
    public bitmaps.BitmapReceiver textReceiver;
    /** The screen it serves (AppUtils.forActivity). */
    public androidx.fragment.app.FragmentActivity activity;
}
