/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The events of one session waiting to be sent.
 */
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public final List<e_2> events = new ArrayList<>();

    public synchronized void a(e_2 event) {
        events.add(event);
    }

    public Object attribution;
    public String anonymousAppDeviceGUID;

    public u_2() {
    }

    /** The events of one key, for the attribution ids and the anonymous device id (app.failure.ActionDispatcher). */
    public u_2(Object attribution, String anonymousAppDeviceGUID) {
        this.attribution = attribution;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    /** How many events are buffered. */
    public synchronized int c() {
        return events.size();
    }
}
