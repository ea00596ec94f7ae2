/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A logging behaviour.
 */
package com.facebook;

public enum B_2 {
    APP_EVENTS,
    DEVELOPER_ERRORS
}
