/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The app-settings manager: no settings are fetched, so callbacks wait and lookups give none.
 */
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public class w_2 {
    public static final w_2 a = new w_2();
    public static final ConcurrentLinkedQueue<Object> e = new ConcurrentLinkedQueue<>();

    /** Loads the settings in the background; there is no server here. */
    public static void d() {
    }

    public static u_2 h(String applicationId, boolean forceRequery) {
        return null;
    }
}
