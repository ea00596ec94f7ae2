/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The queue of app events; with no server a flush sends nothing.
 */
package com.facebook.appevents;

import eventstore.EventCollection;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class h_2 {
    public static final EventCollection a = new EventCollection();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture c;
    public static final Runnable d = () -> c = null;

    public static void d(p_2 reason) {
    }
}
