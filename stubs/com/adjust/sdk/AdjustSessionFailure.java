/* Stand-in for the Adjust attribution SDK, which no registry here serves: nothing is sent. */
package com.adjust.sdk;

public class AdjustSessionFailure {
    public String message;

    @Override
    public String toString() {
        return "AdjustSessionFailure{message=" + message + "}";
    }
}
