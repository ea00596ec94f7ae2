/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. An access token and app id pair.
 */
package com.facebook.appevents;

public class b_2 {
}
