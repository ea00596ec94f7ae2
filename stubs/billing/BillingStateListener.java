/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. A second image filter's requester: where the filtered bitmap goes.
 */
package billing;

public class BillingStateListener {
    public bitmaps.BitmapReceiver remoteMessageReceiver;
}
