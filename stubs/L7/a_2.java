/*
 * Stand-in for an ML Kit language-id internal (its scrambled name in the build this code was taken from)
 * that only app.apk.SignatureUtils.createLanguageIdentifier names; nothing in the app calls it.
 * The client's dependencies: event logger, identifier, executor.
 */
package L7;

import com.google.android.gms.internal.mlkit_language_id_common.zzli;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class a_2 {
    public final zzli a = new zzli("language-id");
    public final h_2 b = new h_2();
    public final Executors2 c = new Executors2();

    public static final class Executors2 {
        private Executor executor;
        public final Supplier<Executor> a = this::get;

        private synchronized Executor get() {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            return executor;
        }
    }
}
