/*
 * One object implements many unrelated callback interfaces so that each caller can hand over a
 * single instance holding a case number, a target and a payload. Each callback method casts target
 * and payload to the types it expects. Methods that serve several uses switch on caseId. The jobs
 * range from applying a chosen language and reporting billing and ad revenue to deleting uploaded
 * events and wiring futures to camera and surface work. Because nothing is checked at
 * construction, a mismatched caseId, target or payload shows up only as a ClassCastException when
 * the callback fires.
 */
package app.dispatch3;

import androidx.preference.Preference;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHolder;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.CancellationSignal;
import androidx.core.os.LocaleListCompat;
import app.billing.AcknowledgeListener;
import app.billing.BillingResponse;
import app.callbacks.AppOpenLoadCallback;
import app.callbacks.AppOpenShowCallback;
import app.callbacks.BannerAdCallback;
import app.callbacks.PaidEventCallback;
import app.cameracore.CameraInitializer;
import app.cameracore.SurfaceRequestInfo;
import app.camerainit.InitTask;
import app.capture.CaptureQueue;
import app.concurrency.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import app.fensatix.FensaTix;
import app.executors.ExecutorProvider;
import app.fbevents.EventsSetup;
import app.filejobs.FileJob;
import app.filejobs.FileSource;
import app.files.FileCallback;
import app.functions.BoundFunction;
import app.futurecallbacks.CompleterCallback;
import app.futures.ChainedFuture;
import app.futures.FutureUtils;
import app.imageprocessing.ImageProcessorWrapper;
import app.imaging.ProcessRequest;
import app.locale.LanguageManager;
import app.locale.LanguageManagers;
import app.metrics.DropReason;
import com.permissionx.guolindev.callback.RequestCallback;
import app.pipeline.CameraTask;
import app.pipeline.EventDropRecord;
import app.pipeline.StillCapturePipeline;
import app.pipeline.StillCaptureTask;
import app.preview.SurfaceResultListener;
import app.preview.TexturePreview;
import app.provider.CameraProviderHolder;
import app.purchase.BillingHelper;
import app.settings.SelectionCallback;
import app.signatures.SignatureAdapter;
import app.signatures.SignatureListFragment;
import app.signatures.SignatureSelectionListener;
import app.storage.SqlEventStorage;
import app.sync.GuardedWork;
import app.tasks.AppIdTask;
import app.threading.HandlerExecutor;
import app.ui.ClickCallback;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;
import com.facebook.I_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The three final fields are the whole state of an instance and are set once in the constructor;
 * any change happens in the target objects the callbacks act on.
 */
public final class MultiCallback implements GuardedWork, Continuation, CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, OnPaidEventListener, AcknowledgeListener, p_2.a_2, p_2.b_2, ClickCallback, SelectionCallback, RequestCallback, FileCallback, Preference.OnPreferenceChangeListener {

    // Selects which behaviour the multi-purpose callbacks below carry out.
    public final int caseId;
    /**
     * Receiver of the callback; its required type depends on which interface method is invoked
     * and, for the switching methods, on caseId.
     */
    public final Object target;
    /**
     * Second argument of the callback; in the default branch of attachCompleter it is returned
     * unchanged as the future's tag.
     */
    public final Object payload;

    /**
     * No type or null checks here, so a wrong combination is only detected when the matching
     * callback casts target or payload.
     */
    public MultiCallback(int caseId, Object target, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The settings screen's language choice (caseId 24): onSelected applies the picked language at
     * once; the preference then stores it ("language") for the next start.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The value is cast to Serializable here and then to String inside onSelected, and target
        // must be a SettingsFragment, so this listener only fits a preference that delivers a
        // String language tag.
        onSelected((Serializable) newValue);
        return true;
    }

    @Override
    public void onFile(File file) {
        // onFile expects target to be a FileJob and payload to be its FileSource.
        FileJob slave = (FileJob) this.target;
        FileSource source = (FileSource) this.payload;
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        // Source and file are stored before onComplete runs, so the completion runnable can read
        // both; with no runnable the fields are still filled.
        slave.source = source;
        slave.file = file;
        Runnable runnable = slave.onComplete;
        if(runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onSelected(Serializable serializable) {
        SettingsFragment settingsfragment = (SettingsFragment) this.target;
        // getClass() throws NullPointerException for a null target, so a missing fragment fails
        // here before any locale is changed.
        settingsfragment.getClass();
        String language_code = (String) serializable;
        // The per-app locale is set first; the steps below also change the JVM default and the
        // fragment context's resources, so code that reads Locale.getDefault() or those resources
        // sees the new language without waiting for a recreate.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language_code));
        // forLanguageTag parses the string as a tag, so "pt-BR" yields language pt with region BR
        // and a plain code such as "en" yields just the language.
        Locale locale = Locale.forLanguageTag(language_code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // updateConfiguration keeps the current display metrics and replaces only the locale in
        // the fragment context's resources.
        settingsfragment.context.getResources().updateConfiguration(configuration, settingsfragment.context.getResources().getDisplayMetrics());
        // Runs after both the default locale and the resources have been updated.
        DigitalSignatureApp.instance.onLocaleChanged();
        LanguageManager localeeveryplusmanager = LanguageManagers.create(settingsfragment.context);
        // A fresh Locale is parsed from the same tag and wrapped in a one-element unmodifiable
        // list, so applyLocales always receives exactly one locale.
        Object[] locales = {Locale.forLanguageTag(language_code)};
        ArrayList list = new ArrayList<>(1);
        Object first = locales[0];
        Objects.requireNonNull(first);
        list.add(first);
        localeeveryplusmanager.applyLocales(Collections.unmodifiableList(list));
    }

    @Override
    public void onCancel() {
        // target must be the running Animator and payload the fragment operation it belongs to;
        // the operation is only used for the log message.
        Animator animator = (Animator) this.target;
        t0_2 operation = (t0_2) this.payload;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        // Animator.end() jumps the animation to its end values and fires its end listeners instead
        // of leaving it part-way.
        animator.end();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled for
        // the FragmentManager tag.
        if(Log.isLoggable("FragmentManager", 2))
            Log.v("FragmentManager", (new StringBuilder()).append("Animator from operation ").append(operation).append(" has been canceled.").toString());
    }

    @Override
    public void onAcknowledged(BillingResponse billingResponse) {
        // target is the BillingHelper that requested the acknowledgement and payload the Purchase
        // being acknowledged.
        BillingHelper billingHelper = (BillingHelper) this.target;
        Purchase purchase = (Purchase) this.payload;
        billingHelper.getClass();
        Log.d("PurchaseEG", (new StringBuilder()).append("onAcknowledgePurchaseResponse: ").append(billingResponse.debugMessage).toString());
        // Response code 0 is the Play Billing OK code; any other code only produces the debug log
        // above.
        if(billingResponse.responseCode == 0) {
            String packageId = billingHelper.packageId;
            // Recording happens before listeners are notified, and both calls use the helper's
            // current purchaseType and packageId rather than values taken from the Purchase.
            billingHelper.recordAcknowledged(billingHelper.purchaseType, packageId);
            String acknowledgedId = billingHelper.packageId;
            billingHelper.notifyAcknowledged(billingHelper.purchaseType, acknowledgedId);
            String order_id = purchase.a();
            String package_id = billingHelper.packageId;
            String token = purchase.c();
            String token_part_2;
            // Analytics parameters are limited in length, so the token is split in two.
            if(token.length() > 100) {
                String substring = token.substring(0, 100);
                token_part_2 = token.substring(100);
                token = substring;
            } else {
                token_part_2 = "EMPTY";
            }
            Bundle bundle = new Bundle();
            bundle.putString("purchase_order_id", order_id);
            bundle.putString("purchase_package_id", package_id);
            bundle.putString("purchase_token_part_1", token);
            bundle.putString("purchase_token_part_2", token_part_2);
            AnalyticsHolder.firebaseAnalytics.logEvent("confirm_purchased_with_google", bundle);
            Log.d("FirebaseAnalyticsUtil", "logConfirmPurchaseGoogle: tracked");
        }
    }

    /**
     * Both cases treat target as the EventUploader; caseId 0 deletes stored events by id and any
     * other caseId records dropped-event counts.
     */
    @Override
    public Object execute() {
        int id = this.caseId;
        Object work = this.payload;
        EventUploader uploader = (EventUploader) this.target;
        switch(id) {
        case 0: {
            Iterable iterable = (Iterable) work;
            SqlEventStorage eventStorage = (SqlEventStorage) uploader.eventStore;
            eventStorage.getClass();
            // An empty iterable skips the statement entirely, so no SQL is built from an empty id
            // list.
            if(iterable.iterator().hasNext()) {
                String sql = "DELETE FROM events WHERE _id in " + SqlEventStorage.toInClause(iterable);
                eventStorage.getDatabase().compileStatement(sql).execute();
            }
            return null;
        }
        default: {
            Map map = (Map) work;
            uploader.getClass();
            for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Map values must be Integer; each one is widened to long for the drop record.
                long count = ((Integer) entry.getValue()).intValue();
                DropReason error_payload = DropReason.INVALID_PAYLOD;
                String key = (String) entry.getKey();
                SqlEventStorage metricsStore = (SqlEventStorage) uploader.metricsStore;
                metricsStore.getClass();
                // One drop record is written per map entry, all with the INVALID_PAYLOD reason, so
                // an empty map writes nothing.
                metricsStore.recordDropped(new EventDropRecord(key, count, error_payload));
            }
            return null;
        }
        }
    }

    /**
     * Starts event tracking only when settings is non-null with h set and I_2.g.a() returns true.
     * Each level is wrapped by FensaTix, so a throw is handed to it for that class instead of
     * propagating, and a class it has disabled has its block skipped.
     */
    public void maybeStartEventTracking() {
        com.facebook.internal.u_2 settings = (com.facebook.internal.u_2) this.target;
        String appId = (String) this.payload;
        EventsSetup setupInstance = EventsSetup.INSTANCE;
        if(!FensaTix.isShielded(EventsSetup.class)) {
            try {
                // A null appId throws here; the outer catch passes it to FensaTix for EventsSetup.
                Intrinsics.checkNotNullParameter(appId, "$appId");
                boolean enabled = false;
                // allowed is 1 only for non-null settings with h set; a null settings object means
                // tracking never starts.
                int allowed = settings != null && settings.h ? 1 : 0;
                com.facebook.p_2 sdk = com.facebook.p_2.a;
                I_2 userSettings = I_2.a;
                if(!FensaTix.isShielded(I_2.class)) {
                    try {
                        // I_2.a.e() runs before I_2.g.a() is read; if either throws, enabled keeps
                        // its initial false and tracking is not started.
                        I_2.a.e();
                        enabled = I_2.g.a();
                    } catch(Throwable throwable) {
                        FensaTix.shield(I_2.class, throwable);
                    }
                }
                if(allowed != 0 && enabled) {
                    EventsSetup setup = EventsSetup.INSTANCE;
                    if(!FensaTix.isShielded(setup)) {
                        try {
                            // Start only once per process.
                            if(!EventsSetup.started) {
                                // started is set before the task is submitted, so a throw from the
                                // executor still leaves tracking marked as started.
                                EventsSetup.started = true;
                                com.facebook.p_2.d().execute(new AppIdTask(appId, 13));
                            }
                        } catch(Throwable throwable) {
                            FensaTix.shield(setup, throwable);
                        }
                    }
                }
            } catch(Throwable throwable) {
                FensaTix.shield(EventsSetup.class, throwable);
            }
        }
    }

    @Override
    public void onResult(boolean flag, List arraylist, List arraylist1) {
        // target must be the SignatureListFragment and payload the RecyclerView that shows its
        // signatures.
        SignatureListFragment fragment = (SignatureListFragment) this.target;
        RecyclerView recyclerview = (RecyclerView) this.payload;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The adapter is rebuilt from loadSignatures whatever the flag, and the granted and denied
        // lists are not read.
        if(flag) {
            ArrayList signatures = SignatureListFragment.loadSignatures();
            SignatureSelectionListener listener = fragment.onSignatureSelection;
            if(listener == null) {
                // throwUninitializedPropertyAccessException always throws, so a listener that was
                // never assigned ends the callback before any adapter is set.
                Intrinsics.throwUninitializedPropertyAccessException("onSignatureSelection");
                throw null;
            }
            recyclerview.setAdapter(new SignatureAdapter(fragment, signatures, listener));
        } else {
            ArrayList signatures = SignatureListFragment.loadSignatures();
            SignatureSelectionListener listener = fragment.onSignatureSelection;
            if(listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onSignatureSelection");
                throw null;
            }
            recyclerview.setAdapter(new SignatureAdapter(fragment, signatures, listener));
        }
    }

    @Override
    public void invoke(Object obj) {
        // caseId chooses which static handler receives the event time from target; each case casts
        // payload to a different type, so caseId and payload must be paired.
        int id = caseId;
        Object value = payload;
        com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
        switch(id) {
        case 16: // '\020'
            com.applovin.exoplayer2.a.a_2.g(eventTime, (ak) value, (com.applovin.exoplayer2.a.b_2) obj);
            return;
        case 17: // '\021'
            com.applovin.exoplayer2.a.a_2.L(eventTime, (o_2) value, (com.applovin.exoplayer2.a.b_2) obj);
            return;
        case 18: // '\022'
            com.applovin.exoplayer2.a.a_2.W(eventTime, (am) value, (com.applovin.exoplayer2.a.b_2) obj);
            return;
        case 19: // '\023'
            com.applovin.exoplayer2.a.a_2.V(eventTime, (m_2) value, (com.applovin.exoplayer2.a.b_2) obj);
            return;
        case 20: // '\024'
            com.applovin.exoplayer2.a.a_2.S(eventTime, (com.applovin.exoplayer2.g.a_2) value, (com.applovin.exoplayer2.a.b_2) obj);
            return;
        case 21: // '\025'
            com.applovin.exoplayer2.a.a_2.B(eventTime, (ac_2) value, (com.applovin.exoplayer2.a.b_2) obj);
            return;
        default:
            com.applovin.exoplayer2.a.a_2.u(eventTime, (an.a_2) value, (com.applovin.exoplayer2.a.b_2) obj);
            return;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch(this.caseId) {
        case 0: {
            StillCapturePipeline pipeline = (StillCapturePipeline) this.target;
            CaptureQueue queue = (CaptureQueue) this.payload;
            pipeline.getClass();
            // The queued StillCaptureTask receives the completer, so the future resolves only when
            // the queue processes that task.
            queue.submit(new StillCaptureTask(pipeline, completer));
            return "submitStillCapture";
        }
        case 2: {
            CameraInitializer initializer = (CameraInitializer) this.target;
            Context context1 = (Context) this.payload;
            Executor executor = initializer.executor;
            // The start time is taken when the future is created, not when the executor gets to
            // the task, and is handed to InitTask together with the same executor.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            executor.execute(new InitTask(initializer, context1, executor, completer, elapsedRealtime, 1));
            return "CameraX initInternal";
        }
        case 3: {
            SurfaceRequestInfo request = (SurfaceRequestInfo) this.target;
            AtomicReference atomicreference = (AtomicReference) this.payload;
            request.getClass();
            // The completer is only stored here; whoever holds the AtomicReference must complete
            // it, and the tag includes the request's hashCode to tell requests apart.
            atomicreference.set(completer);
            return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
        }
        case 4: {
            ImageProcessorWrapper processor = (ImageProcessorWrapper) this.target;
            ProcessRequest processRequest = (ProcessRequest) this.payload;
            ((Executor) processor.executor).execute(new CameraTask(5, processor, processRequest, completer));
            return "InternalImageProcessor#process " + processRequest.hashCode();
        }
        case 5: {
            CameraProviderHolder holder = (CameraProviderHolder) this.target;
            CameraInitializer initializer = (CameraInitializer) this.payload;
            // holder.initFuture is read and chained while holding holder.lock, so the chain is
            // built on one consistent init future.
            synchronized(holder.lock) {
                ChainedFuture chain = ChainedFuture.from(holder.initFuture);
                BoundFunction function = new BoundFunction(initializer, 2);
                HandlerExecutor mainExecutor = ExecutorProvider.mainThreadExecutor();
                chain.getClass();
                // The async transform and the callback that completes the completer both run on
                // the main-thread executor, with CompleterCallback also holding the holder and
                // initializer.
                FutureUtils.addCallback(FutureUtils.transformAsync(chain, function, mainExecutor), new CompleterCallback(6, holder, completer, initializer), ExecutorProvider.mainThreadExecutor());
                return "ProcessCameraProvider-initializeCameraX";
            }
        }
        case 6: {
            TexturePreview preview = (TexturePreview) this.target;
            Surface surface1 = (Surface) this.payload;
            preview.getClass();
            DebugLog.debug("TextureViewImpl", "Surface set on Preview.");
            // The surface is offered on the main-thread executor, and the SurfaceResultListener
            // resolves the completer once the request reports its result.
            preview.surfaceRequest.provideSurface(surface1, ExecutorProvider.mainThreadExecutor(), new SurfaceResultListener(completer, 1));
            return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface1 + "]";
        }
        default: {
            kotlinx.coroutines.Deferred deferred = (kotlinx.coroutines.Deferred) this.target;
            Intrinsics.checkNotNullParameter(deferred, "$this_asListenableFuture");
            d0_2 handler = new d0_2(2, completer, deferred);
            // Under kotlinx invokeOnCompletion, false means the handler waits for final completion
            // rather than cancellation, and true runs it at once if the Deferred has already
            // finished.
            deferred.invokeOnCompletion(false, true, handler);
            return this.payload;
        }
        }
    }

    @Override
    public void onClick() {
        MergePdfActivity mergepdfactivity = (MergePdfActivity) this.target;
        View view = (View) this.payload;
        // target must be the MergePdfActivity and payload the view passed on to mergeFiles_api_30.
        mergepdfactivity.mergeFiles_api_30(view);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        int id = caseId;
        Object ad = payload;
        Object owner = target;
        switch(id) {
        // Cases 9 to 12 log or forward the value in micros with the ad unit id and mediation
        // adapter class name; the last argument is 2 for case 9, 1 for case 10 and 5 for cases 11
        // and 12.
        case 9: {
            Context context = (Context) owner;
            InterstitialAd interstitialAd = (InterstitialAd) ad;
            Log.d("AperoAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            com.bumptech.glide.c_2.t(context, adValue, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName(), 2);
            return;
        }
        case 10: {
            BannerAdCallback bannerCallback = (BannerAdCallback) owner;
            BaseAdView baseadview = (AdView) ad;
            bannerCallback.getClass();
            Log.d("AperoAdmob", "OnPaidEvent banner:" + adValue.getValueMicros());
            // The banner case takes its Context from the callback's ad manager rather than from
            // target.
            com.bumptech.glide.c_2.t(bannerCallback.adManager.context, adValue, baseadview.getAdUnitId(), baseadview.getResponseInfo().getMediationAdapterClassName(), 1);
            return;
        }
        case 11: {
            AppOpenLoadCallback loadCallback = (AppOpenLoadCallback) owner;
            AppOpenAd appopenad = (AppOpenAd) ad;
            // Both app-open cases use the application context of the app-open manager's activity.
            com.bumptech.glide.c_2.t(loadCallback.appOpenManager.activity.getApplicationContext(), adValue, appopenad.getAdUnitId(), appopenad.getResponseInfo().getMediationAdapterClassName(), 5);
            return;
        }
        case 12: {
            AppOpenShowCallback showCallback = (AppOpenShowCallback) owner;
            AppOpenAd appopenad1 = (AppOpenAd) ad;
            com.bumptech.glide.c_2.t(showCallback.appOpenManager.activity.getApplicationContext(), adValue, appopenad1.getAdUnitId(), appopenad1.getResponseInfo().getMediationAdapterClassName(), 5);
            return;
        }
        default: {
            ((PaidEventCallback) owner).getClass();
            throw null;
        }
        }
    }

    @Override
    public Object then(Task nestedTaskDep) {
        // then runs as a Task continuation; the result of the forwarded call becomes the
        // continuation's result, and nestedTaskDep is the completed antecedent task.
        int id = caseId;
        Object argument = payload;
        Object owner = target;
        switch(id) {
        case 2:
            // caseId 2 pairs the fetch handler with a Date payload, and caseId 3 pairs it with a
            // Map payload.
            return ConfigFetchHandler.c((ConfigFetchHandler) owner, (Date) argument, nestedTaskDep);
        case 3:
            return ConfigFetchHandler.d((ConfigFetchHandler) owner, (Map) argument, nestedTaskDep);
        default:
            // Every other caseId treats target as the realtime client and payload as a second
            // Task.
            return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) owner, (Task) argument, nestedTaskDep);
        }
    }

    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // target must be the listener and payload the player state that the static handler
        // receives with the event flags.
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.a_2) target, (an) payload, (com.applovin.exoplayer2.a.b_2) obj, flags);
    }
}
