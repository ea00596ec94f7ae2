/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package com.bumptech.glide;

import app.task.BillingResult;

/** The billing library's log entries (its obfuscated name collides with Glide's package): A = a success of one call type, z = a failure with its reason. */
public final class d_2 {
    private d_2() {
    }

    public static String A(int callType) {
        return "billing call " + callType + ": ok";
    }

    public static String z(int reason, int callType, BillingResult result) {
        return "billing call " + callType + " failed (" + reason + "): " + result.responseCode + " " + result.debugMessage;
    }
}
