/*
 * Bundles many unrelated short callbacks into one Runnable: the constructor stores an integer
 * kind, a target and an argument, and run() switches on kind, casts the two objects to the types
 * that branch expects and performs one action. Branches deliver a font, finish a fragment
 * transition, report strict-mode violations, notify Room tables, link or cancel WorkManager
 * futures, notify constraint listeners, dismiss a dialog, signal a billing timeout, update views,
 * and drive Facebook SDK install pings, token refresh and app-event queuing. The only state is the
 * three final fields, and any throwable raised in a branch leaves run() unchanged through
 * sneakyThrow.
 */
package R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.strictmode.Violation;
import androidx.fragment.app.t0_2;
import workrunner.ConstraintTrackingWorker;

import appeventsutil.ActivityType;
import appeventsutil.GraphPayloadBuilder;

import app.ads4.BillingManager;

import app.binding.Pdf2DocBinding;

import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.AppButton;
import com.dranoren.digitalsignaturemaker.documentviewer.ZipActivity;
import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaUtils;
import com.facebook.FacebookException;
import com.facebook.p_2;
import com.facebook.y_2;
import com.facebook.z_2;

import androidx.work.impl.constraints.ConstraintListener;

import app.fensatix.FensaTix;

import dialogs.DialogHolder;

import eventstore.EventCollection;

import executors.SerialTaskExecutor;
import executors.SwitchRunnable;

import fbsettings.SettingsLoader;

import androidx.core.content.res.ResourcesCompat;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import app.invalidation.InvalidationTracker;

import app.billinglistener.BillingCallback;
import app.listeners2.OpenRequest;

import tokenrefresh.ScaleDetector;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import workcontrol.TokenManager;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;
import workrunner.WorkerRunner;

import workutils.ForegroundRunnable;

import zipviewer.ZipFragmentHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several small tasks, selected by {@code kind}, on a target with one argument. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes; values with no case of their own, such as 3 or 27, fall
     * through to the default branch, which casts target and argument to com.facebook.appevents.b_2
     * and u_2.
     */
    public final int kind;
    /**
     * Receiver of the selected action; each branch casts it to its own type, so a value that does
     * not match kind fails with ClassCastException inside run().
     */
    public final Object target;
    /**
     * Second input, cast per branch like target; some branches read only one of the two, for
     * example kind 5 ignores target and kind 24 only passes argument to FormulaUtils.consume.
     */
    public final Object argument;

    /**
     * Stores the three values as given with no checks; nothing is validated until run() casts
     * them.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Handles kind 6. The tables array is copied with Arrays.copyOf before it reaches the Room
     * tracker held in client.config, so the tracker gets its own array and later changes to the
     * caller's array do not reach it; both null checks throw before any notification if an input
     * is null.
     */
    private final void notifyTables() {
        InvalidationTracker client = (InvalidationTracker) target;
        String[] tables = (String[]) argument;
        Intrinsics.checkNotNullParameter(client, "this$0");
        Intrinsics.checkNotNullParameter(tables, "$tables");
        androidx.room.InvalidationTracker tracker = client.config;
        String[] tableNames = Arrays.copyOf(tables, tables.length);
        Intrinsics.checkNotNullParameter(tableNames, "tables");
        // Observers in this process are notified of the tables; remote ones through their own
        // process.
        tracker.notifyObserversByTableNames(tableNames);
    }

    /**
     * Handles kind 12. The whole check-and-complete runs while holding the monitor of worker.d, so
     * other code synchronized on that object cannot run between the read of worker.e and the
     * completion of worker.f; when worker.e is false, worker.f follows innerFuture and finishes
     * with whatever innerFuture produces.
     */
    private final void completeInnerFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        ListenableFuture innerFuture = (ListenableFuture) argument;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
        synchronized (worker.d) {
            // When worker.e is true, the future is completed with a retry result and innerFuture is
            // never chained.
            if (worker.e) {
                SettableFuture future = worker.f;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.set(androidx.work.ListenableWorker.Result.retry());
            } else {
                worker.f.setFuture(innerFuture);
            }
        }
    }

    @Override
    public final void run() {
        // Every branch returns on its own; the surrounding try only hands any throwable to
        // sneakyThrow, which rethrows the same object, so callers see the original exception type
        // rather than a wrapper.
        try {
            switch (kind) {
                case 1:
                    ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                    return;
                case 2:
                    {
                        androidx.fragment.app.g_2 transitionInfo = (androidx.fragment.app.h_2) target;
                        t0_2 operation = (t0_2) argument;
                        Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                        Intrinsics.checkNotNullParameter(operation, "$operation");
                        transitionInfo.a();
                        // The verbose message is built only when the FragmentManager tag is
                        // loggable at level 2, Log.VERBOSE, so no string concatenation happens
                        // otherwise.
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                        }
                        return;
                    }
                case 4:
                    {
                        String fragmentClassName = (String) target;
                        Violation violation = (Violation) argument;
                        Intrinsics.checkNotNullParameter(violation, "$violation");
                        // Kind 4 logs the violation with the fragment class name from target and
                        // then throws it; the outer catch passes it to sneakyThrow, so it leaves
                        // run() as the same Violation object.
                        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentClassName, violation);
                        throw violation;
                    }
                case 5:
                    {
                        Context context = (Context) argument;
                        // From API 28 the main-looper handler comes from
                        // Handler.createAsync; older versions use a plain Handler.
                        Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper());
                        // nextInt(Math.max(1000, 1)) is nextInt(1000), giving 0 to 999, so with
                        // the added 5000 the SwitchRunnable runs between 5000 and 5999 ms later; a
                        // draw of 250 gives a delay of 5250 ms.
                        int delay = new Random().nextInt(Math.max(1000, 1));
                        handler.postDelayed(new SwitchRunnable(context, 2), delay + 5000);
                        return;
                    }
                case 6:
                    notifyTables();
                    return;
                case 7:
                    {
                        Runnable command = (Runnable) target;
                        SerialTaskExecutor executor = (SerialTaskExecutor) argument;
                        Intrinsics.checkNotNullParameter(command, "$command");
                        Intrinsics.checkNotNullParameter(executor, "this$0");
                        // The finally makes scheduleNext run even when command throws, so the
                        // executor still moves on to its next task; the exception then continues
                        // out of run() after that scheduling.
                        try {
                            command.run();
                        } finally {
                            executor.scheduleNext();
                        }
                        return;
                    }
                case 8:
                    {
                        WorkerRunner runner = (WorkerRunner) target;
                        Future future = (ListenableFuture) argument;
                        // Cancellation flows one way: when the runner's workerResultFuture has
                        // been cancelled, the argument future is cancelled with interruption
                        // allowed; otherwise this branch does nothing.
                        if (runner.workerResultFuture.isCancelled()) {
                            future.cancel(true);
                        }
                        return;
                    }
                case 9:
                    {
                        TokenManager manager = (TokenManager) target;
                        StartStopToken token = (StartStopToken) argument;
                        Intrinsics.checkNotNullParameter(manager, "this$0");
                        Intrinsics.checkNotNullParameter(token, "$token");
                        ((WorkLauncher) manager.launcher).stopWork(token, 3);
                        return;
                    }
                case 10:
                    {
                        List listenersList = (List) target;
                        ConstraintTracker tracker = (ConstraintTracker) argument;
                        Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                        Intrinsics.checkNotNullParameter(tracker, "this$0");
                        // Listeners are called in list order on whatever thread runs this
                        // Runnable; one that throws stops the loop, and later listeners are not
                        // called.
                        for (ConstraintListener listener : (List<ConstraintListener>) listenersList) {
                            // tracker.getState() is read again for each listener, so all
                            // listeners see the state at the moment they are called.
                            listener.onConstraintChanged(tracker.getState());
                        }
                        return;
                    }
                case 11:
                    {
                        ForegroundRunnable foregroundRunnable = (ForegroundRunnable) target;
                        SettableFuture foregroundFuture = (SettableFuture) argument;
                        // Kind 11 checks the foreground runnable's own future first: if it is
                        // still live, foregroundFuture is chained to the worker's
                        // getForegroundInfoAsync result and completes or fails with it; if it was
                        // cancelled, foregroundFuture is cancelled too and the worker is never
                        // asked.
                        if (!foregroundRunnable.future.isCancelled()) {
                            foregroundFuture.setFuture(foregroundRunnable.worker.getForegroundInfoAsync());
                        } else {
                            foregroundFuture.cancel(true);
                        }
                        return;
                    }
                case 12:
                    completeInnerFuture();
                    return;
                case 13:
                    {
                        DialogHolder holder = (DialogHolder) target;
                        Context context = (Context) argument;
                        Dialog dialog = holder.dialog;
                        // The dialog is dismissed only when it exists, is showing and the activity
                        // is not destroyed; && short-circuits, so a null dialog never reaches
                        // isShowing, and the cast of argument to Activity is reached only for a
                        // showing dialog.
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
                            holder.dialog.dismiss();
                        }
                        return;
                    }
                case 14:
                    {
                        BillingManager manager = (BillingManager) target;
                        BillingCallback callback = (BillingCallback) argument;
                        Log.d("PurchaseEG", "setBillingListener: timeout run ");
                        // timedOut is set before the callback runs, so code reached from
                        // onBillingTimeout already sees the manager as timed out.
                        manager.timedOut = Boolean.TRUE;
                        callback.onBillingTimeout();
                        return;
                    }
                case 15:
                    // Kinds 15 to 19 only cast target and argument and pass them to a static
                    // method of the target's class; all their work happens in that method.
                    com.applovin.exoplayer2.b.g_2.a_2.a((com.applovin.exoplayer2.b.g_2.a_2) target, (String) argument);
                    return;
                case 16:
                    com.applovin.exoplayer2.l.w_2.a((com.applovin.exoplayer2.l.w_2) target,
                            (com.applovin.exoplayer2.l.w_2.b_2) argument);
                    return;
                case 17:
                    com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) target, (String) argument);
                    return;
                case 18:
                    com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) target,
                            (com.applovin.exoplayer2.m.o_2) argument);
                    return;
                case 19:
                    com.applovin.exoplayer2.m.n_2.a_2.g((com.applovin.exoplayer2.m.n_2.a_2) target, (Exception) argument);
                    return;
                case 20:
                    {
                        OpenRequest helper = (OpenRequest) target;
                        Throwable error = (Exception) argument;
                        Intrinsics.checkNotNullParameter(helper, "this$0");
                        Intrinsics.checkNotNullParameter(error, "$e");
                        String message = error.getMessage();
                        // The exception's getMessage() text is shown as a short toast on
                        // helper.context; the exception itself is not rethrown.
                        Toast.makeText(helper.context, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                case 21:
                    {
                        Pdf2DocActivity activity = (Pdf2DocActivity) target;
                        JSONObject response = (JSONObject) argument;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        Pdf2DocBinding binding = activity.getBinding();
                        // JSONObject.get throws JSONException when the response has no "message"
                        // key, and that exception leaves run() through the outer catch; toString()
                        // turns any stored value, such as a number, into text.
                        String message = response.get("message").toString();
                        binding.messageView.setText(message);
                        return;
                    }
                case 22:
                    {
                        AppButton button = (AppButton) target;
                        Drawable icon = (Drawable) argument;
                        Intrinsics.checkNotNullParameter(button, "this$0");
                        // Integer division centres the icon horizontally: a button 300 px wide
                        // with a 48 px icon gives (300 - 48) / 2 = 126 px of left padding.
                        int leftPadding = (button.getMeasuredWidth() - icon.getIntrinsicWidth()) / 2;
                        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        // The top padding is the negated sum of drawableSpacing and textHeight
                        // halved, truncated toward zero: spacing 8 and text height 41 give -49 / 2
                        // = -24; right and bottom padding are set to 0.
                        button.setPadding(leftPadding, -(button.drawableSpacing + button.textHeight) / 2, 0, 0);
                        return;
                    }
                case 23:
                    {
                        ZipFragmentHost host = (ZipFragmentHost) target;
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) argument;
                        androidx.fragment.app.FragmentManager fragmentManager = ((ZipActivity) host.activity).getSupportFragmentManager();
                        // commitAllowingStateLoss lets the add go through even after the activity
                        // has saved its state, at the cost of the change being lost if that saved
                        // state is restored; the fragment goes into the container with the given
                        // resource id.
                        fragmentManager.beginTransaction().add(2131362855, fragment).commitAllowingStateLoss();
                        return;
                    }
                case 24:
                    {
                        com.facebook.g_2 tokenManager = (com.facebook.g_2) target;
                        FormulaUtils.consume(argument);
                        Intrinsics.checkNotNullParameter(tokenManager, "this$0");
                        tokenManager.a();
                        return;
                    }
                case 25:
                    {
                        Context applicationContext = (Context) target;
                        String applicationId = (String) argument;
                        Intrinsics.checkNotNullParameter(applicationContext, "$applicationContext");
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        p_2 sdk = p_2.a;
                        // When FensaTix has shielded the SDK object, no install ping is
                        // attempted.
                        if (!FensaTix.isShielded(sdk)) {
                            try {
                                com.facebook.internal.c_2 identifiers = SettingsLoader.getAttributionIdentifiers(applicationContext);
                                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking",
                                        0);
                                // With an applicationId of "123" the preference key is "ping123"
                                // and the graph path below is "123/activities"; a stored 0, the
                                // default for a missing key, means no install ping has been
                                // recorded yet.
                                String pingKey = Intrinsics.stringPlus("ping", applicationId);
                                long lastPing = sharedPreferences.getLong(pingKey, 0L);
                                JSONObject payload;
                                try {
                                    payload = GraphPayloadBuilder.build(ActivityType.MOBILE_INSTALL_EVENT, identifiers,
                                            com.facebook.appevents.k_2.b.d0(applicationContext), p_2.g(applicationContext), applicationContext);
                                } catch (JSONException jsonError) {
                                    // A JSONException while building the payload is rethrown as
                                    // FacebookException, which the catch clauses at the end of
                                    // this branch then handle, so it does not leave run().
                                    throw new FacebookException("An error occurred while publishing install.", jsonError);
                                }
                                String graphPath = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                                // The request is built on every run that gets this far, but
                                // because of && below, request.c() is called only when no ping
                                // time is stored yet; once a time is saved, later runs skip that
                                // call.
                                com.facebook.v_2 request = com.facebook.v_2.newPostRequest(null, graphPath, payload, null);
                                // Only the first successful install ping is recorded
                                if (lastPing == 0L && request.c().c == null) {
                                    // The stored value is the current time in milliseconds,
                                    // written with apply(), which saves it asynchronously; a log
                                    // line under APP_EVENTS then notes the install.
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putLong(pingKey, System.currentTimeMillis());
                                    editor.apply();
                                    SettingsLoader.log(com.facebook.B_2.APP_EVENTS, "com.facebook.p",
                                            "MOBILE_APP_INSTALL has been logged");
                                }
                            } catch (Exception ignored) {
                                // publishing the install is best effort
                            } catch (Throwable failure) {
                                // Only throwables that are not Exceptions, such as Errors, reach
                                // FensaTix here.
                                FensaTix.shield(sdk, failure);
                            }
                        }
                        return;
                    }
                case 26:
                    {
                        // Kind 26 first hands each callback in callbacks the response paired with
                        // it, in list order; a null pair.second makes checkNotNullExpressionValue
                        // throw before the later callbacks run.
                        ArrayList callbacks = (ArrayList) target;
                        y_2 requests = (y_2) argument;
                        Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                        Intrinsics.checkNotNullParameter(requests, "$requests");
                        for (Pair pair : (ArrayList<Pair>) callbacks) {
                            com.facebook.r_2 callback = (com.facebook.r_2) pair.first;
                            Object response = pair.second;
                            Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                            callback.a((z_2) response);
                        }
                        // Each entry of requests.f is then cast to com.facebook.f_2 and the values
                        // it holds are read out; an entry of any other type fails that cast.
                        for (com.facebook.x_2 batchCallback : (ArrayList<com.facebook.x_2>) requests.f) {
                            com.facebook.f_2 refreshCallback = (com.facebook.f_2) batchCallback;
                            com.facebook.b_2 oldToken = refreshCallback.b;
                            ScaleDetector refreshResult = refreshCallback.a;
                            Intrinsics.checkNotNullParameter(refreshResult, "$refreshResult");
                            AtomicBoolean permissionsCallSucceeded = refreshCallback.c;
                            Intrinsics.checkNotNullParameter(permissionsCallSucceeded, "$permissionsCallSucceeded");
                            Set permissions = refreshCallback.d;
                            Intrinsics.checkNotNullParameter(permissions, "$permissions");
                            Set declinedPermissions = refreshCallback.e;
                            Intrinsics.checkNotNullParameter(declinedPermissions, "$declinedPermissions");
                            Set expiredPermissions = refreshCallback.f;
                            Intrinsics.checkNotNullParameter(expiredPermissions, "$expiredPermissions");
                            com.facebook.g_2 tokenManager = refreshCallback.g;
                            Intrinsics.checkNotNullParameter(tokenManager, "this$0");
                            AtomicBoolean refreshing = tokenManager.d;
                            String accessToken = (String) refreshResult.accessToken;
                            int expiresAt = refreshResult.expiresAt;
                            Long dataAccessExpirationTime = (Long) refreshResult.dataAccessExpirationTime;
                            String graphDomain = (String) refreshResult.graphDomain;
                            // The finally sets refreshing to false for every entry, including
                            // those skipped by continue, because continue inside a try still runs
                            // its finally.
                            try {
                                com.facebook.g_2 managerCompanion = com.facebook.g_2.getInstance();
                                if (managerCompanion.c == null) {
                                    continue;
                                }
                                com.facebook.b_2 currentToken = managerCompanion.c;
                                // Skip if the current token belongs to another user
                                if (!Intrinsics.areEqual(currentToken == null ? null : currentToken.k, oldToken.k)) {
                                    continue;
                                }
                                // A new value is built only when the permissions call succeeded, a
                                // new access token arrived or expiresAt is non-zero; with none of
                                // these, managerCompanion.c is left unchanged.
                                if (permissionsCallSucceeded.get() || accessToken != null || expiresAt != 0) {
                                    Date expires = oldToken.c;
                                    // expiresAt is in seconds and is widened by 1000L before
                                    // multiplying, so 2,000,000,000 becomes 2,000,000,000,000 ms
                                    // without int overflow; expiresIn is added to the current time
                                    // instead, so 3600 gives now plus 3,600,000 ms, and with both
                                    // 0 oldToken.c is kept.
                                    if (refreshResult.expiresAt != 0) {
                                        expires = new Date(refreshResult.expiresAt * 1000L);
                                    } else if (refreshResult.expiresIn != 0) {
                                        long now = new Date().getTime();
                                        expires = new Date(refreshResult.expiresIn * 1000L + now);
                                    }
                                    com.facebook.b_2 newToken;
                                    // Each field falls back to oldToken's value when the refresh
                                    // gave nothing: the access token when accessToken is null, the
                                    // three permission sets unless permissionsCallSucceeded is
                                    // true, the data access time when it is null (otherwise
                                    // seconds times 1000), and the graph domain when it is null;
                                    // the current time goes in as a new Date().
                                    newToken = new com.facebook.b_2(accessToken == null ? oldToken.g : accessToken, oldToken.j, oldToken.k,
                                            (Collection) (!permissionsCallSucceeded.get() ? oldToken.d : permissions),
                                            (Collection) (!permissionsCallSucceeded.get() ? oldToken.e : declinedPermissions),
                                            (Collection) (!permissionsCallSucceeded.get() ? oldToken.f : expiredPermissions), oldToken.h, expires, new Date(),
                                            dataAccessExpirationTime != null ? new Date(dataAccessExpirationTime.longValue() * 1000L) : oldToken.l,
                                            graphDomain == null ? oldToken.m : graphDomain);
                                    managerCompanion.c(newToken, true);
                                }
                            } finally {
                                refreshing.set(false);
                            }
                        }
                        return;
                    }
                case 28:
                    {
                        com.facebook.appevents.b_2 accessTokenAppId = (com.facebook.appevents.b_2) target;
                        com.facebook.appevents.e_2 appEvent = (com.facebook.appevents.e_2) argument;
                        if (!FensaTix.isShielded(com.facebook.appevents.h_2.class)) {
                            try {
                                Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                                Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                                EventCollection collection = com.facebook.appevents.h_2.a;
                                // Adding the event holds the collection's monitor; the event is
                                // dropped when getEventsFor returns null for this
                                // accessTokenAppId. The count checked below is read after the
                                // monitor is released.
                                synchronized (collection) {
                                    com.facebook.appevents.u_2 events = collection.getEventsFor(accessTokenAppId);
                                    if (events != null) {
                                        events.a(appEvent);
                                    }
                                }
                                // Flush right away past the threshold, otherwise schedule a delayed flush
                                if (com.facebook.appevents.k_2.b.h0() != com.facebook.appevents.j_2.EXPLICIT_ONLY
                                        && com.facebook.appevents.h_2.a.eventCount() > 100) {
                                    // The immediate path needs both a flush behaviour other than
                                    // EXPLICIT_ONLY and more than 100 events, so 101 events
                                    // trigger it and 100 do not.
                                    com.facebook.appevents.h_2.d(com.facebook.appevents.p_2.EVENT_THRESHOLD);
                                } else if (com.facebook.appevents.h_2.c == null) {
                                    // h_2.d is scheduled on h_2.b 15 seconds out only when h_2.c
                                    // is null, and the result is stored there, so while h_2.c is
                                    // non-null further calls make no new schedule.
                                    com.facebook.appevents.h_2.c = com.facebook.appevents.h_2.b.schedule(com.facebook.appevents.h_2.d,
                                            15L, TimeUnit.SECONDS);
                                }
                            } catch (Throwable failure) {
                                // Any throwable in this branch, including a failed null check, is
                                // passed to FensaTix.shield instead of leaving run().
                                FensaTix.shield(com.facebook.appevents.h_2.class, failure);
                            }
                        }
                        return;
                    }
                default:
                    {
                        // Every kind not matched by an earlier case ends up here and is cast as
                        // below, so it fails with ClassCastException unless its objects have these
                        // types.
                        com.facebook.appevents.b_2 accessTokenAppId = (com.facebook.appevents.b_2) target;
                        com.facebook.appevents.u_2 appEvents = (com.facebook.appevents.u_2) argument;
                        // When FensaTix has shielded h_2, nothing is sent; a failure inside is
                        // reported to FensaTix, not rethrown.
                        if (!FensaTix.isShielded(com.facebook.appevents.h_2.class)) {
                            try {
                                Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                                Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                                com.facebook.appevents.i_2.u(accessTokenAppId, appEvents);
                            } catch (Throwable failure) {
                                FensaTix.shield(com.facebook.appevents.h_2.class, failure);
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw before the call lets the compiler see that
            // this path ends, and T is inferred as RuntimeException, so run() needs no throws
            // clause even for checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the very object passed in is thrown as is,
        // checked or not.
        throw (T) thrown;
    }
}
