/*
 * Stand-in for an ML Kit language-id internal that only app.apk.SignatureUtils.createLanguageIdentifier
 * names; nothing in the app calls it. A language-id event: the client type and its options.
 */
package com.google.android.gms.internal.mlkit_language_id_common;

public final class zzhz {
    public Object type;
    public Object options;

    public zzhz zzc(Object type) {
        this.type = type;
        return this;
    }

    public zzhz zze(Object options) {
        this.options = options;
        return this;
    }

    @Override
    public String toString() {
        return "type=" + type + " options=" + options;
    }
}
