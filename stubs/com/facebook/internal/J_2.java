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

    /** The members of a JSON object as a map (nested objects and arrays stay JSON). */
    public static java.util.Map<String, Object> h(org.json.JSONObject object) {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
        java.util.Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }
        return map;
    }

    /** The items of a JSON array as a list. */
    public static java.util.List<Object> g(JSONArray array) {
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }
}
