package com.google.android.gms.internal.mlkit_vision_text_common;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface zzu {
    Object zza(Object obj);
}
