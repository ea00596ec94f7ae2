/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * A login handler; sign-in is not available here, so every attempt ends as refused.
 */
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class b_2 {
    public void j(Bundle values, s_2 request) {
        throw new FacebookException("Sign-in is not available");
    }

    public void o(s_2 request, Bundle values, FacebookException error) {
    }
}
