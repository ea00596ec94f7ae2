/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The access-token manager: it holds no token, since sign-in is not available.
 */
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public class g_2 {
    private static final g_2 instance = new g_2();
    public final AtomicBoolean d = new AtomicBoolean(false);
    public b_2 c;

    public static g_2 getInstance() {
        return instance;
    }

    /** Refreshes the current token; there is none to refresh. */
    public void a() {
        d.set(false);
    }

    public void c(b_2 token, boolean save) {
        this.c = token;
    }
}
