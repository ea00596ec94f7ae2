/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

/** Makes the log event of a run. */
public interface zztw {
    zztm zza();
}
