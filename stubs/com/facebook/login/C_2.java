/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * A web login method; sign-in is not available here, so every attempt ends as refused.
 */
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class C_2 {
    public void j(Bundle extras, s_2 request) {
        throw new FacebookException("Sign-in is not available");
    }

    public void p(Bundle extras, s_2 request) {
    }

    public void o(s_2 request, String error, String errorMessage, String errorCode) {
    }
}
