/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The settings fetched for an app: none are fetched here.
 */
package com.facebook.internal;

import org.json.JSONArray;

public class u_2 {
    public boolean h;
    public String o;
    public JSONArray q;
}
