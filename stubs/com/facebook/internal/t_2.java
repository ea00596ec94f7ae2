/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The gatekeeper loader: with no server each waiting check hears that its feature is off.
 */
package com.facebook.internal;

public class t_2 {
    public static void c(r_2 check) {
        check.a.b(s_2.b(check.b));
    }
}
