package com.facebook.ads;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class AudienceNetworkActivity {
    public static void access$1201(com.facebook.ads.AudienceNetworkActivity p0, String p1, java.io.FileDescriptor p2, java.io.PrintWriter p3, String[] p4) { }
    public static void access$601(com.facebook.ads.AudienceNetworkActivity p0) { }
    public static void access$1101(com.facebook.ads.AudienceNetworkActivity p0, int p1, int p2, android.content.Intent p3) { }
    public static void access$801(com.facebook.ads.AudienceNetworkActivity p0) { }
    public static void access$901(com.facebook.ads.AudienceNetworkActivity p0, android.content.res.Configuration p1) { }
    public static void access$001(com.facebook.ads.AudienceNetworkActivity p0, android.os.Bundle p1) { }
    public static void access$701(com.facebook.ads.AudienceNetworkActivity p0) { }
    public static void access$201(com.facebook.ads.AudienceNetworkActivity p0) { }
    public static void access$301(com.facebook.ads.AudienceNetworkActivity p0) { }
    public static void access$501(com.facebook.ads.AudienceNetworkActivity p0, android.os.Bundle p1) { }
    public static void access$101(com.facebook.ads.AudienceNetworkActivity p0) { }
    public static void access$401(com.facebook.ads.AudienceNetworkActivity p0) { }
    public static boolean access$1001(com.facebook.ads.AudienceNetworkActivity p0, android.view.MotionEvent p1) { return false; }
}
