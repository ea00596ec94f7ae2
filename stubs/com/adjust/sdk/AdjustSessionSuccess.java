/* Stand-in for the Adjust attribution SDK, which no registry here serves: nothing is sent. */
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public String message;

    @Override
    public String toString() {
        return "AdjustSessionSuccess{message=" + message + "}";
    }
}
