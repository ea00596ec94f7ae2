/*
 * Runs one of many independent actions, picked by the integer kind, on a target object using a
 * payload. Each branch casts target and payload to the types it expects, so a caller must pair
 * each kind with matching objects or the first cast throws ClassCastException. The branches cover
 * saving and converting documents to PDF, reporting PDF view errors, hiding the keyboard,
 * delivering bitmaps, futures and ML Kit task results, running cleanup actions, updating camera
 * settings, handling captured pictures and handling camera errors. Kind 7 chains into kind 8 by
 * posting a new instance to the UI thread, and toString() also depends on kind.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity;
import com.dranoren.digitalsignaturemaker.Activities.Scanner_Activity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.exception.PageRenderingException;
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;
import com.dranoren.digitalsignaturemaker.textscanner.TextScannerActivity;
import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaSupport;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzsc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.mlkit.common.MlKitException;
import com.itextpdf.text.DocumentException;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import actions.ActionStack;
import app.pdf.ui.SelectionAdapter;
import app.ads.PdfCreationTask;
import app.callbacks.CallbackAdapter;
import app.datastore.CallbackHandler;
import app.handlers.PdfEncryptor;
import com.itextpdf.text.pdf.PdfWriter;
import app.helpers.AppUtils;
import app.listener.FinishCaptureCoroutineKt;
import app.pdf.touch.PdfViewHolder;
import app.pdf.touch.StringHelper;
import app.pdf2.PdfViewDialogClickListener;
import app.receiver.ActivityHolder;
import app.scan.SignatureImageUtils;
import app.scan4.DocumentType;
import app.scan4.FinishScanContinuationKt;
import app.scan4.LaunchFilterContinuationKt;
import app.scan4.ResolutionClickListener;
import app.scan4.SaveAndScanContinuationKt;
import app.tasks.BackgroundTask;
import app.textscan.ScanFinishCoroutine;
import app.ui.TaskTracker;
import billing.BillingStateListener;
import bitmaps.BitmapReceiver;
import app.camera.controller.CameraController;
import app.camera.options.FlashMode;
import cameracontrols.FocusMode;
import cameracontrols.WhiteBalanceMode;
import cameraengine.Camera1Controller;
import app.camera.engine.Camera2Controller;
import app.camera.engine.ScanCameraHolder;
import cameraframes.CameraFrame;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraListener;
import camerakit.CameraEventSink;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.Size;
import cleanup.CleanupReference;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import comparators.ComparatorAdapter;
import app.checks.Checks;
import store.DocumentStore;
import app.util.FileNameFactory;
import format.Formatter2;
import futurecallbacks.ResultCallback;
import futures.ForwardingFuture;
import com.google.mlkit.vision.common.InputImage;
import imaging.PdfRenderer2;
import kotlin.Pair;
import pdfkit.ImageElement;
import pdfkit.PageSize;
import pdfkit.PdfDocument2;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import kotlin.jvm.internal.Intrinsics;
import splitcompat.SplitCompatStore;
import com.google.mlkit.vision.text.TextRecognition;
import tostring.Jdk7StringBuilder;
import tutorial.TutorialTarget;

/**
 * Runnable that performs one of several unrelated actions, chosen by {@code kind},
 * on {@code target} with {@code payload}.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Second argument of the action; its type depends on kind and is only known after the cast
     * inside the matching branch of run().
     */
    public final Object payload;
    /**
     * Object the action works on, cast per branch just like payload.
     */
    public final Object target;
    /**
     * Selects the branch in run() and toString(); kinds 0 to 27 have their own branches, and every
     * other value, negative ones included, falls to the camera error branch at the end of run().
     */
    public final int kind;

    /**
     * Takes kind first; the other constructor takes the same three values in reverse order and
     * fills the same fields.
     */
    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // region run() dispatch
    @Override
    public final void run() {
        // Each case ends with return, so branches never fall through into each other; the nested
        // switches below use break only to leave their own listener loop step.
        switch (kind) {
            // Kind 0: target is an ImageSaveTask whose context is a MellaFen_Activity, and payload
            // is the path produced by the earlier step, or null when that step failed.
            case 0: {
                String pdfPath = (String) payload;
                // A null path only shows a short "unable to make" toast and creates nothing.
                if (pdfPath == null) {
                    Toast.makeText((MellaFen_Activity) ((ImageSaveTask) target).context, ((MellaFen_Activity) ((ImageSaveTask) target).context).getString(R.string.unable_to_make), Toast.LENGTH_SHORT).show();
                } else {
                    MellaFen_Activity activity = (MellaFen_Activity) ((ImageSaveTask) target).context;
                    // Calling getClass() here has no effect except throwing NullPointerException
                    // if the context is null.
                    activity.getClass();
                    try {
                        // The creation task takes a list of input paths, so the single path is
                        // wrapped in a one-element list.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(pdfPath);
                        File externalFilesDir = activity.getApplicationContext().getExternalFilesDir("");
                        String fileName = activity.signatureFileName;
                        // An empty signature name falls back to "pdf" followed by the current time
                        // formatted with SignatureImageUtils.timestampFormat.
                        if (fileName.isEmpty()) {
                            fileName = "pdf" + SignatureImageUtils.timestampFormat.format(new Date());
                        }
                        File dstFile = new File(externalFilesDir, fileName + ".pdf");
                        // Append a counter to the base name until the file name is free
                        int i = 1;
                        // The counter is appended directly to the base name: if "scan.pdf" and
                        // "scan1.pdf" exist, the loop tries "scan1.pdf", then "scan2.pdf", and
                        // stops there because that file is free.
                        while (dstFile.exists()) {
                            dstFile = new File(externalFilesDir, fileName + i + ".pdf");
                            i++;
                        }
                        // Any exception from the steps above is printed and swallowed, so the
                        // caller gets no toast and no error in that case.
                        PdfCreationTask.start(arrayList, dstFile.getAbsolutePath(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Kind 1: a page failed to render in a PDFView; the log tag and detail depend on
            // whether the view has a host activity.
            case 1: {
                PDFView pDFView = ((PdfViewHolder) target).view;
                PageRenderingException pageRenderingException = (PageRenderingException) payload;
                Object viewHost = pDFView.activity;
                int i2 = pageRenderingException.pageIndex;
                // A hosted view logs only the page index, while an unhosted view also attaches the
                // underlying cause to the log entry.
                if (viewHost != null) {
                    Log.e("PDFViewActivity", "Cannot load page " + i2);
                    return;
                }
                Log.e("PDFView", "Cannot open page " + pageRenderingException.pageIndex, pageRenderingException.getCause());
                return;
            }
            // Kind 2: loading the document failed; the stack trace is always printed, and a hosted
            // view adds a fixed "page 0" log line while an unhosted one logs nothing more.
            case 2: {
                PDFView pDFView2 = ((PdfViewHolder) target).view;
                Exception exc = (Exception) payload;
                pDFView2.getClass();
                exc.printStackTrace();
                Object viewHost2 = pDFView2.activity;
                if (viewHost2 != null) {
                    Log.e("PDFViewActivity", "Cannot load page 0");
                    return;
                }
                return;
            }
            // Kind 3: rendering ran out of memory; the error is printed and, when hosted, the user
            // is told through a dialog.
            case 3: {
                PDFView pDFView3 = ((PdfViewHolder) target).view;
                OutOfMemoryError outOfMemoryError = (OutOfMemoryError) payload;
                pDFView3.getClass();
                outOfMemoryError.printStackTrace();
                Object viewHost3 = pDFView3.activity;
                if (viewHost3 != null) {
                    // The host must be a PDFViewActivity here; any other host type throws
                    // ClassCastException.
                    PDFViewActivity activity2 = (PDFViewActivity) viewHost3;
                    // Show the out-of-memory dialog only once
                    if (!activity2.isBusy) {
                        activity2.isBusy = true;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                        builder.setTitle(activity2.getString(R.string.error_during_dialogTitle));
                        builder.setMessage(activity2.getString(R.string.error_during_dialogMessage));
                        // Positive button handling is delegated to PdfViewDialogClickListener with
                        // selector 8.
                        builder.setPositiveButton(activity2.getString(R.string.ok), new PdfViewDialogClickListener(activity2, 8));
                        AlertDialog create = builder.create();
                        create.show();
                        // The button color is set after show() because an AlertDialog returns no
                        // button before it has been shown.
                        create.getButton(-1).setTextColor(activity2.getResources().getColor(R.color.dialog_ok));
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 4: target is the view whose window token is used and payload is the
            // InputMethodManager that hides the soft keyboard.
            case 4: {
                ((InputMethodManager) payload).hideSoftInputFromWindow(((View) target).getWindowToken(), 0);
                return;
            }
            // Kinds 5 and 6 unwrap the BackgroundTask's own target and hand the payload bitmap to
            // a receiver field of that object; they differ only in which object and field hold the
            // receiver.
            case 5: {
                ((BitmapReceiver) ((ActionStack) ((BackgroundTask) target).target).textReceiver).accept((Bitmap) payload);
                return;
            }
            case 6: {
                ((BitmapReceiver) ((BillingStateListener) ((BackgroundTask) target).target).remoteMessageReceiver).accept((Bitmap) payload);
                return;
            }
            // Kind 7: converts an image picked by Uri into a one-page PDF in private storage,
            // imports it into DocumentStore and then posts kind 8 to the UI thread to open it.
            case 7: {
                FASDocumentViewer fASDocumentViewer = (FASDocumentViewer) target;
                Uri uri = (Uri) payload;
                fASDocumentViewer.getClass();
                // A null Uri means nothing was picked, so the branch ends without any file work.
                if (uri == null) {
                    return;
                }
                try {
                    // This id names the temporary PDF file only; a second random id, made after
                    // the PDF is written, becomes the stored document's id.
                    String uuid = UUID.randomUUID().toString();
                    DocumentStore documentStore = DocumentStore.getInstance(fASDocumentViewer);
                    // The resolved display name is used twice: as the private file name of the PNG
                    // copy and as the name given to the imported document.
                    String resolveName = fASDocumentViewer.resolveFileName(uri);
                    String absolutePath = fASDocumentViewer.getFileStreamPath(uuid + ".pdf").getAbsolutePath();
                    Bitmap decodeBitmap = PdfRenderer2.decodeBitmap(fASDocumentViewer, uri);
                    File fileStreamPath = fASDocumentViewer.getFileStreamPath(resolveName);
                    // If the image cannot be decoded the branch ends before any file is written.
                    if (decodeBitmap == null) {
                        return;
                    }
                    // The bitmap is written as PNG so the PDF embeds it without lossy
                    // recompression; try-with-resources closes the stream before the image file is
                    // read back.
                    try (FileOutputStream pngOut = new FileOutputStream(fileStreamPath)) {
                        decodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
                    }
                    // Wrap the image into a single-page PDF of the same size
                    PageSize pageSize = new PageSize(decodeBitmap.getWidth(), decodeBitmap.getHeight());
                    // The page is sized from the bitmap, so the image is meant to fill one page
                    // exactly.
                    PdfDocument2 pdfDocument2 = new PdfDocument2(pageSize);
                    // Binding the writer to the document and output stream must happen before
                    // open(), otherwise nothing is written to the file.
                    PdfWriter.getInstance(pdfDocument2, new FileOutputStream(absolutePath));
                    pdfDocument2.open();
                    ImageElement fromFile = ImageElement.fromFile(fileStreamPath.getAbsolutePath());
                    // Images larger than the page are set to the page size, which may stretch
                    // them; smaller ones keep their size and are centered, e.g. a 400x300 image on
                    // an 800x600 page gets x = 200 and y = 150.
                    if (decodeBitmap.getWidth() > pageSize.getWidth() || decodeBitmap.getHeight() > pageSize.getHeight()) {
                        fromFile.setSize(pageSize.getWidth(), pageSize.getHeight());
                    } else {
                        fromFile.setSize(decodeBitmap.getWidth(), decodeBitmap.getHeight());
                    }
                    fromFile.x = (pageSize.getWidth() - fromFile.width) / 2.0f;
                    fromFile.y = (pageSize.getHeight() - fromFile.height) / 2.0f;
                    pdfDocument2.addElement(fromFile);
                    // Ending the page and closing the document finishes the PDF file before it is
                    // read back for import just below.
                    pdfDocument2.endPage();
                    pdfDocument2.close();
                    String uuid2 = UUID.randomUUID().toString();
                    // The finished temporary PDF is streamed into the store under the second id
                    // and the returned document data is kept on the viewer.
                    fASDocumentViewer.documentData = documentStore.importStream(new FileInputStream(absolutePath), uuid2, resolveName);
                    // Loading touches the viewer's UI, so it is posted to the UI thread as a kind
                    // 8 action carrying the stored document id.
                    fASDocumentViewer.runOnUiThread(new ActionRunnable(8, fASDocumentViewer, uuid2));
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                } catch (DocumentException e3) {
                    e3.printStackTrace();
                    return;
                }
            }
            // Kind 8: opens the document stored under the given id; normally queued by kind 7
            // after the import.
            case 8: {
                FASDocumentViewer fASDocumentViewer2 = (FASDocumentViewer) target;
                String str = (String) payload;
                fASDocumentViewer2.loadDocument(str);
                return;
            }
            // Kind 9: records the anchor view's on-screen bounds, snapshots the view once into a
            // drawable, then runs the payload callback.
            case 9: {
                TutorialTarget tutorialTarget = (TutorialTarget) target;
                Runnable runnable = (Runnable) payload;
                int[] iArr = new int[2];
                // The array receives the top-left screen position; an anchor at (40, 120) sized
                // 200x50 gives bounds Rect(40, 120, 240, 170), recomputed on every run.
                tutorialTarget.anchor.getLocationOnScreen(iArr);
                View view = tutorialTarget.anchor;
                tutorialTarget.highlightBounds = new Rect(iArr[0], iArr[1], view.getWidth() + iArr[0], view.getHeight() + iArr[1]);
                // Snapshot the anchor view into a drawable the first time
                if (tutorialTarget.highlightDrawable == null && view.getWidth() > 0 && view.getHeight() > 0) {
                    Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(createBitmap));
                    Resources resources = view.getContext().getResources();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, createBitmap);
                    tutorialTarget.highlightDrawable = bitmapDrawable;
                    // Bounds match the snapshot's intrinsic size so drawing it at the origin shows
                    // the whole captured view.
                    bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), tutorialTarget.highlightDrawable.getIntrinsicHeight());
                }
                // The callback runs whether or not a snapshot was taken.
                runnable.run();
                return;
            }
            // Kind 10: removes already installed splits from the split storage; any failure is
            // logged under "SplitCompat" and not rethrown.
            case 10: {
                try {
                    SplitCompatStore splitCompatStore = (SplitCompatStore) target;
                    Set set = (Set) payload;
                    splitCompatStore.removeInstalled(set);
                    return;
                } catch (Exception e4) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e4);
                    return;
                }
            }
            // Kind 11: reads a finished future and reports the outcome to the ResultCallback held
            // as target.
            case 11: {
                Future future2 = (Future) payload;
                if (future2 instanceof ForwardingFuture) {
                    throw null;
                }
                Object value;
                try {
                    // An ExecutionException is unwrapped so the callback gets the real cause;
                    // other runtime exceptions and errors are passed on unchanged.
                    value = AppUtils.getFutureResult((Future) payload);
                } catch (ExecutionException e5) {
                    ((ResultCallback) target).onFailure(e5.getCause());
                    return;
                } catch (RuntimeException | Error e6) {
                    ((ResultCallback) target).onFailure(e6);
                    return;
                }
                ((ResultCallback) target).onSuccess(value);
                return;
            }
            case 12: {
                // Run cleanup actions for references enqueued by the garbage collector
                Set set = (Set) target;
                ReferenceQueue referenceQueue = (ReferenceQueue) payload;
                while (!set.isEmpty()) {
                    try {
                        // remove() blocks until a reference is enqueued; an interrupt is caught
                        // and ignored, so only an empty set ends this loop.
                        CleanupReference cleanupReference = (CleanupReference) referenceQueue.remove();
                        // The action runs only when the reference was still in its registry, so
                        // each cleanup runs at most once and one removed earlier is skipped.
                        if (cleanupReference.registry.remove(cleanupReference)) {
                            // The reference is cleared before its action runs so it no longer
                            // points at its referent.
                            cleanupReference.clear();
                            cleanupReference.action.run();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            }
            // Kind 13: runs the callable and completes the task source with its result or an
            // exception.
            case 13: {
                Callable callable = (Callable) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                Object result;
                try {
                    result = callable.call();
                } catch (MlKitException e7) {
                    // ML Kit exceptions are passed on as they are; any other exception is wrapped
                    // in an MlKitException with code 13 and the original as cause.
                    taskCompletionSource.setException(e7);
                    return;
                } catch (Exception e8) {
                    taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e8));
                    return;
                }
                taskCompletionSource.setResult(result);
                return;
            }
            // Kind 14: marks one tracked task as finished and then completes the task source with
            // a null result.
            case 14: {
                TaskTracker taskTracker = (TaskTracker) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                int decrementAndGet = ((AtomicInteger) taskTracker.pendingCount).decrementAndGet();
                // The count must never go below zero; a negative value means more completions than
                // started tasks and fails the state check.
                Preconditions.checkState(decrementAndGet >= 0);
                if (decrementAndGet == 0) {
                    // When the last pending task finishes, onIdle runs before the busy flag is
                    // cleared.
                    taskTracker.onIdle();
                    ((AtomicBoolean) taskTracker.busy).set(false);
                }
                zzsc.zza();
                taskCompletionSource.setResult(null);
                return;
            }
            case 15: {
                // Kind 15: runs the target runnable while the encryptor records the current thread
                // as its running thread.
                PdfEncryptor pdfEncryptor = (PdfEncryptor) payload;
                // The check fails if another thread is already recorded, so the encryptor cannot
                // be entered twice at once.
                Preconditions.checkState(((AtomicReference) pdfEncryptor.runningThread).getAndSet(Thread.currentThread()) == null);
                Runnable runnable2 = (Runnable) target;
                try {
                    runnable2.run();
                } catch (Throwable th) {
                    // On failure the running thread is cleared and the encryptor released just as
                    // on success, and the original throwable is rethrown afterwards.
                    try {
                        ((AtomicReference) pdfEncryptor.runningThread).set(null);
                        pdfEncryptor.release();
                    } catch (Throwable th2) {
                        try {
                            // A failure during cleanup is attached to the original throwable as
                            // suppressed through reflection; if reflection fails, the cleanup
                            // error is dropped.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                        } catch (Exception unused2) {
                        }
                    }
                    throw th;
                }
                ((AtomicReference) pdfEncryptor.runningThread).set(null);
                pdfEncryptor.release();
                return;
            }
            case 16: {
                // Kind 16: logs the frame timestamp, passes the frame through the controller's
                // processor list and then releases it.
                CameraController cameraController = (CameraController) target;
                CameraEventSink logger = cameraController.logger;
                CameraFrame cameraFrame = (CameraFrame) payload;
                logger.log(0, "dispatchFrame: executing. Passing", cameraFrame.getTimestamp(), "to processors.");
                for (Object frameProcessor : cameraController.frameProcessors) {
                    FormulaSupport.requireValue(frameProcessor);
                    try {
                        throw null;
                    } catch (Exception e9) {
                        ((CameraEventSink) cameraController.logger).log(2, "Frame processor crashed:", e9);
                    }
                }
                // The frame is released once, after the loop has visited every processor.
                cameraFrame.release();
                return;
            }
            // Kind 17: only visits each listener; getClass() has no effect beyond a null check.
            case 17: {
                CameraController cameraController2 = (CameraController) target;
                for (CameraListener cameraListener : cameraController2.listeners) {
                    cameraListener.getClass();
                }
                return;
            }
            case 18: {
                // Kind 18: announces new camera options; every listener is cast to
                // ScopedIndexHolder and only index 3, a DocumentScanActivity, reacts.
                CameraController cameraController3 = (CameraController) target;
                for (CameraListener cameraListener : cameraController3.listeners) {
                    CameraOptions cameraOptions = (CameraOptions) payload;
                    ScopedIndexHolder scopedIndexHolder = (ScopedIndexHolder) cameraListener;
                    switch (scopedIndexHolder.index) {
                        case 3: {
                            // The payload is only null-checked; the sizes below come from the
                            // activity's own camera view options.
                            Intrinsics.checkNotNullParameter(cameraOptions, "options");
                            DocumentScanActivity activity = (DocumentScanActivity) scopedIndexHolder.owner;
                            CameraOptions currentOptions = activity.getBinding().cameraView.getCameraOptions();
                            Set pictureSizes;
                            if (currentOptions != null) {
                                // The supported sizes are copied into an unmodifiable set, which
                                // drops duplicate sizes; no options yet means no size lists at
                                // all.
                                pictureSizes = Collections.unmodifiableSet(new HashSet<>(currentOptions.getSupportedPictureSizes()));
                            } else {
                                pictureSizes = null;
                            }
                            // All picture sizes paired with their megapixel count
                            List layoutSizes;
                            if (pictureSizes != null) {
                                ArrayList sizePairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pictureSizes, 10));
                                for (Size size : (Iterable<Size>) pictureSizes) {
                                    // Megapixels use integer division, e.g. 4032x3024 = 12,192,768
                                    // pixels gives 12, and 640x480 gives 0.
                                    Integer megapixels = size.getHeight() * size.getWidth() / 1000000;
                                    sizePairs.add(new Pair(size, megapixels));
                                }
                                // This full list, ordered by comparator 14, feeds the layout
                                // adapter below.
                                layoutSizes = CollectionsKt.sortedWith(sizePairs, new ComparatorAdapter(14));
                            } else {
                                layoutSizes = null;
                            }
                            // At most four sizes with distinct megapixel counts
                            List topSizes;
                            if (pictureSizes != null) {
                                ArrayList sizePairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pictureSizes, 10));
                                for (Size size : (Iterable<Size>) pictureSizes) {
                                    Integer megapixels = size.getHeight() * size.getWidth() / 1000000;
                                    sizePairs.add(new Pair(size, megapixels));
                                }
                                // Only the first pair for each megapixel count is kept, e.g.
                                // 4000x3000 and 4032x3024 both count 12 so one is dropped; which
                                // one survives depends on the set's iteration order.
                                HashSet seenMegapixels = new HashSet<>();
                                ArrayList distinctPairs = new ArrayList<>();
                                for (Object pair : sizePairs) {
                                    if (seenMegapixels.add(((Number) ((Pair) pair).getSecond()).intValue())) {
                                        distinctPairs.add(pair);
                                    }
                                }
                                // The distinct pairs are ordered by comparator 15 and at most the
                                // first four are kept, one per resolution row.
                                topSizes = CollectionsKt.take(CollectionsKt.sortedWith(distinctPairs, new ComparatorAdapter(15)), 4);
                            } else {
                                topSizes = null;
                            }
                            if (topSizes != null) {
                                // Each row is filled only when enough sizes exist; rows past the
                                // list length keep whatever text they had before.
                                if (topSizes.size() > 0) {
                                    // A row shows e.g. "12M" and "(4032x3024)" built by
                                    // Formatter2.join.
                                    activity.getBinding().res1Megapixels.setText(((Pair) topSizes.get(0)).getSecond() + "M");
                                    activity.getBinding().res1Dimensions.setText(Formatter2.join("(", ((Size) ((Pair) topSizes.get(0)).getFirst()).getWidth(), "x",
                                            ((Size) ((Pair) topSizes.get(0)).getFirst()).getHeight(), ")"));
                                }
                                if (topSizes.size() > 1) {
                                    activity.getBinding().res2Megapixels.setText(((Pair) topSizes.get(1)).getSecond() + "M");
                                    activity.getBinding().res2Dimensions.setText(Formatter2.join("(", ((Size) ((Pair) topSizes.get(1)).getFirst()).getWidth(), "x",
                                            ((Size) ((Pair) topSizes.get(1)).getFirst()).getHeight(), ")"));
                                }
                                if (topSizes.size() > 2) {
                                    activity.getBinding().res3Megapixels.setText(((Pair) topSizes.get(2)).getSecond() + "M");
                                    activity.getBinding().res3Dimensions.setText(Formatter2.join("(", ((Size) ((Pair) topSizes.get(2)).getFirst()).getWidth(), "x",
                                            ((Size) ((Pair) topSizes.get(2)).getFirst()).getHeight(), ")"));
                                }
                                if (topSizes.size() > 3) {
                                    activity.getBinding().res4Megapixels.setText(((Pair) topSizes.get(3)).getSecond() + "M");
                                    activity.getBinding().res4Dimensions.setText(Formatter2.join("(", ((Size) ((Pair) topSizes.get(3)).getFirst()).getWidth(), "x",
                                            ((Size) ((Pair) topSizes.get(3)).getFirst()).getHeight(), ")"));
                                }
                            }
                            // Every row gets a click listener with its index 0 to 3 and the same
                            // list, even when the list is null or shorter than four.
                            activity.getBinding().res1Layout.setOnClickListener(new ResolutionClickListener(activity, topSizes, 0));
                            activity.getBinding().res2Layout.setOnClickListener(new ResolutionClickListener(activity, topSizes, 1));
                            activity.getBinding().res3Layout.setOnClickListener(new ResolutionClickListener(activity, topSizes, 2));
                            activity.getBinding().res4Layout.setOnClickListener(new ResolutionClickListener(activity, topSizes, 3));
                            CardView res1Cardview = activity.getBinding().res1Cardview;
                            // The generated binding field is checked for null before the cards are
                            // tinted starting from the first one.
                            Intrinsics.checkNotNullExpressionValue(res1Cardview, "res1Cardview");
                            activity.tintCardBackgrounds(res1Cardview);
                            if (layoutSizes != null) {
                                SelectionAdapter layoutAdapter = activity.layoutAdapter;
                                // An uninitialized adapter throws through Intrinsics instead of
                                // continuing with null.
                                if (layoutAdapter == null) {
                                    Intrinsics.throwUninitializedProperty("layoutAdapter");
                                    throw null;
                                }
                                // The adapter's items are replaced wholesale and the list is
                                // redrawn.
                                layoutAdapter.items = layoutSizes;
                                layoutAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            case 19: {
                // Kind 19: hands a captured picture to each listener, choosing the screen-specific
                // handling by the listener's index.
                PictureResult captureData = (PictureResult) payload;
                CameraController cameraController4 = (CameraController) target;
                PictureResult frame2 = captureData;
                // getClass() only null-checks the picture before it reaches any listener.
                captureData.getClass();
                for (CameraListener cameraListener : cameraController4.listeners) {
                    ScopedIndexHolder scopedIndexHolder2 = (ScopedIndexHolder) cameraListener;
                    int i5 = scopedIndexHolder2.index;
                    androidx.appcompat.app.AppCompatActivity activityHolder = scopedIndexHolder2.owner;
                    switch (i5) {
                        case 0:
                            // The picture is written on IO inside; the screen's views and the start run on the main thread.
                            Checks.launch(AppUtils.wrapWithContext(Dispatchers.getMain()), null, (scope, cont) -> ScanResultCoroutineKt.ScanResultCoroutine((ScanDocumentActivity) activityHolder, frame2, (kotlin.coroutines.Continuation) cont), 3);
                            break;
                        // Index 1 (Scanner_Activity): writes the raw JPEG bytes to a timestamped
                        // file in the pictures folder, downsizes the image, rotates it and opens
                        // the crop screen.
                        case 1: {
                            byte[] byteArray = frame2.getData();
                            File file2 = new File(((Scanner_Activity) activityHolder).getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                            try {
                                try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                                    fileOutputStream.write(byteArray);
                                }
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                // Bounds-only decoding reads the image dimensions without
                                // allocating pixels.
                                options2.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options2);
                                // Find a scale that keeps the picture at about 12 megapixels
                                int i6 = 1;
                                // Finds the smallest factor that brings the area to at most 12
                                // million pixels: 4000x3000 keeps 1, while 6000x4000 (24M) needs 2
                                // because 24M / 4 = 6M.
                                while (((1.0d / Math.pow(i6, 2.0d)) * (options2.outWidth * options2.outHeight)) > 1.2E7d) {
                                    i6++;
                                }
                                Log.d("ImgCompress", "scale = " + i6 + ", orig-width: " + options2.outWidth + ", orig-height: " + options2.outHeight);
                                Bitmap scaledBitmap;
                                if (i6 > 1) {
                                    BitmapFactory.Options options3 = new BitmapFactory.Options();
                                    // The sample size is one below the factor, so a factor of 2
                                    // still decodes at full size; the exact target area comes from
                                    // the scaling step below.
                                    options3.inSampleSize = i6 - 1;
                                    Bitmap sampledBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options3);
                                    int height = sampledBitmap.getHeight();
                                    int width2 = sampledBitmap.getWidth();
                                    Log.d("ImgCompress", "1th scale operation dimensions - width: " + width2 + ", height: " + height);
                                    // The height is chosen so the area is about 12M at the same
                                    // aspect ratio: 6000x4000 has ratio 1.5, giving height about
                                    // 2828 and width about 4242.
                                    double targetHeight = Math.sqrt(1.2E7d / (((double) width2) / height));
                                    scaledBitmap = Bitmap.createScaledBitmap(sampledBitmap, (int) (targetHeight / height * width2), (int) targetHeight, true);
                                    // The intermediate bitmap is recycled right away to free its
                                    // memory before the next bitmaps are made.
                                    sampledBitmap.recycle();
                                    System.gc();
                                } else {
                                    scaledBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                }
                                Log.d("ImgCompress", "bitmap size - width: " + scaledBitmap.getWidth() + ", height: " + scaledBitmap.getHeight());
                                // Both sides are then halved through scalePreserveRatio, e.g.
                                // 4242x2828 becomes about 2121x1414.
                                Bitmap scaledBitmap2 = PdfRenderer2.scalePreserveRatio(scaledBitmap, scaledBitmap.getWidth() / 2, scaledBitmap.getHeight() / 2);
                                // The rotation is read from the EXIF data of the saved file, and
                                // the rotated bitmap is kept in the shared
                                // SignatureImageUtils.lastBitmap for the next screen.
                                int exifRotation = PdfRenderer2.getExifRotation(file2.getPath());
                                Matrix matrix = new Matrix();
                                matrix.postRotate(exifRotation);
                                SignatureImageUtils.lastBitmap = Bitmap.createBitmap(scaledBitmap2, 0, 0, scaledBitmap2.getWidth(), scaledBitmap2.getHeight(), matrix, true);
                                ((Scanner_Activity) activityHolder).loadingBar.setVisibility(8);
                                Scanner_Activity scanner_Activity = (Scanner_Activity) activityHolder;
                                // The crop screen gets the saved file's Uri; this activity then
                                // reports success and finishes.
                                Intent intent = new Intent(scanner_Activity, CropDocument_Activity.class);
                                intent.setFlags(33554432);
                                Uri fromFile = Uri.fromFile(file2);
                                Log.e("camera", "onPictureTaken, uri: " + fromFile);
                                intent.setData(fromFile);
                                ((Scanner_Activity) activityHolder).startActivity(intent);
                                ((Scanner_Activity) activityHolder).setResult(-1);
                                ((Scanner_Activity) activityHolder).finish();
                                break;
                            } catch (IOException e10) {
                                // If writing the file fails, the error is logged and nothing else
                                // happens; no crop screen is opened.
                                Log.w("Scanner_Activity", "Cannot write to " + file2, e10);
                                break;
                            }
                        }
                        // Index 2 (CardScannerActivity): saves the bytes the same way but without
                        // the 12M reduction, halves the full image, rotates it and runs text
                        // recognition.
                        case 2: {
                            byte[] bytes = frame2.getData();
                            Intrinsics.checkNotNullExpressionValue(bytes, "getData(...)");
                            CardScannerActivity cardScannerActivity2 = (CardScannerActivity) activityHolder;
                            cardScannerActivity2.getClass();
                            Toast.makeText(cardScannerActivity2, "Picture Taken", 0).show();
                            File file3 = new File(cardScannerActivity2.getExternalFilesDir(Environment.DIRECTORY_PICTURES), FileNameFactory.create(System.currentTimeMillis(), ".jpg"));
                            try {
                                FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
                                fileOutputStream2.write(bytes);
                                fileOutputStream2.close();
                                BitmapFactory.Options options4 = new BitmapFactory.Options();
                                options4.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options4);
                                Bitmap it4 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                Intrinsics.checkNotNullExpressionValue(it4, "decodeByteArray(...)");
                                Bitmap scaledBitmap3 = PdfRenderer2.scalePreserveRatio(it4, it4.getWidth() / 2, it4.getHeight() / 2);
                                Intrinsics.checkNotNullExpressionValue(scaledBitmap3, "scalePreserveRatio(...)");
                                int exifRotation2 = PdfRenderer2.getExifRotation(file3.getPath());
                                Matrix matrix2 = new Matrix();
                                matrix2.postRotate(exifRotation2);
                                SignatureImageUtils.lastBitmap = Bitmap.createBitmap(scaledBitmap3, 0, 0, scaledBitmap3.getWidth(), scaledBitmap3.getHeight(), matrix2, true);
                                // Run text recognition on the captured card image
                                Task teText = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(SignatureImageUtils.lastBitmap, 0));
                                CallbackHandler callbackHandler = new CallbackHandler(cardScannerActivity2, 12);
                                // Success goes to SuccessCallbackDispatcher wrapping
                                // CallbackHandler selector 12, and failure to CallbackAdapter
                                // selector 23.
                                Intrinsics.checkNotNullExpressionValue(teText.addOnSuccessListener(new SuccessCallbackDispatcher(5, callbackHandler)).addOnFailureListener(new CallbackAdapter(cardScannerActivity2, 23)), "addOnFailureListener(...)");
                                break;
                            } catch (IOException e11) {
                                Log.w("ContentValues", "Cannot write to " + file3, e11);
                                break;
                            }
                        }
                        case 3:
                            // Index 3 (DocumentScanActivity) picks the follow-up by the static
                            // scan mode: QR code saves and scans, book first limits the tabs to
                            // the first one and finishes the scan, and other modes go to
                            // filtering.
                            if (DocumentScanActivity.scanMode == DocumentType.QRCODE) {
                                Checks.launch(AppUtils.wrapWithContext(Dispatchers.getMain()), null, (scope, cont) -> SaveAndScanContinuationKt.SaveAndScanContinuation((DocumentScanActivity) activityHolder, frame2, (kotlin.coroutines.Continuation) cont), 3);
                            } else if (DocumentScanActivity.scanMode == DocumentType.BOOK) {
                                if (DocumentScanActivity.scanMode == DocumentType.BOOK) {
                                    TabLayout tabLayout2 = ((DocumentScanActivity) activityHolder).getBinding().tabLayout2;
                                    Intrinsics.checkNotNullExpressionValue(tabLayout2, "tabLayout2");
                                    DocumentScanActivity.showOnlyThisTab(tabLayout2, 0);
                                }
                                Checks.launch(AppUtils.wrapWithContext(Dispatchers.getMain()), null, (scope, cont) -> FinishScanContinuationKt.FinishScanContinuation((DocumentScanActivity) activityHolder, frame2, (kotlin.coroutines.Continuation) cont), 3);
                            } else {
                                Checks.launch(AppUtils.wrapWithContext(Dispatchers.getMain()), null, (scope, cont) -> LaunchFilterContinuationKt.LaunchFilterContinuation((DocumentScanActivity) activityHolder, frame2, (kotlin.coroutines.Continuation) cont), 3);
                            }
                            break;
                        // Index 4 (CameraActivity) is the only case launched on the IO dispatcher
                        // instead of the main one.
                        case 4:
                            Checks.launch(AppUtils.wrapWithContext(Dispatchers.getIO()), null, (scope, cont) -> FinishCaptureCoroutineKt.FinishCaptureCoroutine((CameraActivity) activityHolder, frame2, (kotlin.coroutines.Continuation) cont), 3);
                            break;
                        default:
                            // Every other index is treated as a TextScannerActivity; its progress
                            // bar is hidden before the finishing coroutine starts.
                            TextScannerActivity textScannerActivity = (TextScannerActivity) activityHolder;
                            ((ProgressBar) textScannerActivity.getBinding().progressBar).setVisibility(8);
                            // The picture is written on IO inside; the screen's views and the start run on the main thread.
                            Checks.launch(AppUtils.wrapWithContext(Dispatchers.getMain()), null, (scope, cont) -> new ScanFinishCoroutine(textScannerActivity, frame2).invoke((kotlin.coroutines.Continuation) cont), 3);
                            break;
                    }
                }
                return;
            }
            case 20: {
                FormulaSupport.requireValue(payload);
                throw null;
            }
            case 21: {
                // Kinds 21, 23 and 24 read the Camera1 parameters, apply one setting and write
                // them back only when the apply call reports success.
                Camera1Controller camera1Controller = (Camera1Controller) target;
                Camera.Parameters parameters = camera1Controller.camera.getParameters();
                if (camera1Controller.applyFlash(parameters, (FlashMode) payload)) {
                    camera1Controller.camera.setParameters(parameters);
                    return;
                }
                return;
            }
            case 22: {
                // Kind 22 writes the parameters back every time, whatever applyAutoFocus did.
                Camera1Controller camera1Controller2 = (Camera1Controller) target;
                Camera.Parameters parameters2 = camera1Controller2.camera.getParameters();
                camera1Controller2.applyAutoFocus(parameters2);
                camera1Controller2.camera.setParameters(parameters2);
                return;
            }
            case 23: {
                Camera1Controller camera1Controller3 = (Camera1Controller) target;
                Camera.Parameters parameters3 = camera1Controller3.camera.getParameters();
                if (camera1Controller3.applyWhiteBalance(parameters3, (WhiteBalanceMode) payload)) {
                    camera1Controller3.camera.setParameters(parameters3);
                    return;
                }
                return;
            }
            case 24: {
                Camera1Controller camera1Controller4 = (Camera1Controller) target;
                Camera.Parameters parameters4 = camera1Controller4.camera.getParameters();
                if (camera1Controller4.applyFocus(parameters4, (FocusMode) payload)) {
                    camera1Controller4.camera.setParameters(parameters4);
                    return;
                }
                return;
            }
            case 25: {
                // Kind 25: adds the GPS location to the capture request only when one is known,
                // then refreshes the repeating request in every case.
                Camera2Controller camera2Controller = (Camera2Controller) target;
                CaptureRequest.Builder builder = camera2Controller.requestBuilder;
                Location location = camera2Controller.location;
                // A null location leaves any location already set on the builder in place.
                if (location != null) {
                    builder.set(CaptureRequest.JPEG_GPS_LOCATION, location);
                }
                camera2Controller.updateRepeatingRequest();
                return;
            }
            case 26: {
                // Kinds 26 and 27 refresh the repeating request only when the setting was applied.
                Camera2Controller camera2Controller2 = (Camera2Controller) target;
                if (camera2Controller2.applyWhiteBalance(camera2Controller2.requestBuilder, (WhiteBalanceMode) payload)) {
                    camera2Controller2.updateRepeatingRequest();
                    return;
                }
                return;
            }
            case 27: {
                Camera2Controller camera2Controller3 = (Camera2Controller) target;
                if (camera2Controller3.applyFocus(camera2Controller3.requestBuilder, (FocusMode) payload)) {
                    camera2Controller3.updateRepeatingRequest();
                    return;
                }
                return;
            }
            default: {
                // Every kind not listed above ends here: the payload is a camera error for the
                // ScanCameraHolder.
                ScanCameraHolder scanCameraHolder = (ScanCameraHolder) target;
                Throwable throwable = (Throwable) payload;
                if (throwable instanceof CameraException) {
                    CameraException cameraException = (CameraException) throwable;
                    int i7 = cameraException.getReason();
                    // Reasons 1, 2 and 3 first destroy the camera with false; every
                    // CameraException is then passed to the controller's dispatchError and not
                    // rethrown.
                    if (i7 == 1 || i7 == 2 || i7 == 3) {
                        ScanCameraHolder.logger.log(3, "EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                        scanCameraHolder.destroy(0, false);
                    }
                    ScanCameraHolder.logger.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.");
                    ((CameraController) scanCameraHolder.controller).dispatchError(cameraException);
                    return;
                }
                // Any other throwable destroys the camera with true and is rethrown; checked ones
                // are wrapped in RuntimeException because run() cannot declare them.
                CameraEventSink cameraEventSink3 = ScanCameraHolder.logger;
                cameraEventSink3.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).");
                scanCameraHolder.destroy(0, true);
                cameraEventSink3.log(3, "EXCEPTION:", "Unexpected error! Throwing.");
                if (throwable instanceof RuntimeException) {
                    throw (RuntimeException) throwable;
                }
                throw new RuntimeException(throwable);
            }
        }
    }
    // endregion

    // region toString()
    @Override
    public final String toString() {
        // Only kind 11 gets a custom description, built from this class's simple name and the
        // callback; every other kind uses the default Object text.
        switch (kind) {
            case 11: {
                StringHelper stringHelper$ar$ds = new StringHelper(ActionRunnable.class.getSimpleName(), 0);
                ResultCallback functionResult = (ResultCallback) target;
                Jdk7StringBuilder jdk7StringBuilder = new Jdk7StringBuilder();
                ((Jdk7StringBuilder) stringHelper$ar$ds.scroller).next = jdk7StringBuilder;
                stringHelper$ar$ds.scroller = jdk7StringBuilder;
                jdk7StringBuilder.value = functionResult;
                return stringHelper$ar$ds.toString();
            }
            default:
                return super.toString();
        }
    }
    // endregion

    public ActionRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
