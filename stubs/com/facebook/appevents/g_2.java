/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The instrumentation switch.
 */
package com.facebook.appevents;

public class g_2 {
    public static volatile boolean c;

    /** Looks at a throwable for the SDK's own faults: none without the SDK. */
    public static void e(Throwable throwable) {
    }
}
