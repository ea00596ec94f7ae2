/*
 * Stand-in for an ML Kit language-id internal that only app.apk.SignatureUtils.createLanguageIdentifier
 * names; nothing in the app calls it. Builds the logged options (the confidence threshold).
 */
package com.google.android.gms.internal.mlkit_language_id_common;

public final class zziu {
    private Object threshold;

    public zziu zzf(Object threshold) {
        this.threshold = threshold;
        return this;
    }

    public String zzi() {
        return "threshold=" + threshold;
    }
}
