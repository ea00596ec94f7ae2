/*
 * Stand-in for an ML Kit language-id internal that only app.apk.SignatureUtils.createLanguageIdentifier
 * names; nothing in the app calls it. An event ready to log, with its count.
 */
package com.google.android.gms.internal.mlkit_language_id_common;

public final class zzll {
    public final zzhz event;
    public final int count;

    private zzll(zzhz event, int count) {
        this.event = event;
        this.count = count;
    }

    public static zzll zzg(zzhz event, int count) {
        return new zzll(event, count);
    }
}
