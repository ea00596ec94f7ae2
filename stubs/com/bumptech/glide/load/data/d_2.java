package com.bumptech.glide.load.data;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface d_2 {
    void b(Exception exc);
    void cancel();
    void g(Object obj);
}
