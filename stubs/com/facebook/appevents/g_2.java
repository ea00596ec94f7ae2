/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The instrumentation switch.
 */
package com.facebook.appevents;

public class g_2 {
    public static volatile boolean c;
}
