/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A request to the Graph API; there is no server, so each one ends with an error.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class v_2 {
    public static String j;
    public final String path;
    public final Object callback;

    public v_2(Object accessToken, String path, Bundle parameters, A_2 method, Object callback) {
        this.path = path;
        this.callback = callback;
    }

    /** A POST request of a JSON object. */
    public static v_2 newPostRequest(Object accessToken, String path, JSONObject graphObject, Object callback) {
        return new v_2(accessToken, path, null, A_2.POST, callback);
    }

    /** Runs the request and waits for its response. */
    public z_2 c() {
        n_2 error = new n_2();
        error.message = "The Facebook SDK is not available";
        return new z_2(error);
    }

    /** Runs the request in the background; its callback gets the error response. */
    public void d() {
        z_2 response = c();
        if (callback instanceof r_2) {
            ((r_2) callback).a(response);
        }
    }
}
