/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The events logger: events are only sent on an explicit flush, and no install referrer is known.
 */
package com.facebook.appevents;

import android.content.Context;

public class k_2 {
    public static final Companion b = new Companion();

    public static class Companion {
        public j_2 h0() {
            return j_2.EXPLICIT_ONLY;
        }

        public String d0(Context context) {
            return null;
        }
    }
}
