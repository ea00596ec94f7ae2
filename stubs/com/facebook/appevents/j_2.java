/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. When events are flushed.
 */
package com.facebook.appevents;

public enum j_2 {
    AUTO, EXPLICIT_ONLY
}
