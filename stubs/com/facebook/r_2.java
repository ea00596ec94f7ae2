/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A request callback.
 */
package com.facebook;

public interface r_2 {
    void a(z_2 response);
}
