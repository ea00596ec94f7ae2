/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A request to the Graph API; there is no server, so each one ends with an error.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class v_2 {
    public static String j;
    /** The graph path. */
    public final String b;
    /** The graph object posted, if any. */
    public JSONObject c;
    /** The custom events named in the parameters, if any. */
    public final Object e;
    public final Object callback;

    public v_2(Object accessToken, String path, Bundle parameters, A_2 method, Object callback) {
        this.b = path;
        this.e = parameters != null ? parameters.get("custom_events") : null;
        this.callback = callback;
    }

    /** A POST request of a JSON object. */
    public static v_2 newPostRequest(Object accessToken, String path, JSONObject graphObject, Object callback) {
        v_2 request = new v_2(accessToken, path, null, A_2.POST, callback);
        request.c = graphObject;
        return request;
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
