/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The attribution identifiers of the device.
 */
package com.facebook.internal;

public class c_2 {
    /** The advertising id: none without the SDK. */
    public String a() {
        return null;
    }
}
