/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The SDK's features.
 */
package com.facebook.internal;

public enum q_2 {
    CrashReport, ErrorReport, AnrReport, FensaTix, ThreadCheck
}
