/*
 * Bundles the language identifier, its component config and a logger whose tag depends on the
 * identifier's initialized flag.
 */
package app.languageid;

import com.google.android.gms.internal.mlkit_language_id_common.zzli;
import com.google.android.gms.internal.mlkit_language_id_common.zzlt;

import mlkit.ComponentConfig;

public final class LanguageIdDependencies {
    public final ComponentConfig config;
    public final ThickLanguageIdentifier2 options;
    public final zzli logger;

    public LanguageIdDependencies(final ThickLanguageIdentifier2 options, final ComponentConfig config) {
        this.options = options;
        this.config = config;
        // The identifier's constructor sets initialized to true, so the tag resolves to
        // language-id.
        final String logTag = true != options.initialized ? "play-services-mlkit-language-id" : "language-id";
        this.logger = zzlt.zzb(logTag);
    }
}
