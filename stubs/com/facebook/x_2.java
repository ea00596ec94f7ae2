/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A callback of a request batch.
 */
package com.facebook;

public interface x_2 {
}
