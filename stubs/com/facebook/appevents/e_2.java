/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. An app event.
 */
package com.facebook.appevents;

public class e_2 {
}
