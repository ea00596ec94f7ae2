/*
 * Routes many unrelated callback interfaces through one class: each instance holds a target object
 * and a kind code. Most callbacks cast target to the one type they expect, so an instance only
 * works for the callbacks matching what it was built with. The methods that serve several roles,
 * onColorChanged and onComplete, switch on kind to pick the target type. The class also holds file
 * cache helpers, where writeCacheFile names a temp file with cacheFileName and places it in the
 * folder from getNetworkCacheDir. It also has a small synchronized object pool over an ArrayDeque
 * and a dynamic-range factory for camera characteristics.
 */
package app.network;

import app.camera.engine.ScanCameraHolder;

import conversion.ConversionRequest;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.content.ClipDescription;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.tasks.BackgroundTask;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import app.fetch.DataFetcherFactory;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.bumptech.glide.load.data.g_2;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams;

import kotlin.coroutines.Continuation;

import app.annotation.edit.AnnotationTask;

import app.documents.ui.DocumentBrowserFragment;

import appwindow.ActivityWindowHolder;

import androidx.core.util.Preconditions;

import app.imagetopdf.common.ExtraKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import app.handlers.TypedDelegate;

import kotlin.ResultKt;

import app.ui.ItemTouchCallback;
import androidx.appcompat.view.menu.MenuBuilder;

import androidx.core.util.ObjectsCompat;

import app.pdf.toolbar.PenToolbarListener;
import app.pdf.toolbar.ColorPanel;

import purchase.PendingRequest;

import androidx.activity.result.ActivityResult;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.coordinatorlayout.widget.CoordinatorAccess;
import androidx.core.view.WindowInsetsCompat;

import app.accessibility.NavigationHook;

import pager.PagerHolder;

public class MultiDispatcher implements ItemTouchCallback, MenuBuilder.Callback, CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener, NavigationHook, OnSessionTrackingFailedListener, purchase.RequestFailureListener, loader.DataRewinder, DataFetcherFactory, encoder.ResourceEncoder, g_2, ConversionRequest, colorpicker.ConversionRequest, app.events.EventListener, app.pdf.toolbar.ActionListener, PenToolbarListener, render.RenderListener, render.RenderCompleteListener, app.imagetopdf.common.ActivityCallback, OnCompleteListener {
    /**
     * Selects the branch in onColorChanged and onComplete; the other constructors fix it at 18, 9,
     * 13 or 8.
     */
    public final int kind;
    /**
     * Object the callbacks act on; each method casts it to the type it needs, so a mismatched
     * target throws ClassCastException when that method runs.
     */
    public final Object target;

    public MultiDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static String cacheFileName(String url, FileExtension fileExtension, boolean isTemp) {
        String suffix;
        String extension = fileExtension.extension;
        if (isTemp) {
            suffix = format.Formatter2.join(".temp", extension);
        } else {
            suffix = extension;
        }
        String sanitized = url.replaceAll("\\W+", "");
        // Names too long for the file system are replaced by their MD5 hex digest.
        if (sanitized.length() > 242 - suffix.length()) {
            // With a plain .json suffix of 5 characters, names over 237 characters are replaced;
            // MD5 yields 16 bytes, so the new name is 32 hex characters.
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(sanitized.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte value : digest) {
                    sb.append(String.format("%02x", Byte.valueOf(value)));
                }
                sanitized = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 is unavailable, the name is cut to exactly the allowed length instead.
                sanitized = sanitized.substring(0, 242 - suffix.length());
            }
        }
        return com.documentreader.docxreader.xs.fc.hssf.formula.FormulaText.concat("lottie_cache_", sanitized, suffix);
    }

    @Override
    public ModelLoader createLoader(MultiModelLoaderFactory loaderRegistry) {
        // The target is the Resources; Glide's ResourceLoader is built from it and from the
        // registry's loader for Uri to AssetFileDescriptor.
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) this.target, loaderRegistry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void onEdgeInteractive() {
    }

    @Override
    public void onAction(int itemId, app.pdf.toolbar.LabeledPoint labeledPoint) {
        // Each toolbar item sets the activity's pendingToolMode code and the PDF view's edit
        // state; unknown ids are ignored.
        switch (itemId) {
            case R.id.nav_highlight: {
                // This item places a note at the tapped point: editing is reset with state -1, and
                // undo and save are disabled before the note is added.
                PDFViewActivity activity = (PDFViewActivity) this.target;
                activity.pendingToolMode = 16;
                activity.pdfView.setEditState(-1);
                ((PDFViewActivity) this.target).editPanel.setOptionEnabled(R.id.edit_undo, false);
                ((PDFViewActivity) this.target).editPanel.setOptionEnabled(R.id.edit_save, false);
                // The tap is mapped to page coordinates, and the page index is looked up from the
                // tap's y minus the current y offset; with offset -1200 and y 300 the lookup uses
                // 1500 at the current zoom.
                Point mapPoint = ((PDFViewActivity) this.target).pdfView.touchListener.toPagePoint(labeledPoint.x, labeledPoint.y);
                PDFView pdfView = ((PDFViewActivity) this.target).pdfView;
                int computeIndex = pdfView.pdfFile.getPageAtOffset(-pdfView.getCurrentYOffset() + labeledPoint.y, ((PDFViewActivity) this.target).pdfView.getZoom());
                // The note takes the point's label as text, and afterwards the note item is shown
                // as selected in the bottom toolbar.
                new AnnotationTask(computeIndex, mapPoint, ((PDFViewActivity) this.target).pdfView).addNote(labeledPoint.label, "");
                ((PDFViewActivity) this.target).bottomToolbar.highlightSelected(R.id.nav_note);
                return;
            }
            case R.id.nav_note: {
                PDFViewActivity activity = (PDFViewActivity) this.target;
                activity.pendingToolMode = 16;
                activity.pdfView.setEditState(-1);
                return;
            }
            case R.id.nav_stamp: {
                PDFViewActivity activity = (PDFViewActivity) this.target;
                activity.pendingToolMode = 13;
                activity.pdfView.setEditState(R.id.nav_stamp);
                return;
            }
            case R.id.nav_text: {
                PDFViewActivity activity = (PDFViewActivity) this.target;
                activity.pendingToolMode = 3;
                activity.pdfView.setEditState(R.id.nav_text);
                return;
            }
            case R.id.nav_underline: {
                PDFViewActivity activity = (PDFViewActivity) this.target;
                activity.pendingToolMode = 9;
                // History and selection are cleared before a markup mode is entered, so no earlier
                // selection carries into it.
                activity.pdfView.history.clear();
                ((PDFViewActivity) this.target).pdfView.clearSelection();
                ((PDFViewActivity) this.target).pdfView.setEditState(R.id.nav_underline);
                return;
            }
            case R.id.nav_wavy: {
                PDFViewActivity activity = (PDFViewActivity) this.target;
                activity.pendingToolMode = 6;
                // Same reset as for underline.
                activity.pdfView.history.clear();
                ((PDFViewActivity) this.target).pdfView.clearSelection();
                ((PDFViewActivity) this.target).pdfView.setEditState(R.id.nav_wavy);
                return;
            }
            case R.id.nav_zigzag: {
                PDFViewActivity activity = (PDFViewActivity) this.target;
                activity.pendingToolMode = 14;
                // Same reset as for underline.
                activity.pdfView.history.clear();
                ((PDFViewActivity) this.target).pdfView.clearSelection();
                ((PDFViewActivity) this.target).pdfView.setEditState(R.id.nav_zigzag);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; other results and a null data intent leave the list untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                DisplaySelectedImageActivity activity = (DisplaySelectedImageActivity) this.target;
                // The isChange extra picks which shared list replaces selectedImages:
                // ExtraKeys.changedImages when true, otherwise originalImages.
                if (data.getBooleanExtra("isChange", false)) {
                    activity.selectedImages.clear();
                    activity.selectedImages.addAll(ExtraKeys.changedImages);
                } else {
                    activity.selectedImages.clear();
                    activity.selectedImages.addAll(ExtraKeys.originalImages);
                }
                try {
                    // A failed adapter refresh is printed and swallowed so it does not escape the
                    // result callback.
                    activity.imagesAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFileSelected(File file) {
        // The target is the browser fragment; the picked file goes to its save dialog.
        DocumentBrowserFragment.launchSaveDialog((DocumentBrowserFragment) this.target, file);
    }

    @Override
    public void onFilterClick() {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuPanel, MenuItem menuItem) {
        // Returns false, so menu item selection is not consumed here.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuPanel) {
        // While the toolbar's overflow menu is showing, a mode change reports the panel closed
        // with feature id 108. Otherwise it reports it opened, and only if onPreparePanel with id
        // 0 accepts the menu.
        if (((ActivityWindowHolder) this.target).host.toolbar.isOverflowMenuShowing()) {
            ActivityWindowHolder appCompatDelegateImpl = (ActivityWindowHolder) this.target;
            appCompatDelegateImpl.callback.onPanelClosed(108, menuPanel);
            return;
        }
        if (((ActivityWindowHolder) this.target).callback.onPreparePanel(0, null, menuPanel)) {
            ActivityWindowHolder appCompatDelegateImpl2 = (ActivityWindowHolder) this.target;
            appCompatDelegateImpl2.callback.onMenuOpened(108, menuPanel);
        }
    }

    @Override
    public boolean onPageSelected(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHolder pagerHolder = (PagerHolder) this.target;
        // Moves back one page, e.g. from item 3 to 2: the current item is read from the passed
        // view, and the move applies to the holder's pager only while user input is enabled. The
        // event is reported as handled either way.
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pages = pagerHolder.pages;
        if (pages.isUserInputEnabled()) {
            pages.setCurrentItem(currentItem);
        }
        return true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Work is done only when the insets differ from the stored ones, so repeated identical
        // dispatches don't trigger a layout.
        if (!ObjectsCompat.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
            CoordinatorAccess.setWindowInsets(coordinatorLayout, windowInsetsCompat);
            boolean hasTopInset = windowInsetsCompat.getSystemWindowInsetTop() > 0;
            // CoordinatorLayout paints its status bar background into the top inset, so with no
            // top inset and no background it has nothing to draw.
            if (!hasTopInset && coordinatorLayout.getBackground() == null) {
                coordinatorLayout.setWillNotDraw(true);
            } else {
                coordinatorLayout.setWillNotDraw(false);
            }
            WindowInsetsCompat snapshot = windowInsetsCompat;
            if (!snapshot.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(childAt) && ((LayoutParams) childAt.getLayoutParams()).getBehavior() != null && snapshot.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as received, not consumed.
        return windowInsetsCompat;
    }

    @Override
    public void onColorSelected(int color) {
        // Both color callbacks share one path.
        onColorChanged(color);
    }

    @Override
    public void onColorChanged(int color) {
        // Kind 23 forwards the color to the signature style sheet's listener; any other kind tints
        // the ColorPanel text icon.
        switch (this.kind) {
            case 23:
                ((app.mellafen.sheets.SignatureStyleSheet) this.target).colorChangeListener.onColorSelected(color);
                return;
            default:
                ((ColorPanel) this.target).textIcon.setColorFilter(color);
                return;
        }
    }

    @Override
    public void onShapeUpdated(RectF rectF, int page, String label, rendering.RenderInfo renderInfo) {
    }

    @Override
    public void onVisibilityChanged(boolean first, boolean second, boolean third) {
    }

    @Override
    public void commit() {
        // The target is an AnnotationDraft; this only shows the msg_no_sign toast in its view's
        // context.
        app.scan.files.ScanFileUtils.showToast(R.string.msg_no_sign, ((pdf.selection.AnnotationDraft) this.target).view.getContext());
    }

    @Override
    public void onFontChanged(Typeface typeface) {
    }

    @Override
    public void onAttribution(com.facebook.appevents.o_2 feature) {
        // getClass only forces a NullPointerException for a null argument; nothing else happens.
        feature.getClass();
    }

    @Override
    public Class getDataClass() {
        // Paired with k, which hands out the target ByteBuffer.
        return ByteBuffer.class;
    }

    /**
     * k resets the position to 0 so each caller reads the buffer from the start, even after
     * earlier reads advanced it; the call goes through Buffer so it binds to Buffer.position.
     */
    @Override
    public Object k() {
        ((Buffer) (ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    @Override
    public boolean writeToFile(Object obj, File file, encoder.EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        // A 64 KiB array is borrowed from the ArrayPool target and given back in finally, whether
        // or not the copy succeeds.
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // Success is set only after the copy and close finish; any IOException leaves it false
            // and is logged at DEBUG level (3) when that tag allows it.
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closing here covers the path where the copy failed before the stream was closed;
            // FileOutputStream ignores a repeated close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
        }
        return success;
    }

    @Override
    public Object wrapBytes(byte[] bytes) {
        // ByteBuffer.wrap shares the array rather than copying it, so later changes to bytes show
        // in the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public void restoreBounds(RectF rectF) {
        // Points are written as x,y pairs, each value followed by a comma, while their bounding
        // box is tracked. For example, (10,20) and (30,50) give 10,20,30,50, with minimum (10,20)
        // and maximum (30,50).
        StringBuilder sb = new StringBuilder();
        int maxY = 1;
        int maxX = 1;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        for (Point point : (ArrayList<Point>) ((pdf.selection.AnnotationDraft) this.target).points) {
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
            sb.append(point.x);
            sb.append(",");
            sb.append(point.y);
            sb.append(",");
        }
        // With no points the string stays empty and the anchor stays at Integer.MAX_VALUE.
        float startX = minX;
        float startY = minY;
        pdf.selection.AnnotationDraft annotationDraft = (pdf.selection.AnnotationDraft) this.target;
        app.pdf.touch.PdfDocument2 document = annotationDraft.view.pdfFile;
        // The free-draw annotation is anchored at the minimum corner and gets the draft's stroke
        // width, RGBA color and point string.
        long annotation = document.pdfiumCore.addFreeDraw(document.pdfDocument, annotationDraft.pageIndex, startX, startY, annotationDraft.strokeWidth, annotationDraft.red, annotationDraft.green, annotationDraft.blue, annotationDraft.alpha, sb.toString());
        // The box keeps the larger y as top and the smaller as bottom. It is then widened by the
        // stroke width on every side, so with width 2 the example gives left 8, top 52, right 32
        // and bottom 18.
        RectF bounds = new RectF(startX, maxY, maxX, startY);
        pdf.selection.AnnotationDraft annotationDraft2 = (pdf.selection.AnnotationDraft) this.target;
        app.pdf.touch.PdfDocument2 document2 = annotationDraft2.view.pdfFile;
        float left = bounds.left;
        int inset = annotationDraft2.strokeWidth;
        document2.setAnnotationRect(annotation, left - inset, bounds.top + inset, bounds.right + inset, bounds.bottom - inset);
        pdf.selection.AnnotationDraft annotationDraft3 = (pdf.selection.AnnotationDraft) this.target;
        // The annotation is named with the draft id and closed before the draft area is redrawn
        // and the page reloaded; the history commit comes last.
        annotationDraft3.view.pdfFile.setAnnotationName(annotation, annotationDraft3.id);
        ((pdf.selection.AnnotationDraft) this.target).view.pdfFile.closeAnnotation(annotation);
        pdf.selection.AnnotationDraft annotationDraft4 = (pdf.selection.AnnotationDraft) this.target;
        annotationDraft4.view.redrawArea(annotationDraft4.pageIndex, annotationDraft4.bounds);
        pdf.selection.AnnotationDraft annotationDraft5 = (pdf.selection.AnnotationDraft) this.target;
        annotationDraft5.view.pdfFile.reloadPage(annotationDraft5.pageIndex);
        ((history.PageState) annotationDraft5.view.history).commit();
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        boolean notSet;
        // A completer may be attached only once; a second call fails checkArgument with an
        // IllegalArgumentException.
        if (((futures.FutureState) this.target).completer == null) {
            notSet = true;
        } else {
            notSet = false;
        }
        Preconditions.checkArgument(notSet, "The result can only set once!");
        ((futures.FutureState) this.target).completer = completer;
        // The returned string serves as the future's label in its toString output.
        return "FutureChain[" + ((futures.FutureState) this.target) + "]";
    }

    @Override
    public void onRequestFailed(PendingRequest pendingRequest, Throwable throwable) {
        android.util.Log.e("PurchaseEG", "getAmountBySpecifyCurrency onFailure: ", throwable);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 0 settles a camera scheduler job; every other kind resumes a Kotlin coroutine with
        // the task's outcome.
        switch (this.kind) {
            case 0: {
                // The exception is checked before cancellation, so a failed task is reported as an
                // error; the trySet calls leave an already completed source unchanged.
                Exception exception = task.getException();
                if (exception != null) {
                    camerajobs.CameraScheduler.log.write(2, ((app.camera.state.DeferredCall) ((BackgroundTask) this.target).payload).tag.toUpperCase(), "- Finished with ERROR.", exception);
                    BackgroundTask backgroundTask = (BackgroundTask) this.target;
                    app.camera.state.DeferredCall deferredCall = (app.camera.state.DeferredCall) backgroundTask.payload;
                    // Only exclusive calls also report the error to the camera holder reached
                    // through the scheduler's callback target.
                    if (deferredCall.exclusive) {
                        camerajobs.SchedulerCallback callback = ((camerajobs.CameraScheduler) backgroundTask.target).callback;
                        String tag = deferredCall.tag;
                        ScanCameraHolder.logError((ScanCameraHolder) ((app.imagetopdf.ui.MultiPurposeTask) callback).target, exception, false);
                    }
                    ((app.camera.state.DeferredCall) ((BackgroundTask) this.target).payload).completionSource.trySetException(exception);
                } else if (task.isCanceled()) {
                    camerajobs.CameraScheduler.log.write(1, ((app.camera.state.DeferredCall) ((BackgroundTask) this.target).payload).tag.toUpperCase(), "- Finished because ABORTED.");
                    ((app.camera.state.DeferredCall) ((BackgroundTask) this.target).payload).completionSource.trySetException(new CancellationException());
                } else {
                    camerajobs.CameraScheduler.log.write(1, ((app.camera.state.DeferredCall) ((BackgroundTask) this.target).payload).tag.toUpperCase(), "- Finished.");
                    ((app.camera.state.DeferredCall) ((BackgroundTask) this.target).payload).completionSource.trySetResult(task.getResult());
                }
                // The scheduler's completion step runs under its lock after the source is settled,
                // in each of the three outcomes.
                camerajobs.CameraScheduler cameraScheduler = (camerajobs.CameraScheduler) ((BackgroundTask) this.target).target;
                synchronized (cameraScheduler.lock) {
                    camerajobs.CameraScheduler.complete(cameraScheduler, (app.camera.state.DeferredCall) ((BackgroundTask) this.target).payload);
                }
                return;
            }

            default: {
                // Failure resumes with a failure Result, cancellation cancels the continuation
                // with no cause, and success resumes with the task result.
                Exception exception2 = task.getException();
                if (exception2 != null) {
                    ((Continuation) this.target).resumeWith(ResultKt.createFailure(exception2));
                } else if (task.isCanceled()) {
                    ((kotlinx.coroutines.CancellableContinuation) this.target).cancel(null);
                } else {
                    ((Continuation) this.target).resumeWith(task.getResult());
                }
                return;
            }
        }
    }

    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
        android.util.Log.d("AperoAdjust", "Session failure callback called!");
        android.util.Log.d("AperoAdjust", "Session failure data: " + adjustSessionFailure.toString());
    }

    /**
     * Builds the object pool: kind 18 and an empty ArrayDeque as target.
     */
    public MultiDispatcher() {
        this.kind = 18;
        this.target = new ArrayDeque();
    }

    public pool.PoolItem obtainPoolItem() {
        pool.PoolItem item;
        // ArrayDeque is not thread-safe, so both pool methods lock on it.
        synchronized (this.target) {
            item = (pool.PoolItem) ((Queue) this.target).poll();
        }
        // An empty pool allocates a fresh item, so a caller gets an item either way.
        if (item == null) {
            return new pool.PoolItem();
        }
        return item;
    }

    public void recycleItem(pool.PoolItem item) {
        synchronized (this.target) {
            // The pool keeps at most 10 items; extras are dropped and left to garbage collection.
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(item);
            }
        }
    }

    public MultiDispatcher(TypedDelegate typedDelegate) {
        this.kind = 9;
        // The target is the LookupEntry found in the delegate.
        this.target = (registry.LookupEntry) typedDelegate.findInstanceOf(registry.LookupEntry.class);
    }

    public MultiDispatcher(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 13;
        // API 25 and up use UriDescriptor; older releases use LazyResourceLoader with the same
        // three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new clip.UriDescriptor(uri, clipDescription, uri2);
        } else {
            this.target = new model.LazyResourceLoader(uri, clipDescription, uri2, 8);
        }
    }

    public File getNetworkCacheDir() {
        common.ContextHolder contextHolder = (common.ContextHolder) this.target;
        contextHolder.getClass();
        File file = new File(contextHolder.context.getCacheDir(), "lottie_network_cache");
        // A plain file holding the folder name is deleted first, since mkdirs cannot create a
        // directory over it.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeCacheFile(String url, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // The data lands under a temp name from cacheFileName(url, extension, true), in the folder
        // from getNetworkCacheDir.
        String cacheFileName = cacheFileName(url, fileExtension, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1 KiB chunks and flushes before returning the file. Both streams are
                // closed in finally blocks, the input even when opening or writing fails, and any
                // IOException reaches the caller.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public static MultiDispatcher fromCharacteristics(cameracompat.CharacteristicsReader characteristicsReader) {
        MultiDispatcher dynamicRanges = null;
        // Profiles exist only from API 33; earlier releases, or a camera without the
        // characteristic, get DynamicRangeNone.INSTANCE.
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristicsReader.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Preconditions.checkArgument(Build.VERSION.SDK_INT >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                // The wrapper is stored as target with kind 8.
                dynamicRanges = new MultiDispatcher(new dynamicrange.DynamicRangeProfilesWrapper(dynamicRangeProfiles), 8);
            }
        }
        if (dynamicRanges == null) {
            return dynamicrange.DynamicRangeNone.INSTANCE;
        }
        return dynamicRanges;
    }
}
