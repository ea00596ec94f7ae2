/*
 * Bundles several unrelated callbacks in one class, and the constructor's variant picks which body
 * runs inside each method that switches on it. Most of the work is in b(boolean). There, variant 5
 * registers new instances with variants 22, 23 and 24 through t_2.c. Most other variants switch on
 * a manager, load its settings or start a task when their flag arrives, and route any Throwable to
 * FensaTix.shield. apply serves the event store: it either turns a lock or open timeout into a
 * SynchronizationException or reads one long from a cursor. The listener callbacks at the end
 * accept their input and ignore it.
 */
package app.protect.ui;

import transport.api.Encoding;
import transport.api.FailureListener;

import app.anr.AnrDetector;
import app.anr.AnrReportSender;
import app.crash.CrashReportHandler;
import app.fensatix.FensaTix;

import callback.IntCallback;
import cloudbridge.CloudBridgeSettingsCallback;
import collections.CollectionUtils;
import datafilter.DataFilterManager;
import errorreport.ErrorReportData;
import errors.ErrorListener;
import eventrules.EventRulesManager;
import events.EventFilterManager;
import events.ModeManager;
import events.ParamFilterManager;
import events.RemoteRulesManager;
import events.SetFilterManager;
import indexing.IndexingManager;
import instrument.InstrumentData;
import lambdas.IndexedComparator;
import lambdas.IndexedRunnable;
import lang.StringUtils;
import logging.LoggingConstants;
import models.ModelManager;
import com.permissionx.guolindev.callback.RequestCallback;
import persistence.EventStore;
import persistence.StoreFunction;
import tracking.TrackingManager;
import util.ExceptionUtils;
import viewtracking.ViewTrackingManager;

import android.database.Cursor;
import android.util.Log;

import com.facebook.A_2;
import com.facebook.I_2;
import com.facebook.appevents.g_2;
import com.facebook.appevents.n_2;
import com.facebook.appevents.o_2;
import com.facebook.internal.H_2;
import com.facebook.internal.J_2;
import com.facebook.internal.p_2;
import com.facebook.internal.q_2;
import com.facebook.internal.r_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.u_2;
import com.facebook.v_2;
import com.facebook.w_2;
import com.facebook.y_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInitializer implements IntCallback, ErrorListener, RequestCallback, p_2, FailureListener, StoreFunction {
    // Selects which of the callbacks bundled in this class is run.
    public final int variant;

    // Set once ANR reporting has started in this process.
    private static final AtomicBoolean anrStarted = new AtomicBoolean(false);

    /**
     * The variant never changes after construction, and a value with no case of its own in a
     * switching method reaches that method's default branch.
     */
    public SdkInitializer(int variant) {
        this.variant = variant;
    }

    /**
     * Does nothing when disabled. It installs the crash handler at most once, then uploads stored
     * FensaTix reports if that feature is on.
     */
    private static void enableCrashHandling(boolean enabled) {
        if (enabled) {
            // Locking on the handler class makes the check and the install of the default handler
            // one step, so two concurrent callers cannot both wrap the previous handler.
            synchronized (CrashReportHandler.class) {
                com.facebook.p_2 sdk = com.facebook.p_2.a;
                // This call runs inside the lock and before the already-enabled check, so it
                // happens on every enabled call where I_2.c() is true, not only on the first
                // install.
                if (I_2.c()) {
                    com.facebook.internal.w_2.d();
                }
                if (CrashReportHandler.installedInstance != null) {
                    Log.w(CrashReportHandler.className, "Already enabled!");
                } else {
                    // The current default handler is handed to the new handler's constructor
                    // before it is replaced, so the new handler holds a reference to it.
                    CrashReportHandler.installedInstance = new CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler());
                    Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.installedInstance);
                }
            }
            s_2 featureChecker = s_2.a;
            if (s_2.b(q_2.FensaTix)) {
                // g_2.c is set before the upload guard, so it becomes true even when the upload
                // below is skipped.
                g_2.c = true;
                if (I_2.c() && !J_2.y()) {
                    File reportDir = o_2.c();
                    // File.listFiles returns null when the path is not a readable directory, so a
                    // null directory and a null listing both end as an empty array and the loop
                    // runs zero times.
                    File[] reportFiles = reportDir == null ? new File[0] : reportDir.listFiles(new H_2(3));
                    if (reportFiles == null) {
                        reportFiles = new File[0];
                    }
                    ArrayList arrayList = new ArrayList();
                    // Each report that passes isValid becomes one POST request carrying its text
                    // under crash_shield. Invalid reports are skipped, and a JSONException drops
                    // only the report that raised it.
                    for (File file : reportFiles) {
                        InstrumentData instrumentData = com.facebook.appevents.i_2.r(file);
                        if (instrumentData.isValid()) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("crash_shield", instrumentData.toString());
                                String str = v_2.j;
                                // The path is p_2.b() followed by /instruments; e.g. if b()
                                // returned "123", the path would be "123/instruments".
                                String str2 = String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.p_2.b()}, 1));
                                arrayList.add(v_2.newPostRequest(null, str2, jSONObject, new com.facebook.e_2(instrumentData, 3)));
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // When no report was valid, no batch is built or executed.
                    if (!arrayList.isEmpty()) {
                        y_2 requestBatch = new y_2(arrayList);
                        String str3 = v_2.j;
                        J_2.G(requestBatch);
                        new w_2(requestBatch).executeOnExecutor(com.facebook.p_2.d(), new Void[0]);
                    }
                }
                // Set whenever the FensaTix feature is on, even if the upload was skipped
                // above.
                FensaTix.enabled = true;
            }
            s_2 featureChecker2 = s_2.a;
            s_2.b(q_2.ThreadCheck);
        }
    }

    @Override // persistence.StoreFunction
    public Object apply(Object obj) {
        // Variants 27 and 28 never return: each throws a SynchronizationException with the given
        // Throwable as its cause, one for a lock timeout and one for a database open timeout.
        // Every other variant treats the input as a Cursor.
        switch (this.variant) {
            case 27:
                Throwable th = (Throwable) obj;
                Encoding encoding = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            case 28:
                Throwable th2 = (Throwable) obj;
                Encoding encoding2 = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to open db.", th2);
            default:
                Cursor cursor = (Cursor) obj;
                Encoding encoding3 = EventStore.ENCODING;
                // Only column 0 of the next row is read, and an empty cursor yields 0; e.g. a row
                // holding 42 returns 42L. The cursor is not closed here, so whoever passed it in
                // keeps ownership.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
        }
    }

    @Override // com.facebook.internal.p_2
    public void b(boolean enabled) {
        int variant = this.variant;
        // Index for variant 23's copy loop, starting at the first sorted report.
        int iMin = 0;
        switch (variant) {
            // Builds three more instances of this class, with variants 22, 23 and 24, and pairs
            // each with its q_2 feature in an r_2 handed to t_2.c, so each one's b() can run the
            // crash, error-report or ANR branch below. Variant 24 has no case of its own and
            // reaches the default branch. Nothing is registered when the flag is false or I_2.c()
            // is false.
            case 5:
                com.facebook.p_2 sdk = com.facebook.p_2.a;
                if (enabled && I_2.c()) {
                    s_2 featureChecker = s_2.a;
                    q_2 crashReportFeature = q_2.CrashReport;
                    SdkInitializer crashReportCallback = new SdkInitializer(22);
                    t_2.c(new r_2(crashReportCallback, crashReportFeature));
                    q_2 errorReportFeature = q_2.ErrorReport;
                    SdkInitializer errorReportCallback = new SdkInitializer(23);
                    t_2.c(new r_2(errorReportCallback, errorReportFeature));
                    q_2 anrReportFeature = q_2.AnrReport;
                    SdkInitializer anrReportCallback = new SdkInitializer(24);
                    t_2.c(new r_2(anrReportCallback, anrReportFeature));
                    return;
                }
                return;
            case 6:
                Class<o_2> cls = o_2.class;
                com.facebook.p_2 sdk2 = com.facebook.p_2.a;
                // Setup for a shielded class is skipped. Any Throwable goes to
                // FensaTix.handleThrowable, so it never propagates to the caller.
                if (enabled && !FensaTix.isShielded(cls)) {
                    try {
                        n_2 settingsCallback = new n_2();
                        // The settings callback is added to w_2.e before w_2.d() is called, so it
                        // is already in the list when d() runs.
                        com.facebook.internal.w_2.e.add(settingsCallback);
                        com.facebook.internal.w_2.d();
                        return;
                    } catch (Throwable th) {
                        FensaTix.shield(cls, th);
                        return;
                    }
                }
                return;
            case 7:
                // Variants 7, 8 and 9 only ever set their flag to true; a false value leaves any
                // earlier true in place.
                if (enabled) {
                    com.facebook.p_2.l = true;
                    return;
                }
                com.facebook.p_2 sdk3 = com.facebook.p_2.a;
                return;
            case 8:
                if (enabled) {
                    com.facebook.p_2.m = true;
                    return;
                }
                com.facebook.p_2 sdk4 = com.facebook.p_2.a;
                return;
            case 9:
                if (enabled) {
                    com.facebook.p_2.n = true;
                    return;
                }
                com.facebook.p_2 sdk5 = com.facebook.p_2.a;
                return;
            case 10:
                Class<ModelManager> cls2 = ModelManager.class;
                if (enabled && !FensaTix.isShielded(cls2)) {
                    try {
                        // A failure to submit the task, such as a rejected execution, is ignored.
                        // Other Throwables go to FensaTix.
                        try {
                            com.facebook.p_2.d().execute(new IndexedRunnable(8));
                        } catch (Exception unused) {
                            com.facebook.p_2 sdk6 = com.facebook.p_2.a;
                        }
                    } catch (Throwable th) {
                        FensaTix.shield(cls2, th);
                    }
                }
                return;
            case 11:
                if (enabled) {
                    com.facebook.B_2 behavior = com.facebook.B_2.APP_EVENTS;
                    // When the request cannot be built or started because of a JSONException, the
                    // catch turns the stack trace into a string and calls p_2.i, and the method
                    // then returns normally; other exceptions are not caught here.
                    try {
                        // Declares the JSONException that the handler below catches.
                        if (false) {
                            throw (JSONException) null;
                        }
                        CloudBridgeSettingsCallback callback = new CloudBridgeSettingsCallback(0);
                        // The GET path is p_2.b() followed by /cloudbridge_settings, e.g.
                        // "123/cloudbridge_settings" if b() returned "123", and the response goes
                        // to the CloudBridgeSettingsCallback.
                        v_2 request = new v_2(null, StringUtils.concat(com.facebook.p_2.b(), "/cloudbridge_settings"), null, A_2.GET, callback);
                        com.facebook.p_2.i(behavior);
                        request.d();
                        return;
                    } catch (JSONException e2) {
                        ExceptionUtils.stackTraceToString(e2);
                        com.facebook.p_2.i(behavior);
                        return;
                    }
                }
                return;
            case 12:
                if (enabled) {
                    DataFilterManager dataFilterManager = DataFilterManager.INSTANCE;
                    // The manager branches share one pattern: skip the manager if its class is
                    // shielded, otherwise set its flag and initialize or load it, and hand any
                    // Throwable to FensaTix.shield for that class.
                    if (!FensaTix.isShielded(DataFilterManager.class)) {
                        try {
                            DataFilterManager.enabled = true;
                            DataFilterManager.INSTANCE.initialize();
                        } catch (Throwable th2) {
                            FensaTix.shield(DataFilterManager.class, th2);
                        }
                    }
                }
                return;
            case 13:
                if (enabled) {
                    IndexingManager indexingManager = IndexingManager.INSTANCE;
                    if (!FensaTix.isShielded(IndexingManager.class)) {
                        try {
                            J_2.M(new IndexedRunnable(14));
                        } catch (Throwable th3) {
                            FensaTix.shield(IndexingManager.class, th3);
                        }
                    }
                }
                return;
            case 14:
                if (enabled) {
                    EventRulesManager eventRulesManager = EventRulesManager.INSTANCE;
                    if (!FensaTix.isShielded(EventRulesManager.class)) {
                        try {
                            EventRulesManager.enabled = true;
                            EventRulesManager.INSTANCE.initialize();
                        } catch (Throwable th4) {
                            FensaTix.shield(EventRulesManager.class, th4);
                        }
                    }
                }
                return;
            case 15:
                if (enabled) {
                    TrackingManager trackingManager = TrackingManager.INSTANCE;
                    if (!FensaTix.isShielded(TrackingManager.class)) {
                        try {
                            TrackingManager.enabled.set(true);
                            TrackingManager.start();
                        } catch (Throwable th5) {
                            FensaTix.shield(TrackingManager.class, th5);
                        }
                    }
                }
                return;
            case 16:
                if (enabled) {
                    ModeManager modeManager = ModeManager.INSTANCE;
                    if (!FensaTix.isShielded(ModeManager.class)) {
                        try {
                            ModeManager.enabled = true;
                            ModeManager.INSTANCE.load();
                        } catch (Throwable th6) {
                            FensaTix.shield(ModeManager.class, th6);
                        }
                    }
                }
                return;
            case 17:
                // The shielding has two levels. The inner one guards reading the rules from the
                // app settings against the INSTANCE, and the outer one guards the class, so a
                // failed settings read still lets the null check on rules run.
                if (enabled && !FensaTix.isShielded(RemoteRulesManager.class)) {
                    try {
                        RemoteRulesManager remoteRulesManager = RemoteRulesManager.INSTANCE;
                        if (!FensaTix.isShielded(remoteRulesManager)) {
                            try {
                                com.facebook.internal.w_2 settingsManager = com.facebook.internal.w_2.a;
                                u_2 appSettings = com.facebook.internal.w_2.h(com.facebook.p_2.b(), false);
                                // Null settings leave rules unchanged, so whether this enables the
                                // manager depends on whatever rules already held.
                                if (appSettings != null) {
                                    RemoteRulesManager.rules = appSettings.o;
                                }
                            } catch (Throwable th7) {
                                FensaTix.shield(remoteRulesManager, th7);
                            }
                        }
                        // The manager is enabled only once rules are non-null, and this branch
                        // never sets it back to false.
                        if (RemoteRulesManager.rules != null) {
                            RemoteRulesManager.enabled = true;
                        }
                        return;
                    } catch (Throwable th8) {
                        FensaTix.shield(RemoteRulesManager.class, th8);
                        return;
                    }
                }
                return;
            case 18:
                if (enabled) {
                    SetFilterManager setFilterManager = SetFilterManager.INSTANCE;
                    if (!FensaTix.isShielded(SetFilterManager.class)) {
                        try {
                            SetFilterManager setFilterManager2 = SetFilterManager.INSTANCE;
                            if (!FensaTix.isShielded(setFilterManager2)) {
                                try {
                                    com.facebook.internal.w_2 settingsManager2 = com.facebook.internal.w_2.a;
                                    u_2 appSettings2 = com.facebook.internal.w_2.h(com.facebook.p_2.b(), false);
                                    if (appSettings2 != null) {
                                        // J_2.f may return null, in which case items keeps its
                                        // earlier value instead of being cleared.
                                        HashSet hashSet = J_2.f(appSettings2.q);
                                        if (hashSet != null) {
                                            SetFilterManager.items = hashSet;
                                        }
                                    }
                                } catch (Throwable th9) {
                                    FensaTix.shield(setFilterManager2, th9);
                                }
                            }
                            HashSet hashSet2 = SetFilterManager.items;
                            // A null or empty set leaves SetFilterManager.enabled as it was, and
                            // only a set with at least one item switches it on.
                            if (hashSet2 != null && !hashSet2.isEmpty()) {
                                SetFilterManager.enabled = true;
                            }
                        } catch (Throwable th10) {
                            FensaTix.shield(SetFilterManager.class, th10);
                        }
                    }
                }
                return;
            case 19:
                if (enabled) {
                    EventFilterManager eventFilterManager = EventFilterManager.INSTANCE;
                    if (!FensaTix.isShielded(EventFilterManager.class)) {
                        try {
                            EventFilterManager.INSTANCE.load();
                            // The flag is set only when load left at least one entry; an empty
                            // list leaves the flag unchanged.
                            if (!EventFilterManager.entries.isEmpty()) {
                                EventFilterManager.enabled = true;
                            }
                        } catch (Throwable th11) {
                            FensaTix.shield(EventFilterManager.class, th11);
                        }
                    }
                }
                return;
            case 20:
                if (enabled) {
                    ParamFilterManager paramFilterManager = ParamFilterManager.INSTANCE;
                    if (!FensaTix.isShielded(ParamFilterManager.class)) {
                        try {
                            ParamFilterManager.INSTANCE.load();
                            HashSet hashSet3 = ParamFilterManager.params;
                            // Unlike the other filters, this one is switched off explicitly. It
                            // becomes false only when params and paramsByEvent are both null or
                            // empty, and true when either holds anything; e.g. empty params with
                            // one entry in paramsByEvent give true.
                            if (hashSet3 == null || hashSet3.isEmpty()) {
                                HashMap map = ParamFilterManager.paramsByEvent;
                                if (map == null || map.isEmpty()) {
                                    ParamFilterManager.enabled = false;
                                    return;
                                }
                            }
                            ParamFilterManager.enabled = true;
                        } catch (Throwable th12) {
                            FensaTix.shield(ParamFilterManager.class, th12);
                        }
                    }
                }
                return;
            case 21:
                String tag = LoggingConstants.TAG;
                // This is the only branch of b() that acts on false: true sets
                // ViewTrackingManager.enabled, and false clears it, each behind the same shield
                // check.
                if (enabled) {
                    ViewTrackingManager viewTrackingManager = ViewTrackingManager.INSTANCE;
                    if (!FensaTix.isShielded(ViewTrackingManager.class)) {
                        try {
                            ViewTrackingManager.enabled.set(true);
                            return;
                        } catch (Throwable th13) {
                            FensaTix.shield(ViewTrackingManager.class, th13);
                            return;
                        }
                    }
                    return;
                }
                ViewTrackingManager viewTrackingManager2 = ViewTrackingManager.INSTANCE;
                if (!FensaTix.isShielded(ViewTrackingManager.class)) {
                    try {
                        ViewTrackingManager.enabled.set(false);
                        return;
                    } catch (Throwable th14) {
                        FensaTix.shield(ViewTrackingManager.class, th14);
                        return;
                    }
                }
                return;
            case 22:
                enableCrashHandling(enabled);
                return;
            case 23:
                com.facebook.p_2 sdk7 = com.facebook.p_2.a;
                // Error reports are collected only when the flag is true, I_2.c() is true and
                // J_2.y() is false, the same guard the crash-report upload uses.
                if (enabled && I_2.c() && !J_2.y()) {
                    File reportDir = o_2.c();
                    File[] reportFiles = reportDir == null ? new File[0] : reportDir.listFiles(new H_2(4));
                    ArrayList arrayList = new ArrayList();
                    for (File file2 : reportFiles) {
                        ErrorReportData errorReport = new ErrorReportData();
                        String name = file2.getName();
                        errorReport.filename = name;
                        JSONObject reportJson = o_2.k(name);
                        if (reportJson != null) {
                            // A report is kept only when its message is non-null and its timestamp
                            // is set. An absent error_message gives null and drops the file, and a
                            // file for which o_2.k returns null gets neither value from this code.
                            errorReport.timestamp = reportJson.optLong("timestamp", 0L);
                            errorReport.errorMessage = reportJson.optString("error_message", null);
                        }
                        if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                            arrayList.add(errorReport);
                        }
                    }
                    // The list is sorted with IndexedComparator(11) before it is trimmed, so that
                    // order decides which reports fall past the limit.
                    CollectionUtils.sortWith(arrayList, new IndexedComparator(11));
                    JSONArray jSONArray = new JSONArray();
                    // At most 1000 reports are put in the array; e.g. 1500 kept reports give
                    // indexes 0 to 999. The e_2 callback still receives the full list, not only
                    // the trimmed part.
                    int iMin2 = Math.min(arrayList.size(), 1000);
                    while (iMin < iMin2) {
                        jSONArray.put(arrayList.get(iMin));
                        iMin++;
                    }
                    o_2.m("error_reports", jSONArray, new com.facebook.e_2(arrayList, 4));
                    return;
                }
                return;
            // Every variant not listed above, including 24 from variant 5's registration, runs the
            // ANR setup when the flag is true.
            default:
                if (enabled) {
                    Class<AnrReportSender> cls3 = AnrReportSender.class;
                    // The class lock and getAndSet on anrStarted together make the report send and
                    // the detector schedule happen at most once per process, even when several
                    // callbacks arrive together.
                    synchronized (cls3) {
                        if (!FensaTix.isShielded(cls3)) {
                            try {
                                if (!anrStarted.getAndSet(true)) {
                                    com.facebook.p_2 sdk8 = com.facebook.p_2.a;
                                    if (I_2.c()) {
                                        AnrReportSender.sendAnrReports();
                                    }
                                    boolean zIsShielded = FensaTix.isShielded(AnrDetector.class);
                                    if (!zIsShielded) {
                                        try {
                                            // The throttle task starts at once and then runs with
                                            // 500 ms between the end of one run and the start of
                                            // the next, as scheduleWithFixedDelay does. If
                                            // scheduling throws, only AnrDetector is shielded, and
                                            // anrStarted stays true, so this branch does not try
                                            // again.
                                            AnrDetector.executor.scheduleWithFixedDelay(AnrDetector.throttle, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th15) {
                                            FensaTix.shield(AnrDetector.class, th15);
                                        }
                                    }
                                }
                            } catch (Throwable th16) {
                                FensaTix.shield(cls3, th16);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public void onResult(boolean allGranted, List arrayList, List arrayList2) {
        // Variant 2 (camera) and the others (text scanner) ignore the result.
    }

    @Override // errors.ErrorListener
    public void onError(Object error) {
        // The watermark screen ignores the error.
    }

    @Override // transport.api.FailureListener
    public void onError(Exception exc) {
    }

    @Override // callback.IntCallback
    public void onValue(int value) {
        // The protect screen's document loader ignores the page count.
    }
}
