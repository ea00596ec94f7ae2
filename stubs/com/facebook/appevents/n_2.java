/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A callback of the app settings.
 */
package com.facebook.appevents;

public class n_2 {
}
