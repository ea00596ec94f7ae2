/*
 * Stand-in for an ML Kit language-id internal (its scrambled name in the build this code was taken from)
 * that only app.apk.SignatureUtils.createLanguageIdentifier names; nothing in the app calls it.
 * A language-id client: its identifier, event logger, executor and type.
 */
package L7;

import com.google.android.gms.internal.mlkit_language_id_common.zzli;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<h_2> g;
    public final String i = "TYPE_THICK";
    public final zzli logger;
    public final Executor executor;

    public b_2(h_2 identifier, zzli logger, Executor executor) {
        this.g = new AtomicReference<>(identifier);
        this.logger = logger;
        this.executor = executor;
    }

    /** The confidence threshold logged for the options; null is the default. */
    public static Float x(Float threshold) {
        return threshold == null ? 0.5f : threshold;
    }
}
