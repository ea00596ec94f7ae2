/*
 * Packs many small UI and background jobs into one Runnable. The constructor stores a target and
 * an action code, and run() casts the target to the type that code expects before doing the job,
 * so each code must be paired with a matching target or the cast throws ClassCastException. In
 * this document, PageJumpTask posts code 0 half a second after a jump, and SpeechProgressListener
 * posts code 1 to the UI thread when an utterance starts. Codes 20 and 22 schedule drawable
 * callbacks for later, and code 18 may post its work to another thread.
 */
package app.pdf2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.dranoren.digitalsignaturemaker.sign.fill.utils.DoneClickListener;
import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaFailures;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.pdf.touch.TextBoxTask;
import magnifier.MagnifierLoadTask;
import pdf.selection.MagnifierView;
import app.rotate.RotatePdfTask;
import app.pdf.scroll.ScrollHandleView;
import app.callbacks.r0_2;

/** Runs one of several small tasks on {@code target}, chosen by {@code action}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run(); 10 and any other value without its own case fall into the default
     * branch.
     */
    public final int action;

    /**
     * Its runtime type must match the cast in the case chosen by action.
     */
    public final Object target;

    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Used by action 13, whose target must be a Context. While holding the lock of the object
     * returned by n7.p_2.c(context), it sets that object's f to true and calls its b(). A
     * SecurityException on this path is logged and not rethrown, so run() returns normally.
     */
    private final void keepReceiverAlive() {
        Context context = (Context) this.target;
        AtomicReference instance = m7.a_2.e;
        try {
            o7.s_2 receiverState = n7.p_2.c(context);
            synchronized (receiverState) {
                receiverState.f = true;
                receiverState.b();
            }
        } catch (SecurityException e) {
            Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
        }
    }

    @Override
    public final void run() {
        // Only case 18 uses this; it stays null unless a due entry is found.
        K8.c_2 dueTask = null;
        switch (this.action) {
            // Clears the flag that PageJumpTask set before jumping, once the 500 ms delay has
            // passed.
            case 0:
                ((PageJumpTask) this.target).watcher.activity.pageBarShown = false;
                return;
            // Runs on the UI thread when an utterance starts: it closes the loading dialog, makes
            // the speech panel visible if it is hidden, and highlights the sentence being spoken.
            case 1:
                Object listener = this.target;
                try {
                    ((SpeechProgressListener) listener).speaker.activity.dismissLoadingDialog();
                    if (((SpeechProgressListener) listener).speaker.activity.speechPanel.getVisibility() != 0) {
                        ((SpeechProgressListener) listener).speaker.activity.speechPanel.setVisibility(View.VISIBLE);
                    }
                    // Searches the PDF for sentences[startIndex], the sentence this utterance
                    // covers, and shows the result only when the search finds a match.
                    if (((SpeechProgressListener) listener).speaker.activity.pdfView.search(((SpeechProgressListener) listener).speaker.sentences[((SpeechProgressListener) listener).speaker.startIndex], true)) {
                        ((SpeechProgressListener) listener).speaker.activity.pdfView.showSearchResult();
                    }
                    // In continuous mode the action bar, search panels and fab are hidden only
                    // once, because toolsReset stays true and later sentences skip this step.
                    if (((SpeechProgressListener) listener).speaker.continuous && !((SpeechProgressListener) listener).speaker.activity.toolsReset) {
                        ((SpeechProgressListener) listener).speaker.activity.getSupportActionBar().hide();
                        ((SpeechProgressListener) listener).speaker.activity.hideSearchPanels();
                        ((SpeechProgressListener) listener).speaker.activity.fab.hide();
                        ((SpeechProgressListener) listener).speaker.activity.toolsReset = true;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from these UI steps is swallowed, and the step simply ends.
                    return;
                }
            case 2:
                return;
            case 3:
                return;
            case 4:
                ((TextBoxTask) this.target).owner.commitMove(true);
                return;
            // INVISIBLE hides the handle but keeps its layout space, unlike GONE.
            case 5:
                ((ScrollHandleView) this.target).setVisibility(View.INVISIBLE);
                return;
            // Uses the shared thread pool rather than AsyncTask's default serial executor, so this
            // load does not wait behind other queued tasks.
            case 6:
                MagnifierView magnifierView = (MagnifierView) this.target;
                new MagnifierLoadTask(magnifierView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            case 7:
                RotatePdfTask rotatePdfTask = (RotatePdfTask) this.target;
                rotatePdfTask.progressBar.setMax(rotatePdfTask.pageCount);
                return;
            case 8:
                boolean fillActive = ((DoneClickListener) this.target).isSignature;
                return;
            // Rebuilds the media view's backend. It drops the child views and the old component
            // API, creates a new media view API through the dynamic loader for the stored context,
            // attaches it, and only then initialises it with the saved constructor parameters.
            case 9:
                MediaView mediaView = (MediaView) this.target;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            // For an I5.h_2 target, this copies the bounds in c.e into i.t and converts them to
            // view coordinates. It then sets the vertical range j1..k1 from view d's visible
            // frame, caches a tinted icon, computes T, and starts p1 if it has not been started
            // yet.
            case 11:
                int[] screenLocation = new int[2];
                I5.h_2 setup = (I5.h_2) this.target;
                Rect targetRect = setup.i.t;
                Rect bounds = setup.c.e;
                if (bounds != null) {
                    targetRect.set(bounds);
                    setup.i.getLocationOnScreen(screenLocation);
                    // Subtracting the view's screen position turns screen coordinates into
                    // view-local ones. For example, a left edge of 300 with the view at screen x
                    // 100 becomes 200.
                    setup.i.t.offset(-screenLocation[0], -screenLocation[1]);
                    if (setup.d != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((WindowManager) setup.e.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                        Rect visibleFrame = new Rect();
                        setup.d.getWindowVisibleDisplayFrame(visibleFrame);
                        int[] windowLocation = new int[2];
                        setup.d.getLocationInWindow(windowLocation);
                        // Flags f and g replace the frame's top or bottom with the matching edge
                        // of view d in its window.
                        if (setup.f) {
                            visibleFrame.top = windowLocation[1];
                        }
                        if (setup.g) {
                            visibleFrame.bottom = windowLocation[1] + setup.d.getHeight();
                        }
                        // With h set, the range is clamped to the display. For example, a frame
                        // bottom of 2100 on a 1920-pixel-high display gives k1 = 1920, and a
                        // negative top gives j1 = 0.
                        if (setup.h) {
                            setup.i.j1 = Math.max(0, visibleFrame.top);
                            setup.i.k1 = Math.min(visibleFrame.bottom, displayMetrics.heightPixels);
                        } else {
                            setup.i.j1 = visibleFrame.top;
                            setup.i.k1 = visibleFrame.bottom;
                        }
                    }
                    I5.i_2 targetView = setup.i;
                    Drawable drawable = targetView.s.f;
                    // The bitmap is built once and kept in l1. SRC_ATOP keeps the drawable's shape
                    // and alpha but paints it in w's colour. The filter is cleared afterwards, so
                    // the drawable itself is left unchanged. When G is false or there is no
                    // drawable, the cached bitmap is dropped.
                    if (targetView.G && drawable != null) {
                        if (targetView.l1 == null) {
                            Bitmap tintedIcon = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(tintedIcon);
                            drawable.setColorFilter(new PorterDuffColorFilter(targetView.w.getColor(), PorterDuff.Mode.SRC_ATOP));
                            drawable.draw(canvas);
                            drawable.setColorFilter(null);
                            targetView.l1 = tintedIcon;
                        }
                    } else {
                        targetView.l1 = null;
                    }
                    setup.i.requestFocus();
                    I5.i_2 layoutView = setup.i;
                    layoutView.Q = layoutView.getTextBounds();
                    int[] outerCircleCenterPoint = layoutView.getOuterCircleCenterPoint();
                    layoutView.U = outerCircleCenterPoint;
                    int outerCenterX = outerCircleCenterPoint[0];
                    int outerCenterY = outerCircleCenterPoint[1];
                    Rect textBounds = layoutView.Q;
                    Rect targetBounds = layoutView.t;
                    int centerX = targetBounds.centerX();
                    int centerY = targetBounds.centerY();
                    // The target area is a square around the centre of t, grown by g times 1.1 on
                    // each side. For example, g = 40 gives an inset of 44 and an 88-pixel square.
                    int inset = (int) (layoutView.g * 1.1f);
                    Rect targetArea = new Rect(centerX, centerY, centerX, centerY);
                    targetArea.inset(-inset, -inset);
                    // T takes the larger e(...) value of the text bounds and of that square, both
                    // measured from the outer-circle centre U, then adds m.
                    layoutView.T = Math.max(I5.i_2.e(textBounds, outerCenterX, outerCenterY), I5.i_2.e(targetArea, outerCenterX, outerCenterY)) + layoutView.m;
                    I5.i_2 animatedView = setup.i;
                    // J prevents a later run of this case from restarting p1.
                    if (!animatedView.J) {
                        animatedView.e = false;
                        animatedView.p1.start();
                        animatedView.J = true;
                        return;
                    }
                    return;
                }
                throw new IllegalStateException("Requesting bounds that are not set! Make sure your target is ready");
            // Clears c first. While continueSettling(true) reports that the drag helper is still
            // moving, it calls a(b) again. Once settling stops, a behaviour still in state 2 is
            // set to state b; any other state is left alone.
            case 12:
                app.callbacks.Z_2 settlingTask = (app.callbacks.Z_2) this.target;
                settlingTask.c = false;
                androidx.customview.widget.ViewDragHelper dragHelper = settlingTask.dragHelper;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settlingTask.a(settlingTask.b);
                    return;
                } else if (((BottomSheetBehavior) settlingTask.e).getState() != 2) {
                    return;
                } else {
                    ((BottomSheetBehavior) settlingTask.e).setState(settlingTask.b);
                    return;
                }
            case 13:
                keepReceiverAlive();
                return;
            // Exceptions from a.c() are logged under the SplitCompat tag and not rethrown.
            case 14:
                try {
                    ((m7.a_2) this.target).a.c();
                    return;
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                    return;
                }
            case 15:
                n.g_2 focusEvent = (n.g_2) this.target;
                C8.s_2 engineCallback = ((C8.f_2) focusEvent.g).c;
                N8.a_2 trigger = (N8.a_2) focusEvent.e;
                PointF point = (PointF) focusEvent.f;
                ((y7.e_2) engineCallback).g(trigger, false, point);
                return;
            // Resets camera V: it cancels any running autofocus, then clears focus and metering
            // areas. Each area setter runs only when the device reports a maximum above 0, because
            // a count of 0 means the device supports none. U may then adjust the parameters before
            // they are applied.
            case 16:
                C8.b_2 resetTask = (C8.b_2) this.target;
                ((C8.f_2) resetTask.a.g).V.cancelAutoFocus();
                Camera.Parameters parameters = ((C8.f_2) resetTask.a.g).V.getParameters();
                int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
                int maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
                if (maxNumFocusAreas > 0) {
                    parameters.setFocusAreas(null);
                }
                if (maxNumMeteringAreas > 0) {
                    parameters.setMeteringAreas(null);
                }
                ((C8.f_2) resetTask.a.g).U(parameters);
                ((C8.f_2) resetTask.a.g).V.setParameters(parameters);
                return;
            case 17:
                C8.n_2 engine = (C8.n_2) ((n.g_2) ((C8.m_2) this.target).c).g;
                D8.e_2[] filters = {new C8.k_2(engine, 0), new E8.c_2(1)};
                new D8.h_2(Arrays.asList(filters)).l(engine);
                return;
            // While holding the lock on d, and only if c is clear, this finds the first entry
            // whose time e is not after now and sets c. While c stays set, later runs of this case
            // pick nothing. The chosen entry is handed off after the lock is released.
            case 18:
                synchronized (((K8.d_2) this.target).d) {
                    if (!((K8.d_2) this.target).c) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Entries are checked in queue order. For example, with times 100 then 50
                        // and now = 80, the entry at 50 is chosen.
                        for (K8.c_2 queued : (ArrayDeque<K8.c_2>) ((K8.d_2) this.target).b) {
                            if (queued.e <= currentTimeMillis) {
                                dueTask = queued;
                                break;
                            }
                        }
                        if (dueTask != null) {
                            ((K8.d_2) this.target).c = true;
                        }
                    }
                }
                if (dueTask != null) {
                    K8.d_2 scheduler = (K8.d_2) this.target;
                    O8.h_2 worker = ((C8.u_2) ((C4.f_2) scheduler.a).d).a;
                    r0.a_2 dispatch = new r0.a_2(16, scheduler, dueTask, worker);
                    // Run directly when already on the worker's thread
                    if (Thread.currentThread() == worker.b) {
                        dispatch.run();
                    } else {
                        worker.c.post(dispatch);
                    }
                }
                return;
            // The frame listener is removed before SurfaceTexture k is released, so no frame
            // callback reaches a released texture. Fields k and l are set to null after they are
            // freed, so a second run finds nothing to release.
            case 19:
                T8.g_2 textureHolder = ((T8.d_2) this.target).d.c;
                SurfaceTexture surfaceTexture = textureHolder.k;
                if (surfaceTexture != null) {
                    surfaceTexture.setOnFrameAvailableListener(null);
                    textureHolder.k.release();
                    textureHolder.k = null;
                }
                O8.d_2 outputSurface = textureHolder.l;
                if (outputSurface != null) {
                    outputSurface.b();
                    textureHolder.l = null;
                    return;
                }
                return;
            // Skipped in the layout editor. Otherwise it schedules the thumb's runnable j 100 ms
            // ahead and sets its i flag. If the indicator's a flag is already set, it only calls
            // c() on the floater's marker. If not, it measures the floater against the screen and
            // adds it to the window just above the thumb.
            case 20:
                DiscreteSeekBar seekBar = (DiscreteSeekBar) this.target;
                if (!seekBar.isInEditMode()) {
                    tc.d_2 thumb = seekBar.c;
                    thumb.scheduleSelf(thumb.j, SystemClock.uptimeMillis() + 100);
                    thumb.i = true;
                    Rect thumbBounds = thumb.getBounds();
                    r0_2 indicator = seekBar.z;
                    boolean showing = indicator.a;
                    Object floater = indicator.c;
                    if (showing) {
                        ((rc.b_2) floater).c.c();
                    } else {
                        // A window without a token cannot be attached to, so without a token
                        // nothing is shown.
                        IBinder windowToken = seekBar.getWindowToken();
                        if (windowToken != null) {
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.gravity = 8388659;
                            layoutParams.width = -1;
                            layoutParams.height = -1;
                            layoutParams.format = -3;
                            layoutParams.flags = layoutParams.flags & ~0x68218 | 0x8218;
                            layoutParams.type = 1000;
                            layoutParams.token = windowToken;
                            layoutParams.softInputMode = 3;
                            layoutParams.setTitle("DiscreteSeekBar Indicator:" + Integer.toHexString(indicator.hashCode()));
                            layoutParams.gravity = 8388659;
                            int thumbBottom = thumbBounds.bottom;
                            DisplayMetrics screenMetrics = seekBar.getResources().getDisplayMetrics();
                            ((Point) indicator.f).set(screenMetrics.widthPixels, screenMetrics.heightPixels);
                            // The width is measured as exactly the screen width, and the height as
                            // at most the screen height, so the floater keeps its natural height.
                            int widthSpec = View.MeasureSpec.makeMeasureSpec(((Point) indicator.f).x, 1073741824);
                            int heightSpec = View.MeasureSpec.makeMeasureSpec(((Point) indicator.f).y, Integer.MIN_VALUE);
                            rc.b_2 floaterView = (rc.b_2) floater;
                            floaterView.measure(widthSpec, heightSpec);
                            int measuredHeight = floaterView.getMeasuredHeight();
                            rc.a_2 marker = floaterView.c;
                            int paddingBottom = marker.getPaddingBottom();
                            seekBar.getLocationInWindow((int[]) indicator.e);
                            layoutParams.x = 0;
                            // Places the floater so that it ends at the thumb bottom plus the
                            // marker's bottom padding, in window coordinates. For example, a bar
                            // at window y 400, a floater 120 high, a thumb bottom of 48 and
                            // padding of 8 give y = 336.
                            layoutParams.y = ((int[]) indicator.e)[1] - measuredHeight + thumbBottom + paddingBottom;
                            layoutParams.width = ((Point) indicator.f).x;
                            layoutParams.height = measuredHeight;
                            // Setting a before addView sends a later run into the already-showing
                            // branch.
                            indicator.a = true;
                            indicator.d(thumbBounds.centerX());
                            ((WindowManager) indicator.b).addView(floaterView, layoutParams);
                            marker.c();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 21:
                SystemClock.uptimeMillis();
                FormulaFailures.raise(this.target);
                throw null;
            // One frame of a timed animation on drawable l. While elapsed time is below duration
            // l, it applies the interpolated fraction and reschedules itself 16 ms later. For
            // example, 50 ms into 200 ms passes 0.25 to interpolator h.
            case 22:
                long now = SystemClock.uptimeMillis();
                tc.b_2 animatedDrawable = (tc.b_2) this.target;
                long elapsed = now - animatedDrawable.i;
                int duration = animatedDrawable.l;
                if (elapsed < duration) {
                    float interpolation = animatedDrawable.h.getInterpolation((float) elapsed / duration);
                    animatedDrawable.scheduleSelf(animatedDrawable.v, now + 16);
                    tc.b_2.b(animatedDrawable, interpolation);
                    return;
                }
                // When the time is up, it stops rescheduling, clears k, and applies the final
                // value 1.0 so the end state is exact. Listener u then gets a() when j is set, or
                // b() otherwise.
                animatedDrawable.unscheduleSelf(animatedDrawable.v);
                animatedDrawable.k = false;
                tc.b_2.b(animatedDrawable, 1.0f);
                tc.a_2 animationListener = animatedDrawable.u;
                if (animationListener != null) {
                    if (animatedDrawable.j) {
                        animationListener.a();
                        return;
                    } else {
                        animationListener.b();
                        return;
                    }
                }
                return;
            // Sets h and redraws, then clears i, the flag that case 20 sets when it schedules j.
            case 23:
                tc.d_2 thumbDrawable = (tc.d_2) this.target;
                thumbDrawable.h = true;
                thumbDrawable.invalidateSelf();
                thumbDrawable.i = false;
                return;
            // Hands each entry whose time k has passed to d.e, in queue order. For example, with
            // times 10, 20 and 50 and now = 30, the first two are handed over.
            default:
                qe.a_2 taskQueue = (qe.a_2) this.target;
                ConcurrentLinkedQueue queue = taskQueue.c;
                if (!queue.isEmpty()) {
                    long nanoTime = System.nanoTime();
                    Iterator it = queue.iterator();
                    // Hand over every task that is due, stopping at the first one that is not
                    while (it.hasNext()) {
                        qe.d_2 task = (qe.d_2) it.next();
                        if (task.k <= nanoTime) {
                            // remove returns true only for the caller that actually took the entry
                            // out of the concurrent queue. So an entry taken by another thread in
                            // the meantime is not handed over from here.
                            if (queue.remove(task)) {
                                taskQueue.d.e(task);
                            }
                            continue;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
