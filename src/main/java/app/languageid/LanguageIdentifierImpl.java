/*
 * Client-facing language detector that submits detection tasks to an executor, tracks whether it
 * has been closed, and logs detect and close events. identifyAsync builds a DetectLanguageTask,
 * which calls back into recordDetection, so each detection that finishes or throws an unchecked
 * exception logs one detect event to both metrics sinks. The identifier lives in an
 * AtomicReference that close clears exactly once. After that, identifyAsync rejects calls, and the
 * single cancellation source lets close cancel the tokens already handed out.
 */
package app.languageid;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_language_id_common.zzhs;
import com.google.android.gms.internal.mlkit_language_id_common.zzhu;
import com.google.android.gms.internal.mlkit_language_id_common.zzhw;
import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zzhy;
import com.google.android.gms.internal.mlkit_language_id_common.zzhz;
import com.google.android.gms.internal.mlkit_language_id_common.zziu;
import com.google.android.gms.internal.mlkit_language_id_common.zzja;
import com.google.android.gms.internal.mlkit_language_id_common.zzla;
import com.google.android.gms.internal.mlkit_language_id_common.zzli;
import com.google.android.gms.internal.mlkit_language_id_common.zzlk;
import com.google.android.gms.internal.mlkit_language_id_common.zzll;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import detector.DetectorOptions;
import detector.LanguageDetector;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import mlkit.ModuleFeatures;
import mlkit.SdkContext;

public final class LanguageIdentifierImpl implements LanguageDetector {
    /**
     * Always DetectorOptions.DEFAULT; its confidenceThreshold feeds both detection and the close
     * event.
     */
    public final DetectorOptions clientConfig;
    public final zzli metricsLogger;
    /**
     * Holds the identifier until close sets it to null; null here means closed.
     */
    public final AtomicReference identifierRef;
    /**
     * One source for the instance's whole lifetime, so the single cancel in close reaches every
     * token that identifyAsync handed out.
     */
    public final CancellationTokenSource cancellationSource;
    public final zzlk metrics;
    public final Executor executor;
    /**
     * THICK or THIN, fixed at construction from the identifier's initialized flag; it selects the
     * optional features and the metric id in recordDetection.
     */
    public final zzhw type;

    public LanguageIdentifierImpl(
            final ThickLanguageIdentifier2 identifier,
            final zzli metricsLogger,
            final Executor executor
    ) {
        this.clientConfig = DetectorOptions.DEFAULT;
        this.metricsLogger = metricsLogger;
        this.executor = executor;
        this.identifierRef = new AtomicReference(identifier);
        this.cancellationSource = new CancellationTokenSource();
        this.type = identifier.initialized ? zzhw.TYPE_THICK : zzhw.TYPE_THIN;
        this.metrics = zzlk.zza(SdkContext.getInstance().getContext());
    }

    /**
     * Encodes a missing threshold as -1.0: null gives -1.0 and 0.7 gives 0.7.
     */
    public static final zzhu buildConfidenceThreshold(Float confidenceThreshold) {
        zzhs builder = new zzhs();
        builder.zza(confidenceThreshold == null ? -1.0f : (float) confidenceThreshold);
        return builder.zzb();
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        // A thick identifier returns the shared THICK_FEATURES array; a thin one returns a new
        // one-element array holding THIN_FEATURE.
        return this.type == zzhw.TYPE_THICK ? ModuleFeatures.THICK_FEATURES : new Feature[]{ModuleFeatures.THIN_FEATURE};
    }

    public final Task identifyAsync(String text) {
        String s = "Text can not be null";
        Preconditions.checkNotNull(text, s);
        ThickLanguageIdentifier2 local = (ThickLanguageIdentifier2) this.identifierRef.get();
        s = "LanguageIdentification has been closed";
        Preconditions.checkState(local != null, s);
        // Read at submission, so a request sent before the model loaded is flagged as a first
        // attempt in the metrics.
        AtomicBoolean value = (AtomicBoolean) local.loaded;
        boolean loaded = value.get();
        DetectLanguageTask task = new DetectLanguageTask(this, local, text, !loaded);
        CancellationToken token = this.cancellationSource.getToken();
        return local.callAsync(this.executor, task, token);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void close() {
        // getAndSet lets the body run at most once, even if close is called again or from two
        // threads at once.
        ThickLanguageIdentifier2 local = (ThickLanguageIdentifier2) this.identifierRef.getAndSet(null);
        if (local == null) {
            return;
        } else {
            // The shared token is cancelled before shutdown is handed the executor, and only after
            // both is the close event logged.
            this.cancellationSource.cancel();
            local.shutdown(this.executor);
            zzhz event = new zzhz();
            event.zzc(this.type);
            zziu options = new zziu();
            Float threshold = this.clientConfig.confidenceThreshold;
            options.zzf(buildConfidenceThreshold(threshold));
            event.zze(options.zzi());
            zzla log = zzll.zzg(event, 1);
            zzhy close = zzhy.ON_DEVICE_LANGUAGE_IDENTIFICATION_CLOSE;
            this.metricsLogger.zzc(log, close);
        }
    }

    public final void recordDetection(
            final long startTime,
            final zzhx errorCode,
            final zzja output,
            final boolean firstAttempt
    ) {
        // If detection began at elapsedRealtime 1000 and it is now 1250, elapsedMs is 250; with a
        // wall clock of N, the metric covers N−250 to N.
        long elapsedMs = SystemClock.elapsedRealtime() - startTime;
        DetectEvent event = new DetectEvent(this, elapsedMs, firstAttempt, errorCode, output);
        zzhy detect = zzhy.ON_DEVICE_LANGUAGE_IDENTIFICATION_DETECT;
        this.metricsLogger.zze(event, detect);
        long now = System.currentTimeMillis();
        int metricId = this.type == zzhw.TYPE_THICK ? 24603 : 24602;
        int code = errorCode.zza();
        this.metrics.zzc(metricId, code, now - elapsedMs, now);
    }
}
