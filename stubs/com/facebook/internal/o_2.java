/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * tasks.DispatchRunnable names it, for the SDK's own lambda; nothing in the app creates one.
 * A pending fetch of the app's settings: with no server it ends at once.
 */
package com.facebook.internal;

public class o_2 {
    public boolean done;

    public static void g(o_2 fetch) {
        fetch.done = true;
    }
}
