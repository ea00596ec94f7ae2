/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A request callback that drops the uploaded reports; nothing is uploaded here.
 */
package com.facebook;

public class e_2 implements r_2 {
    public final Object reports;
    public final int kind;

    public e_2(Object reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }

    @Override
    public void a(z_2 response) {
    }
}
