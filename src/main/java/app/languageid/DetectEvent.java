/*
 * Immutable record of one language-detection attempt, built by recordDetection and passed to the
 * metrics logger with the detect event type.
 */
package app.languageid;

import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zzja;
import com.google.android.gms.internal.mlkit_language_id_common.zzjd;

public final class DetectEvent {
    public final LanguageIdentifierImpl identifier;
    /**
     * recordDetection passes the attempt's elapsed milliseconds here, not a clock reading.
     */
    public final long startTime;
    public final zzjd extra;
    public final zzhx errorCode;
    public final boolean firstAttempt;
    public final zzja output;

    public DetectEvent(final LanguageIdentifierImpl identifier, final long startTime, final boolean firstAttempt, final zzhx errorCode, final zzja output) {
        this.identifier = identifier;
        this.startTime = startTime;
        this.firstAttempt = firstAttempt;
        this.errorCode = errorCode;
        // extra has no constructor parameter and is always null.
        this.extra = null;
        this.output = output;
    }
}
