/*
 * Stand-in for an ML Kit internal (its event logger) that only app.apk.SignatureUtils.createLanguageIdentifier
 * and app.languageid name; events go to the Android log, nothing is sent.
 */
package com.google.android.gms.internal.mlkit_language_id_common;

import android.util.Log;

public final class zzli {
    public final String tag;

    public zzli(String tag) {
        this.tag = tag;
    }

    public void zzc(zzll event, zzhy kind) {
        Log.d(tag, kind + ": " + event.event + " x" + event.count);
    }
}
