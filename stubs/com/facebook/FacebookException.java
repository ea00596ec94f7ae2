/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * An error of the SDK.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
