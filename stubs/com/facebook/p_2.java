/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The SDK object: no app id, no client token, logging off.
 */
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class p_2 {
    public static final p_2 a = new p_2();
    public static volatile boolean l;
    public static volatile boolean m;
    public static volatile boolean n;
    private static Executor executor;

    /** The application context. */
    public static android.content.Context a() {
        return com.dranoren.digitalsignaturemaker.DigitalSignatureApp.instance;
    }

    /** The app id; none is set here. */
    public static String b() {
        return null;
    }

    /** The client token; none is set here. */
    public static String c() {
        return null;
    }

    public static synchronized Executor d() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** Whether event and data use is limited: it is, with no SDK. */
    public static boolean g(Context context) {
        return true;
    }

    /** Whether logging of the behaviour is on: it is not. */
    public static boolean i(B_2 behavior) {
        return false;
    }
}
