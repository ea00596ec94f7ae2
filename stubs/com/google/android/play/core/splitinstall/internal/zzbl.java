/*
 * Stand-in for a library internal that only app.helpers.AppUtils names; nothing in the app creates
 * one. The error of a failed reflective call (Play Core).
 */
package com.google.android.play.core.splitinstall.internal;

public class zzbl extends RuntimeException {
    public zzbl(String message) {
        super(message);
    }

    public zzbl(String message, Throwable cause) {
        super(message, cause);
    }
}
