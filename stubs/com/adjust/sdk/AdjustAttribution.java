/* Stand-in for the Adjust attribution SDK, which no registry here serves: nothing is sent. */
package com.adjust.sdk;

public class AdjustAttribution {
    public String message;

    @Override
    public String toString() {
        return "AdjustAttribution{message=" + message + "}";
    }
}
