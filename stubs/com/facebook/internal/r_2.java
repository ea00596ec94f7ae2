/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A feature check waiting for the gatekeepers: its callback (a) and feature (b).
 */
package com.facebook.internal;

public class r_2 {
    public final p_2 a;
    public final q_2 b;

    public r_2(p_2 callback, q_2 feature) {
        this.a = callback;
        this.b = feature;
    }
}
