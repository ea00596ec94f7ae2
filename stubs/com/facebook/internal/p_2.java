/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. Told whether a feature is on.
 */
package com.facebook.internal;

public interface p_2 {
    void b(boolean enabled);
}
