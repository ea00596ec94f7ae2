/*
 * Wraps the bundled language identifier, creating it lazily and reducing its ranked results to one
 * language code. load and release both require the calling thread to be the owner thread held by
 * the inherited taskQueue. detectLanguageCode calls load when no identifier exists, so in that
 * case detection must also run on that thread. release drops the instance, so the next load builds
 * a new one.
 */
package app.languageid;

import android.content.Context;

import app.firebase.components.ElementView;
import app.handlers.PdfEncryptor;
import app.ui.WatermarkType;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ThickLanguageIdentifier2 extends WatermarkType {
    public final ElementView options;
    public final Context context;
    public ThickLanguageIdentifier identifier;
    public final boolean initialized;

    public ThickLanguageIdentifier2(final Context context, final ElementView options) {
        this.context = context;
        this.options = options;
        // The bundled (thick) identifier is always used.
        this.initialized = true;
    }

    @Override
    public final void load() throws MlKitException {
        AtomicReference threadRef = (AtomicReference) ((PdfEncryptor) super.taskQueue).ownerThread;
        // Throws IllegalStateException when called from any other thread.
        Preconditions.checkState(Thread.currentThread().equals(threadRef.get()));
        // A second load while an identifier exists does nothing.
        if (this.identifier == null) {
            this.identifier = new ThickLanguageIdentifier(this.context);
            this.identifier.b();
        }
    }

    @Override
    public final void release() {
        AtomicReference threadRef = (AtomicReference) ((PdfEncryptor) super.taskQueue).ownerThread;
        // Same owner-thread rule as load.
        Preconditions.checkState(Thread.currentThread().equals(threadRef.get()));
        if (identifier != null) {
            identifier.c();
            identifier = null;
        }
    }

    public final String detectLanguageCode(String text, float threshold) throws MlKitException {
        if (this.identifier == null) {
            this.load();
        }
        // The model is loaded even for empty text, which then returns und without a lookup.
        if (text.isEmpty()) {
            return "und";
        }
        String code = "";
        Iterator iterator =
                Preconditions.checkNotNull(this.identifier).a(text,
                    threshold).iterator();
        // Takes the first entry whose code is not unknown: results [unknown, fr, en] give fr; if
        // every entry is unknown, code stays empty and und is returned.
        for (; iterator.hasNext(); ) {
            IdentifiedLanguage language = (IdentifiedLanguage) iterator.next();
            if (!"unknown".equals(language.a)) {
                code = language.a;
                break;
            }
        }
        if (code.isEmpty()) {
            return "und";
        }
        // Map the legacy Hebrew code to the current one.
        return "iw".equals(code) ? "he" : code;
    }
}
