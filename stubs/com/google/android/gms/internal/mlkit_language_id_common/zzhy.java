/*
 * Stand-in for an ML Kit language-id internal that only app.apk.SignatureUtils.createLanguageIdentifier
 * names; nothing in the app calls it. The logged event kinds.
 */
package com.google.android.gms.internal.mlkit_language_id_common;

public enum zzhy {
    ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
}
