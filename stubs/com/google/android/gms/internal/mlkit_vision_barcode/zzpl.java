/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

/** Builds one log event: model variant and options. */
public class zzpl {
    public zzpi type;
    public zzpj options;

    public void zze(zzpi value) {
        this.type = value;
    }

    public void zzh(zzpj value) {
        this.options = value;
    }
}
