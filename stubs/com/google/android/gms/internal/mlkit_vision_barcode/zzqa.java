/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

/** Builds the options part of a log event. */
public class zzqa {
    private zzpj options;

    public void zzb(zzpj value) {
        this.options = value;
    }

    public zzpj zzc() {
        return options;
    }
}
