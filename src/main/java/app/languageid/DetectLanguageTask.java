/*
 * Runs one language detection as a Callable, reports the outcome to the owning identifier's
 * metrics, then returns the language code. The owner, options and text come from identifyAsync.
 * countRequest is true when the model was not yet loaded at submission.
 */
package app.languageid;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zziv;
import com.google.android.gms.internal.mlkit_language_id_common.zziy;
import com.google.android.gms.internal.mlkit_language_id_common.zzja;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class DetectLanguageTask implements Callable {
    public final LanguageIdentifierImpl owner;
    public final ThickLanguageIdentifier2 options;
    public final String text;
    public final boolean countRequest;

    public DetectLanguageTask(
            final LanguageIdentifierImpl owner,
            final ThickLanguageIdentifier2 options,
            final String text,
            final boolean countRequest
    ) {
        this.owner = owner;
        this.options = options;
        this.text = text;
        this.countRequest = countRequest;
    }

    @Override
    public final Object call() throws MlKitException {
        ThickLanguageIdentifier2 local = this.options;
        String inText = this.text;
        boolean isCountRequest = this.countRequest;
        LanguageIdentifierImpl languageIdentifierImpl = this.owner;

        // When the client threshold is null, 0.5 is used below.
        Float clientLevel = languageIdentifierImpl.clientConfig.confidenceThreshold;
        // Taken before detection so the elapsed time recorded later includes any model loading
        // that detectLanguageCode triggers.
        long start = SystemClock.elapsedRealtime();
        try {
            // Only the first 200 characters are examined: a 500-character text is cut to indices
            // 0–199, while a 50-character text passes whole.
            String code = local.detectLanguageCode(inText.substring(0, Math.min(inText.length(), 200)), clientLevel != null ? clientLevel.floatValue() : 0.5f);
            // Wraps the detected code in the result message that the success record carries.
            zziy builder = new zziy();
            zziv resultBuilder = new zziv();
            resultBuilder.zzb(code);
            builder.zzb(resultBuilder.zzc());
            zzja output = builder.zzc();
            languageIdentifierImpl.recordDetection(start, zzhx.NO_ERROR, output, isCountRequest);
            return code;
        } catch (RuntimeException exception) {
            languageIdentifierImpl.recordDetection(start, zzhx.UNKNOWN_ERROR, null, isCountRequest);
            throw exception;
        }
    }
}
