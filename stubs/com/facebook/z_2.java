/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A response; with no server it always carries an error.
 */
package com.facebook;

public class z_2 {
    /** The graph object of the reply: none without a server. */
    public final org.json.JSONObject d = null;
    public final n_2 c;

    public z_2(n_2 error) {
        this.c = error;
    }
}
