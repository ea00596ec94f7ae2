/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * An error that the service answered, with its request error.
 */
package com.facebook;

public class FacebookServiceException extends FacebookException {
    public final n_2 d;

    public FacebookServiceException(n_2 requestError, String message) {
        super(message);
        this.d = requestError;
    }
}
