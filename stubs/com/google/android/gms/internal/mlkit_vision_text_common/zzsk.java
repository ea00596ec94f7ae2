/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

/** One recognised text element: text, bounds, corners. */
public class zzsk {
    public String text;
    public Object bounds;
    public Object corners;

    public String zzd() {
        return text;
    }

    public Object zzc() {
        return bounds;
    }

    public Object zze() {
        return corners;
    }

    public Object zzb() {
        return null;
    }

    public Object zza() {
        return null;
    }
}
