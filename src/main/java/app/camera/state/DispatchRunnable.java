/*
 * One Runnable whose run switches on kind to act on target and payload: completing listeners,
 * counting down latches, detaching or cropping preview views, syncing renderer filter callbacks,
 * forwarding observers and events, draining a bounded dispatcher, handling posts or reporting
 * errors. The constructor fixes which field holds which object, so each case's casts must match.
 */
package app.camera.state;

import camerakit.CameraEventSink;

import app.camera.preview.PreviewSurface;
import app.camera.preview.RendererPreview;
import app.camera.preview.TexturePreviewSurface;

import com.otaliastudios.cameraview.size.AspectRatio;

import kotlin.coroutines.EmptyCoroutineContext;

import app.network.MultiDispatcher;

import app.dispatcher.BoundedDispatcher;

import app.drawing.TextureDrawer;

import app.errors.ErrorReporter;
import app.errors.ReportTarget;

import app.events.Event;
import app.events.EventRelay;

import com.otaliastudios.cameraview.filter.Filter;

import app.support.MultiPurposeHolder;

import app.jobs.Job;
import app.jobs.JobTask;

import app.navigation.NavigationCallback;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import app.posting.ActionStack;
import app.posting.PostHandler;
import app.posting.QueuedPost;

import app.queue.QueuedTask;

import app.relay.Forwarder;
import io.reactivex.Observer;

import app.apk.SignatureUtils;

import io.reactivex.ObservableSource;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.documentreader.docxreader.xs.fc.hssf.formula.TaskCompletion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DispatchRunnable  implements Runnable {

  /**
   * Selects the branch in run; a value with no case of its own falls to the default error-report
   * branch.
   */
  public final int kind;

  public final Object target;

  /**
   * Not final because case 10 replaces it with each next task it pulls from the dispatcher.
   */
  public Object payload;

  public DispatchRunnable(int kind, Object context, Object clickListener) {
    this.kind=kind;
    target = context;
    this.payload = clickListener;
  }

  /**
   * Kind 0 puts the dispatcher in payload and the task in target, the reverse of the argument
   * order, because run calls payload.onComplete(target).
   */
  public DispatchRunnable(MultiDispatcher context, Task clickListener) {
    this.kind=0;
    this.payload = context;
    this.target = clickListener;

  }

  /**
   * Kind 11 with a fresh empty ActionStack; run polls it once and throws IllegalStateException if
   * nothing was pushed before then.
   */
  public DispatchRunnable(PostHandler consumer) {
    this.kind=11;
    this.target = consumer;
    this.payload = new ActionStack();
  }

  @Override
  public final void run() {
    Object target= this.target;
    int kind= this.kind;
    int counter;
   switch (kind){
     case 0:
       ((OnCompleteListener) (this.payload)).onComplete((Task) target);
       return;
     case 1:{
       ((CountDownLatch) (this.payload)).countDown();
       return;
     }
     case 2:{
       View previewView = ((PreviewSurface) target).getView();
       ViewParent parent = previewView.getParent();
       // The view is removed only when its parent is a ViewGroup; either way the completion source
       // resolves with null so waiters continue.
       if (parent instanceof ViewGroup) {
         ((ViewGroup) parent).removeView(previewView);
       }
       ((TaskCompletionSource) (this.payload)).setResult(null);
       return;
     }
     case 3:
       {
         RendererPreview previewOutput = (RendererPreview) target;
         // A newly added callback is replayed the current texture id, when a drawer exists, and
         // the current filter, so it starts in sync without waiting for the next change.
         previewOutput.callbacks.add((NavigationCallback) this.payload);
         TextureDrawer camera = previewOutput.drawer;
         if (camera != null) {
           int cameraId = camera.texture.id;
           ((NavigationCallback) this.payload).onTexture(cameraId);
         }
         ((NavigationCallback) this.payload).onFilter(previewOutput.filter);
         return;
       }
     case 4:{
       RendererPreview previewOutput = (RendererPreview) target;
       TextureDrawer camera = previewOutput.drawer;
       // The drawer, if present, gets the filter before any callback hears of it; iterating the
       // CopyOnWriteArraySet is unaffected by callbacks added meanwhile.
       if (camera != null) {
         camera.filter = (Filter) this.payload;
       }
       for (NavigationCallback outputCallback : (CopyOnWriteArraySet<NavigationCallback>) previewOutput.callbacks) {
         outputCallback.onFilter((Filter) this.payload);
       }
       return;
     }
     case 5:{
       TexturePreviewSurface videoDetens= (TexturePreviewSurface) target;
       // While any view or content dimension is still zero no scale is applied, but payload is
       // still completed.
       if (videoDetens.contentHeight == 0 || videoDetens.contentWidth == 0 || videoDetens.viewHeight == 0
               || videoDetens.viewWidth == 0) {
         TaskCompletion.complete(this.payload);
         return;
       }
       AspectRatio viewSize = AspectRatio.of(videoDetens.viewWidth, videoDetens.viewHeight);
       AspectRatio contentSize = AspectRatio.of(videoDetens.contentWidth, videoDetens.contentHeight);

       float scaleX = 1f;
       float scaleY = 1f;
       // Center-crop stretches the axis whose ratio is too small: view 1080x1920 gives 0.5625 and
       // content 720x960 gives 0.75, so scaleX = 0.75 / 0.5625 ≈ 1.333 and scaleY stays 1.
       if (viewSize.toFloat() >= contentSize.toFloat()) {
         scaleY = viewSize.toFloat() / contentSize.toFloat();
       } else {
         scaleX = contentSize.toFloat() / viewSize.toFloat();
       }

       ((TextureView) videoDetens.outputView).setScaleX(scaleX);
       ((TextureView) videoDetens.outputView).setScaleY(scaleY);
       // Scales up to 1.02 count as no crop, so ratios within 2% are not reported as cropping.
       videoDetens.cropping = scaleX > 1.02F || scaleY > 1.02F;
       CameraEventSink logger = PreviewSurface.LOG;
       logger.log(1, "crop:", "applied scaleX=", scaleX);
       logger.log(1, "crop:", "applied scaleY=", scaleY);
       TaskCompletion.complete(this.payload);
       return;
     }
     case 6:{
       Forwarder forward= (Forwarder) target;
       ObservableSource subscribeOwner=forward.owner;
       Observer packet= (Observer) this.payload;
       ((SignatureUtils)subscribeOwner).subscribeObserver(packet);
       return;
     }
     case 7:{
       ((Job) this.payload).getClass();
       ((JobTask) target).getClass();
       throw null;
     }
     case 8:{
       ((EventRelay) target).receiver.deliver((Event) this.payload);
       return;
     }
     case 9:{
       ((Job) this.payload).getClass();
       ((QueuedTask) target).getClass();
       throw null;
     }
     case 10:{
       BoundedDispatcher opted = (BoundedDispatcher) target;
       counter = 0;
       while (true) {
         try {
           ((Runnable) (this.payload)).run();
         } catch (Throwable t) {
           // A failing task goes to the coroutine exception handler instead of ending the loop, so
           // later tasks still run.
           CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t);
         }

         AtomicIntegerFieldUpdater updater = BoundedDispatcher.runningUpdater;
         Runnable runnable = opted.obtainTask();
         if (runnable == null) return;
         this.payload = (Object) runnable;
         // After 16 tasks the loop redispatches this runnable only if the dispatcher says a
         // dispatch is needed; otherwise it keeps draining and rechecks after every further task.
         if (++counter < 16 || !opted.dispatcher.isDispatchNeeded()) {
           continue;
         }

         // Dayandırıb başqa vaxt davam et
         opted.dispatcher.dispatch(opted, this);
         return;
       }
     }
     case 11:{
       QueuedPost pending = ((ActionStack) (this.payload)).poll();
       if (pending == null) {
         throw new IllegalStateException("No pending post available");
       }
       ((PostHandler) (this.target)).handle(pending);
       return;
     }case 12:{
       ((ReportTarget)((MultiPurposeHolder)target).second).getClass();
       throw null;
     }
     default:

       // Target is a holder whose first is the reporter and whose second is the report target;
       // payload is the throwable.
       ErrorReporter logger = (ErrorReporter) ((MultiPurposeHolder)target).first;
       logger.report((ReportTarget)((MultiPurposeHolder)target).second, (Throwable) (this.payload));
   }
  }
}
