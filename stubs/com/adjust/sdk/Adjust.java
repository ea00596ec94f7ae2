/* Stand-in for the Adjust attribution SDK, which no registry here serves: nothing is sent. */
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
