/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

/** One log event. */
public class zztm {
    public final zzpl event;

    public zztm(zzpl event) {
        this.event = event;
    }
}
