package com.facebook.appevents;

import java.io.File;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class o_2 {
    /**
     * The folder of stored instrument reports (app.protect.ui.SdkInitializer); the Facebook SDK is
     * not served, so there is none.
     */
    public static java.io.File c() {
        return null;
    }

    /** The JSON of one stored report; none is stored. */
    public static org.json.JSONObject k(String fileName) {
        return null;
    }

    /** Deletes a stored report by its file name; there is no report folder without the SDK. */
    public static boolean b(String fileName) {
        File dir = c();
        return dir != null && fileName != null && new File(dir, fileName).delete();
    }

    /** Whether a stack frame is the SDK's own code. */
    public static boolean h(StackTraceElement element) {
        return element.getClassName().startsWith("com.facebook");
    }

    /** Whether a thread runs the SDK's own code: any of its frames is. */
    public static boolean i(Thread thread) {
        for (StackTraceElement element : thread.getStackTrace()) {
            if (h(element)) {
                return true;
            }
        }
        return false;
    }

    /** Sends reports of one type; there is no server, so nothing is sent. */
    public static void m(String type, org.json.JSONArray reports, Object callback) {
    }

    /** Records an app event that a model picked (app.dispatch.TaggedCallback); the Facebook SDK is not served, so it is only logged. */
    public static void o(String eventName, String eventJson) {
        android.util.Log.d("AppEvents", eventName + " " + eventJson);
    }
}
