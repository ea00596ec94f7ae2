/*
 * Stand-in for ML Kit's language identification, which no registry here serves: getClient gives an
 * identifier that names a language from the script of the text (see LanguageIdentifier).
 */
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
