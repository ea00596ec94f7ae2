package com.bumptech.glide;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class c_2 {
    public static void q(android.content.Context p0, String p1) { }
}
