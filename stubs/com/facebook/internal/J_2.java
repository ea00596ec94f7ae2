/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. Utilities.
 */
package com.facebook.internal;

import java.util.HashSet;

import org.json.JSONArray;

public class J_2 {
    /** Whether data processing is restricted: it is, with no SDK. */
    public static boolean y() {
        return true;
    }

    public static void G(Object requests) {
    }

    public static void M(Runnable runnable) {
        new Thread(runnable).start();
    }

    public static HashSet f(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }
}
