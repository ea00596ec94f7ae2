/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The feature manager: with no SDK every feature is off.
 */
package com.facebook.internal;

public class s_2 {
    public static final s_2 a = new s_2();

    public static boolean b(q_2 feature) {
        return false;
    }
}
