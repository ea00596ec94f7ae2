/*
 * Bundles many small deferred actions into one Runnable. The constructor stores an integer
 * selector and three untyped values. run() switches on the selector, casts the values to the types
 * that branch expects, and performs the action. Branches register listeners, answer camera surface
 * requests, swap LiveData observers, load an emoji font, step fragment transitions, settle work
 * executions, update splash screen views, report login results, and forward values to static
 * helpers. All four fields are final, so each instance's branch and inputs are fixed when it is
 * built.
 */
package app.callbacks;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import androidx.camera.core.ProcessingException;

import app.base.ExecutionListener;
import app.base.WorkExecution;
import app.base.WorkScheduler;
import app.binding.ProgressOverlayBinding;
import app.camera.SurfaceRequest;
import app.camera.engine.FileListAdapter;
import app.dialogs.PermissionDialog;
import app.doc2pdf.progress.ProgressSessionCallbacks;
import app.doc2pdf.progress.ProgressSessionState;
import app.emoji.EmojiInitRequest;
import app.emoji.FontProviderHolder;
import app.emoji.FontRequestWorker;
import app.emoji.FontResultCallback;
import app.fonts.FontProviderRegistry;
import app.function.ErrorConsumer;
import app.invalidation.SupportDelegateBase;
import app.loading.EmojiLoadCallback;
import app.pdf.util.PdfResource;
import app.pdf.util.SurfaceTransform;
import app.pdf.util.ToggleRunnable;
import app.preview.PreviewView;
import app.preview.SurfaceViewImpl;
import app.results.ResultListener;
import app.results.ResultObserver;
import kotlin.jvm.internal.Intrinsics;
import app.support.EntryDispatcher;
import app.support.TaggedHolder;
import app.support.WorkGenerationalId;
import app.util.CoreUtils;

import com.dranoren.digitalsignaturemaker.Activities.SplashActivity;
import com.documentreader.docxreader.xs.fc.hssf.formula.Checks;
import com.facebook.FacebookException;
import com.facebook.FacebookServiceException;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs one of several small callbacks, chosen by {@code classId}, with up to three captured values.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value without its own case, such as 2 or 22, falls through
     * to the default branch.
     */
    public final int classId;
    /**
     * Captured values in positional order. Their expected types depend on classId, and a wrong
     * type shows up only as a ClassCastException when run() casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Only stores its arguments, with no type or null checks, so every failure is deferred to
     * run().
     */
    public DispatchRunnable(int classId, Object first, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shares one thread pool between the font loader and the result callback. That pool is shut
     * down here only when setup or the load call throws.
     */
    private final void initEmojiFont() {
        final EmojiLoadCallback emojiLoadCallback = (EmojiLoadCallback) this.second;
        final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
        final EmojiInitRequest emojiInitRequest = (EmojiInitRequest) this.first;
        // Dereferences the request before the try block, so a null request throws
        // NullPointerException directly instead of reaching onFailed.
        emojiInitRequest.getClass();
        try {
            final FontProviderHolder fontProviderHolder = FontProviderRegistry.create(emojiInitRequest.context);
            // A missing provider is thrown inside the try, so it is reported through onFailed and
            // also shuts the pool down.
            if (fontProviderHolder == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            final FontRequestWorker fontRequestWorker = (FontRequestWorker) fontProviderHolder.loader;
            // Sets the worker's executor under the worker's own lock before load() is called, so
            // the load sees this pool.
            synchronized (fontRequestWorker.lock) {
                fontRequestWorker.executor = threadPoolExecutor;
            }
            fontProviderHolder.loader.load(new FontResultCallback(emojiLoadCallback, threadPoolExecutor));
        } catch (final Throwable throwable) {
            emojiLoadCallback.onFailed(throwable);
            threadPoolExecutor.shutdown();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                // Registers the listener in two places. Adding it to the set is a no-op for a
                // duplicate, but the map put replaces the executor, so registering it again with
                // executor B keeps one entry that now runs on B.
                final FileListAdapter adapter = (FileListAdapter) this.first;
                final Executor executor = (Executor) this.second;
                final ResultListener resultListener = (ResultListener) this.third;
                final ListenerRegistry registry = adapter.listenerRegistry;
                final Set set = (Set) registry.listeners;
                set.add(resultListener);
                final Map map = (Map) registry.executors;
                map.put(resultListener, executor);
                return;
            case 1:
                ProgressSessionCallbacks.onSurfacePrepared((CameraCaptureSession.StateCallback) ((ProgressSessionState) this.first).callback, (CameraCaptureSession) this.second, (Surface) this.third);
                return;
            case 3:
                PermissionDialog permissionDialog = (PermissionDialog) this.first;
                ResultObserver previousObserver = (ResultObserver) this.second;
                ResultObserver nextObserver = (ResultObserver) this.third;
                // A null previous observer means there is nothing to detach. The new observer is
                // then attached with observeForever, so it stays active until it is explicitly
                // removed.
                if (previousObserver != null) {
                    ((androidx.lifecycle.LiveData) permissionDialog.liveData).removeObserver(previousObserver);
                }
                ((androidx.lifecycle.LiveData) permissionDialog.liveData).observeForever(nextObserver);
                return;
            case 4:
                ToggleRunnable toggleRunnable = (ToggleRunnable) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                // Reads the flag once at run time, so exactly one of the two runnables executes.
                if (toggleRunnable.active) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 5:
                TaggedHolder taggedHolder = (TaggedHolder) this.first;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.third;
                taggedHolder.getClass();
                try {
                    if (false) {
                        throw (ProcessingException) null;
                    }
                    // If verification throws ProcessingException, the holder's ErrorConsumer
                    // receives it first and only then is the completer's future failed with the
                    // same exception.
                    Checks.verify(taggedHolder.secondary);
                } catch (ProcessingException processingException) {
                    ((ErrorConsumer) taggedHolder.tertiary).accept(processingException);
                    completer.setException(processingException);
                    return;
                }
                throw null;
            case 6:
                EntryDispatcher entryDispatcher = (EntryDispatcher) this.first;
                PdfResource pdfResource = (PdfResource) this.second;
                Map.Entry entry = (Map.Entry) this.third;
                entryDispatcher.dispatch(pdfResource, entry);
                return;
            case 7:
                PreviewView previewView = (PreviewView) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                SurfaceTransform surfaceTransform = (SurfaceTransform) this.third;
                SurfaceViewImpl surfaceViewImpl = previewView.surfaceViewImpl;
                // Clears any earlier request before handling the new one, in both the skip branch
                // and the normal branch.
                surfaceViewImpl.cancelPreviousRequest();
                // The skip flag is one-shot. It is reset here, so only the first request after it
                // was set is declined and completed as cancelled with a null value.
                if (surfaceViewImpl.skipNextRequest) {
                    surfaceViewImpl.skipNextRequest = false;
                    surfaceRequest.willNotProvideSurface();
                    surfaceRequest.cancellationCompleter.set(null);
                } else {
                    surfaceViewImpl.surfaceRequest = surfaceRequest;
                    surfaceViewImpl.surfaceTransform = surfaceTransform;
                    Size targetSize = surfaceRequest.resolution;
                    surfaceViewImpl.targetSize = targetSize;
                    // The new request starts without a provided surface. tryToComplete() decides
                    // from the stored request and size whether it can be satisfied now.
                    surfaceViewImpl.surfaceProvided = false;
                    // When no usable surface exists yet, the holder is given the request's
                    // resolution, for example 1920 by 1080. A new surface of that size is then
                    // created, and the request is completed from it.
                    if (!surfaceViewImpl.tryToComplete()) {
                        CoreUtils.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        SurfaceView surfaceView = surfaceViewImpl.previewView.surfaceView;
                        surfaceView.getHolder().setFixedSize(targetSize.getWidth(), targetSize.getHeight());
                    }
                }
                return;
            case 8:
                initEmojiFont();
                return;
            case 9:
                List list = (List) this.first;
                androidx.fragment.app.t0_2 operation = (androidx.fragment.app.t0_2) this.second;
                androidx.fragment.app.k_2 controller = (androidx.fragment.app.k_2) this.third;
                // Intrinsics.checkNotNullParameter throws with the given name when a value is
                // null, so a null list or operation stops the branch before anything is removed.
                Intrinsics.checkNotNullParameter(list, "$awaitingContainerChanges");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // Removing the operation before calling k_2.a means a second run for the same
                // operation finds it gone and does nothing.
                if (list.contains(operation)) {
                    list.remove(operation);
                    androidx.fragment.app.k_2.a(operation);
                }
                return;
            case 10:
                androidx.fragment.app.o0_2 transitionImpl = (androidx.fragment.app.o0_2) this.first;
                View view = (View) this.second;
                Rect rect = (Rect) this.third;
                // Only impl and rect are checked; the view is passed to o0_2.g unchecked.
                Intrinsics.checkNotNullParameter(transitionImpl, "$impl");
                Intrinsics.checkNotNullParameter(rect, "$lastInEpicenterRect");
                androidx.fragment.app.o0_2.g(view, rect);
                return;
            case 11:
                androidx.fragment.app.k_2 effectsController = (androidx.fragment.app.k_2) this.first;
                View view2 = (View) this.second;
                androidx.fragment.app.f_2 animationInfo = (androidx.fragment.app.f_2) this.third;
                // The view is not checked. endViewTransition is called on the controller's field a
                // before animationInfo.a() runs.
                Intrinsics.checkNotNullParameter(effectsController, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                effectsController.a.endViewTransition(view2);
                animationInfo.a();
                return;
            case 12:
                SupportDelegateBase supportDelegateBase = (SupportDelegateBase) this.first;
                String sql = (String) this.second;
                List inputArguments = (List) this.third;
                Intrinsics.checkNotNullParameter(supportDelegateBase, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                throw null;
            case 13:
                WorkScheduler workScheduler = (WorkScheduler) this.first;
                Future future = (com.google.common.util.concurrent.ListenableFuture) this.second;
                WorkExecution workExecution = (WorkExecution) this.third;
                String tag = WorkScheduler.TAG;
                workScheduler.getClass();
                // Defaults to true, so an interrupted wait or a failed future still reports
                // reschedule as true.
                boolean reschedule = true;
                try {
                    // get() blocks until the future finishes and unboxes its Boolean result.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException interruptedException) {
                } catch (ExecutionException executionException) {
                }
                // Bookkeeping and listener notification happen under the scheduler's lock, so
                // listeners run while it is held.
                synchronized (workScheduler.lock) {
                    WorkGenerationalId workGenerationalId = CoreUtils.generationalIdOf(workExecution.workSpec);
                    String workSpecId = workGenerationalId.workSpecId;
                    // Compares by identity, so a different execution stored under the same spec id
                    // stays registered.
                    if (workScheduler.getExecution(workSpecId) == workExecution) {
                        workScheduler.removeExecution(workSpecId);
                    }
                    androidx.work.Logger.get().debug(WorkScheduler.TAG, WorkScheduler.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Every listener receives the same generational id and reschedule value, in
                    // list order.
                    Iterator it = ((ArrayList) workScheduler.listeners).iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workGenerationalId, reschedule);
                    }
                }
                return;
            case 14:
                // Cases 14 to 17 pass their three values unchanged to a static method, and the
                // casts fix the types each case accepts.
                com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) this.first, (com.applovin.exoplayer2.v_2) this.second, (com.applovin.exoplayer2.c.h_2) this.third);
                return;
            case 15:
                com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) this.first, (com.applovin.exoplayer2.d.g_2) this.second, (Exception) this.third);
                return;
            case 16:
                com.applovin.exoplayer2.h.q_2.a_2.d((com.applovin.exoplayer2.h.q_2.a_2) this.first, (com.applovin.exoplayer2.h.q_2) this.second, (com.applovin.exoplayer2.h.m_2) this.third);
                return;
            case 17:
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2) this.first, (com.applovin.exoplayer2.v_2) this.second, (com.applovin.exoplayer2.c.h_2) this.third);
                return;
            case 18:
                SpinKitView spinKitView = (SpinKitView) this.first;
                MaterialButton materialButton = (MaterialButton) this.second;
                SplashActivity splashActivity = (SplashActivity) this.third;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Swaps the spinner for the button. The progress indicator is made INVISIBLE,
                // which keeps its layout space, unlike GONE.
                spinKitView.setVisibility(View.GONE);
                materialButton.setVisibility(View.VISIBLE);
                ProgressOverlayBinding progressOverlayBinding = splashActivity.binding;
                if (progressOverlayBinding != null) {
                    progressOverlayBinding.progressIndicator.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    // An unset binding makes this helper throw, naming binding, so the return
                    // above is the only normal exit.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 19:
                com.facebook.login.b_2 loginHandler = (com.facebook.login.b_2) this.first;
                com.facebook.login.s_2 request = (com.facebook.login.s_2) this.second;
                Bundle values = (Bundle) this.third;
                Intrinsics.checkNotNullParameter(loginHandler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(values, "$values");
                // On success, o receives the values and a null error. If j or that first o call
                // throws FacebookException, o is called again with null values and the exception.
                try {
                    loginHandler.j(values, request);
                    loginHandler.o(request, values, null);
                    return;
                } catch (FacebookException facebookException) {
                    loginHandler.o(request, null, facebookException);
                    return;
                }
            case 20:
                com.facebook.login.C_2 loginMethod = (com.facebook.login.C_2) this.first;
                com.facebook.login.s_2 serviceRequest = (com.facebook.login.s_2) this.second;
                Bundle extras = (Bundle) this.third;
                Intrinsics.checkNotNullParameter(loginMethod, "this$0");
                Intrinsics.checkNotNullParameter(serviceRequest, "$request");
                Intrinsics.checkNotNullParameter(extras, "$extras");
                try {
                    // p runs only after j returns normally.
                    loginMethod.j(extras, serviceRequest);
                    loginMethod.p(extras, serviceRequest);
                    return;
                } catch (FacebookServiceException serviceException) {
                    com.facebook.n_2 requestError = serviceException.d;
                    loginMethod.o(serviceRequest, requestError.f, requestError.c(), String.valueOf(requestError.d));
                    return;
                } catch (FacebookException otherException) {
                    loginMethod.o(serviceRequest, null, otherException.getMessage(), null);
                    return;
                }
            case 21:
                // Forwards the callable, executor and completion source unchanged to Utils.e.
                Utils.e((Callable) this.first, (Executor) this.second, (TaskCompletionSource) this.third);
                return;
            default:
                // Serves every classId without its own case, reading the values as a BiConsumer, a
                // String key and a ConfigContainer.
                BiConsumer biConsumer = (BiConsumer) this.first;
                String str = (String) this.second;
                ConfigContainer configContainer = (ConfigContainer) this.third;
                ConfigGetParameterHandler.a(biConsumer, str, configContainer);
                return;
        }
    }
}
