/*
 * Packs many unrelated small jobs into one Runnable: the int kind picks a branch in run, and the
 * untyped slots payload, extra and target are cast to whatever that branch expects, so a wrong
 * pairing fails with a ClassCastException only when the task runs. Some branches chain work by
 * posting another runnable to a Handler, as the callable branch does by posting a kind-1 task that
 * hands its result to a Consumer. Others filter images with OpenCV, insert MediaStore entries,
 * copy and verify split APKs, update camera focus and flash, cache PDF tiles, and dispatch
 * deferred Tasks. Instances share no state, and every field is final.
 */
package app.tasks;

import app.base.AppOpenHolder;
import app.base.AppOpenRequest;

import app.behavior.FlingBehavior;

import app.callbacks.PurchaseCallback;

import app.camera.controller.CameraController;
import app.camera.engine.Camera2Controller;
import app.camera.engine.FileListAdapter;
import app.camera.engine.ScanCameraHolder;
import app.camera.executor.TaskExecutor;
import app.camera.markers.AnimatedFocusIndicator;
import app.camera.markers.FocusIndicator;
import app.camera.markers.OverlayHolder;
import app.camera.options.CameraFacing;
import app.camera.options.FlashMode;
import app.camera.state.DeferredCall;
import app.camera.state.DispatchRunnable;
import app.camera.state.StateLevel;
import app.camera.state.TaskDispatcher;


import app.imagetopdf.ui.MultiPurposeTask;

import app.list.ListHolder;

import app.listeners2.ActionRunnable;
import app.listeners2.ScopedIndexHolder;

import app.media.MediaSaver;
import app.media.SaveResult;

import app.network.MultiDispatcher;

import app.overlay.ViewAttacher;

import app.pdf.render.PageTile;
import app.pdf.touch.PageInfo;
import app.pdf.touch.PdfViewHolder;

import app.requests.WatermarkType2;

import app.split.dispatch.SplitRunnable;
import app.split.emulation.SplitEmulator;
import app.split.runtime.SplitRuntime;
import app.split.state.SplitCallback;
import app.split.state.SplitStateHolder;
import app.split.storage.SplitStore;

import app.support.DataHolder;
import app.support.TaggedHolder;

import app.task.BillingClientImpl;
import app.task.BillingResult;
import app.task.Results;

import app.ui.listeners.ZipLayoutViews;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;

import com.android.volley.Response;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.otaliastudios.cameraview.CameraListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 15 have their own cases, and any other value falls to
     * the deferred-call branch, which casts payload to DeferredCall.
     */
    public final int kind;
    /**
     * The meaning and required type of payload, extra and target depend entirely on kind. Each
     * branch casts them without checking, so callers must pair the right objects with the kind.
     */
    public final Object payload;
    public final Object extra;
    public final Object target;

    /**
     * Argument order is kind, target, payload, extra. The callable branch relies on this order
     * when it builds its follow-up task: the new task gets this task as target, the consumer as
     * payload and the computed result as extra.
     */
    public BackgroundTask(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other general constructor, but takes payload first and kind
     * last. Mixing up the two orders silently swaps objects between slots.
     */
    public BackgroundTask(Object payload, Object extra, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Fixed to kind 3, so run hands the request and holder to the AppOpenHolder's process method.
     */
    public BackgroundTask(AppOpenHolder payload, AppOpenRequest extra, TaggedHolder target) {
        this.kind = 3;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Installs a rendered tile into the PDF view. It advances the view's load state from 2 to 3
     * once, stores the tile, redraws, and applies the page language taken from extra.
     */
    private void updatePageCache() {
        PDFView pdfView = ((PdfViewHolder) this.target).view;
        PageTile pageTile = (PageTile) this.payload;
        // Only the first tile that arrives while the state is 2 triggers the layout recompute;
        // later tiles see 3 and skip it.
        if (pdfView.loadState == 2) {
            pdfView.loadState = 3;
            FormulaUtils.recomputeLayout(pdfView.shapes.edgeBottom);
        }
        // Cached tiles go into a bounded list guarded by the list's own monitor. Other tiles go
        // through the layout views' add method.
        if (pageTile.cached) {
            ZipLayoutViews tileCache = pdfView.layoutViews;
            List cacheLock = (List) tileCache.cache;
            // Eviction runs before the duplicate check, so a tile that turns out to be a duplicate
            // can still evict an old one. With 8 tiles present, the one at index 0 is removed and
            // its bitmap recycled, leaving 7, and the new tile brings the count back to 8.
            synchronized (cacheLock) {
                // keep at most 8 cached tiles
                while (((List) tileCache.cache).size() >= 8) {
                    ((PageTile) ((List) tileCache.cache).remove(0)).bitmap.recycle();
                }
                // A tile equal to one already cached is dropped and its own bitmap recycled, so
                // the older copy is kept. Otherwise the tile is appended at the end, which keeps
                // index 0 the oldest.
                Collection tileList = (List) tileCache.cache;
                Iterator iterator = tileList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        tileList.add(pageTile);
                        break;
                    }
                    if (((PageTile) iterator.next()).equals(pageTile)) {
                        pageTile.bitmap.recycle();
                        break;
                    }
                }
            }
        } else {
            pdfView.layoutViews.add(pageTile);
        }
        // Redraw after either path so the new tile shows.
        pdfView.invalidate();
        ((PdfViewHolder) this.target).view.setPageLang(((PageInfo) this.extra).lang);
    }

    @Override
    public final void run() {
        // Dispatches on kind. Every branch returns right after its work, so no case falls through
        // into another.
        switch (this.kind) {
            case 0: {
                // Mode 0 forwards the typeface to an optional font callback even when the typeface
                // is null. Any other mode applies it to the list holder only when it is non-null.
                TaskRunner consentManager = (TaskRunner) this.payload;
                Typeface typeface = (Typeface) this.extra;
                switch (consentManager.mode) {
                    case 0: {
                        ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) consentManager.listener;
                        if (callback != null) {
                            callback.onFontRetrieved(typeface);
                        }
                        break;
                    }
                    default:
                        if (typeface != null) {
                            ((ListHolder) consentManager.listener).list.apply(typeface);
                        }
                        break;
                }
                return;
            }
            // This is the delivery half of kind 2: the consumer receives the result that was
            // computed on the other thread.
            case 1:
                ((Consumer) this.payload).accept(this.extra);
                return;
            case 2: {
                Object result;
                // Any exception from the callable becomes a null result, so the consumer sees the
                // same value as for a callable that returned null.
                try {
                    result = ((Callable) this.payload).call();
                } catch (Exception e) {
                    result = null;
                }
                ((Handler) this.target).post(new BackgroundTask(1, this, (Consumer) this.extra, result));
                return;
            }
            // Kind 3 normally comes from the three-argument constructor, which fixes these three
            // types.
            case 3:
                ((AppOpenHolder) this.payload).process((AppOpenRequest) this.extra, (TaggedHolder) this.target);
                return;
            case 4: {
                // Reports the shared default billing result first to the client's dispatcher and
                // then to the purchase callback.
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.payload;
                BillingResult billingResult = Results.defaultResult;
                billingClientImpl.dispatcher.dispatch(com.bumptech.glide.d_2.z(24, 4, billingResult));
                PurchaseCallback.notifyResult(billingResult);
                return;
            }
            case 5: {
                ((WatermarkType2) this.payload).begin();
                Response response = (Response) this.extra;
                if (response.error == null) {
                    ((WatermarkType2) this.payload).deliverResponse(response.result);
                } else {
                    ((WatermarkType2) this.payload).deliverError(response.error);
                }
                if (((Response) this.extra).intermediate) {
                    ((WatermarkType2) this.payload).addMarker("intermediate-response");
                } else {
                    ((WatermarkType2) this.payload).finish("done");
                }
                // The optional runnable in target runs last, after finish, and is skipped when
                // null.
                Runnable mRunnable = (Runnable) this.target;
                if (mRunnable != null) {
                    mRunnable.run();
                }
                return;
            }
            case 6:
                this.updatePageCache();
                return;
            case 7:
                try {
                    // Creates an image entry in MediaStore under the display name from extra. It
                    // reports the outcome through the saver's LiveData: success true at the end,
                    // or success false when any step throws.
                    ContentValues contentValues = new ContentValues();
                    MediaSaver mediaSaver = (MediaSaver) this.target;
                    String displayName = (String) this.extra;
                    Uri collectionUri;
                    // On API 29 and above, the row goes into the external_primary volume and is
                    // inserted as pending. Older versions use the default external images URI and
                    // have no pending flag.
                    if (Build.VERSION.SDK_INT >= 29) {
                        collectionUri = MediaStore.Images.Media.getContentUri("external_primary");
                        contentValues.put("is_pending", Integer.valueOf(1));
                    } else {
                        collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    contentValues.put("_display_name", displayName);
                    ContentResolver contentResolver = mediaSaver.resolver;
                    Uri contentUri = contentResolver.insert(collectionUri, contentValues);
                    // The output stream is opened and closed without writing, so this code adds no
                    // image bytes to the entry.
                    contentResolver.openOutputStream(contentUri).close();
                    // Clearing is_pending makes the entry visible to other apps, so it must come
                    // after the stream step.
                    if (Build.VERSION.SDK_INT >= 29) {
                        contentValues.clear();
                        contentValues.put("is_pending", Integer.valueOf(0));
                        contentResolver.update(contentUri, contentValues, null, null);
                    }
                    // The query for the _data column has to succeed. getColumnIndexOrThrow throws
                    // when the column is absent, which sends control to the catch and a failure
                    // result.
                    try (Cursor cursor = ((MediaSaver) this.target).resolver.query(contentUri, new String[]{"_data"}, null, null, null)) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        cursor.getString(columnIndex);
                    }
                    SaveResult saveResult = new SaveResult();
                    saveResult.success = true;
                    mediaSaver.liveData.postValue(saveResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    SaveResult saveResult = new SaveResult();
                    saveResult.success = false;
                    ((MediaSaver) this.target).liveData.postValue(saveResult);
                }
                return;
            case 8: {
                // Converts the bitmap into a four-channel 8-bit Mat and filters it in place. The
                // steps are a color conversion, histogram equalization, and adaptive thresholding
                // with a maximum of 255, an 11 by 11 neighbourhood and a constant of 3.0.
                Mat source = new Mat(((Bitmap) this.payload).getWidth(), ((Bitmap) this.payload).getHeight(), CvType.CV_8UC4);
                Utils.bitmapToMat((Bitmap) this.payload, source, false);
                Imgproc.cvtColor(source, source, 7);
                Imgproc.equalizeHist(source, source);
                Imgproc.adaptiveThreshold(source, source, 255.0, 1, Imgproc.THRESH_BINARY, 11, 3.0);
                // The output bitmap takes its size from the filtered Mat. The native Mat is freed
                // once the pixels have been copied out.
                Bitmap bitmap = Bitmap.createBitmap(source.cols(), source.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(source, bitmap, false);
                source.release();
                ((Handler) this.extra).post(new ActionRunnable(5, this, bitmap));
                return;
            }
            case 9: {
                Mat source = new Mat(((Bitmap) this.payload).getWidth(), ((Bitmap) this.payload).getHeight(), CvType.CV_8UC4);
                Utils.bitmapToMat((Bitmap) this.payload, source, false);
                // Adds 40 to every channel value with saturation and keeps the same type (-1). For
                // example, 100 becomes 140, 230 clamps to 255, and an opaque alpha of 255 stays
                // 255.
                source.convertTo(source, -1, 1.0, 40.0);
                Bitmap bitmap = Bitmap.createBitmap(source.cols(), source.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(source, bitmap, false);
                source.release();
                ((Handler) this.extra).post(new ActionRunnable(6, this, bitmap));
                return;
            }
            case 10:
                // Fling animation loop. When extra is null or the behavior has no scroller, the
                // loop stops without calling the finish callback.
                if (this.extra != null) {
                    OverScroller scroller = ((FlingBehavior) this.target).scroller;
                    if (scroller != null) {
                        // While the scroller still has offset, the behavior scrolls to its current
                        // Y and this same task is reposted for the next animation frame, so one
                        // instance drives the whole fling.
                        if (scroller.computeScrollOffset()) {
                            FlingBehavior flingBehavior = (FlingBehavior) this.target;
                            flingBehavior.fling((CoordinatorLayout) this.payload, (View) this.extra, flingBehavior.scroller.getCurrY());
                            ViewCompat.postOnAnimation((View) this.extra, this);
                        } else {
                            // The finished fling is handed to the behavior with extra as the app bar.
                            ((FlingBehavior) this.target).onFlingFinished((CoordinatorLayout) this.payload, (AppBarLayout) this.extra);
                        }
                    }
                }
                return;
            case 11:
                ((ViewAttacher) this.target).attach((View) this.payload, (FrameLayout) this.extra);
                return;
            case 12: {
                // Copies and verifies the requested splits unless all of them are already verified,
                // then installs them by emulation.
                boolean allVerified = true;
                try {
                    SplitRuntime.Verifier dao = ((SplitRuntime) this.target).dao;
                    List splits = (List) this.payload;
                    Iterator iterator = splits.iterator();
                    // Stops at the first split whose verified .apk is missing. An empty list
                    // leaves allVerified true and goes straight to emulation.
                    while (iterator.hasNext()) {
                        String splitId = ((Intent) iterator.next()).getStringExtra("split_id");
                        SplitStore store = (SplitStore) dao.store;
                        File baseDir = store.getBaseDir();
                        File verifiedSplits = new File(baseDir, "verified-splits");
                        SplitStore.ensureDir(verifiedSplits);
                        if (!SplitStore.childFile(verifiedSplits, String.valueOf(splitId).concat(".apk")).exists()) {
                            allVerified = false;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while checking reports -11 and ends the task, skipping both
                    // copying and emulation.
                    Log.e("SplitCompat", "Error checking verified files.", e);
                    ((DataHolder) this.extra).postNotify(-11);
                    return;
                }
                if (!allVerified) {
                    SplitRuntime runtime = (SplitRuntime) this.target;
                    List splits = (List) this.payload;
                    DataHolder result = (DataHolder) this.extra;
                    SplitRuntime.Verifier dao = runtime.dao;
                    SplitStore store = runtime.store;
                    Integer status;
                    try {
                        // lock.tmp in the base directory keeps two copy passes from overlapping.
                        // tryLock returns null when another process holds the lock and throws
                        // OverlappingFileLockException when this JVM already holds it. Both cases
                        // end the task with no status posted.
                        File lockFile = new File(store.getBaseDir(), "lock.tmp");
                        try (FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel()) {
                            FileLock lock;
                            try {
                                lock = channel.tryLock();
                            } catch (OverlappingFileLockException e) {
                                lock = null;
                            }
                            if (lock == null) {
                                status = null;
                            } else {
                                // 0: verified, -11: verification failed, -13: copy or file error
                                int code;
                                verification: {
                                    try {
                                        // Each failing step sets its code and breaks out of the
                                        // labeled block, so later steps are skipped but the lock
                                        // is still released below.
                                        Log.i("SplitCompat", "Copying splits.");
                                        Iterator iterator = splits.iterator();
                                        while (iterator.hasNext()) {
                                            Intent intent = (Intent) iterator.next();
                                            String splitId = intent.getStringExtra("split_id");
                                            try (AssetFileDescriptor descriptor = runtime.context.getContentResolver()
                                                    .openAssetFileDescriptor(intent.getData(), "r")) {
                                                File unverifiedSplits = new File(store.getBaseDir(), "unverified-splits");
                                                SplitStore.ensureDir(unverifiedSplits);
                                                File splitFile = SplitStore.childFile(unverifiedSplits,
                                                        String.valueOf(splitId).concat(".apk"));
                                                // A split is copied only when its unverified file is
                                                // missing or differs in length from the source, and
                                                // no verified copy exists yet. For example, a
                                                // 5000-byte source next to a 4096-byte unverified
                                                // file is copied again, while a matching 5000-byte
                                                // file is kept.
                                                if (splitFile.exists() && splitFile.length() != descriptor.getLength()
                                                        || !splitFile.exists()) {
                                                    File verifiedSplits = new File(store.getBaseDir(), "verified-splits");
                                                    SplitStore.ensureDir(verifiedSplits);
                                                    if (!SplitStore.childFile(verifiedSplits,
                                                            String.valueOf(splitId).concat(".apk")).exists()) {
                                                        try (InputStream inputStream = new BufferedInputStream(descriptor.createInputStream());
                                                             OutputStream outputStream = new FileOutputStream(splitFile)) {
                                                            // Copies in 4096-byte chunks until read returns -1
                                                            // or 0.
                                                            byte[] buffer = new byte[4096];
                                                            while (true) {
                                                                int read = inputStream.read(buffer);
                                                                if (read <= 0) {
                                                                    break;
                                                                }
                                                                outputStream.write(buffer, 0, read);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        Log.i("SplitCompat", "Splits copied.");
                                    } catch (Exception e) {
                                        Log.e("SplitCompat", "Error copying splits.", e);
                                        code = -13;
                                        break verification;
                                    }
                                    File[] unverifiedFiles;
                                    try {
                                        File unverifiedSplits = new File(store.getBaseDir(), "unverified-splits");
                                        SplitStore.ensureDir(unverifiedSplits);
                                        unverifiedFiles = unverifiedSplits.listFiles();
                                    } catch (IOException e) {
                                        Log.e("SplitCompat", "Cannot access directory for unverified splits.", e);
                                        code = -13;
                                        break verification;
                                    }
                                    boolean verified;
                                    try {
                                        // verifyFiles runs only when checkFiles passes. An
                                        // exception from either counts as a verification failure,
                                        // -11, not as a file error.
                                        verified = dao.checkFiles(unverifiedFiles) && dao.verifyFiles(unverifiedFiles);
                                    } catch (Exception e) {
                                        Log.e("SplitCompat", "Error verifying splits.", e);
                                        code = -11;
                                        break verification;
                                    }
                                    if (!verified) {
                                        Log.e("SplitCompat", "Split verification failed.");
                                        code = -11;
                                        break verification;
                                    }
                                    try {
                                        File unverifiedSplits = new File(store.getBaseDir(), "unverified-splits");
                                        SplitStore.ensureDir(unverifiedSplits);
                                        // Files are sorted and then moved last to first. Each is
                                        // made read-only for its owner and for everyone before it
                                        // is renamed into verified-splits under the same name.
                                        File[] files = unverifiedSplits.listFiles();
                                        Arrays.sort(files);
                                        int length = files.length;
                                        while (--length >= 0) {
                                            File file = files[length];
                                            file.setWritable(false, true);
                                            file.setWritable(false, false);
                                            File verifiedSplits = new File(store.getBaseDir(), "verified-splits");
                                            SplitStore.ensureDir(verifiedSplits);
                                            file.renameTo(SplitStore.childFile(verifiedSplits, file.getName()));
                                        }
                                    } catch (IOException e) {
                                        Log.e("SplitCompat", "Cannot write verified split.", e);
                                        code = -13;
                                        break verification;
                                    }
                                    Log.i("SplitCompat", "Splits verified.");
                                    code = 0;
                                }
                                status = code;
                                // The lock is released only after the code is fixed, so another
                                // pass cannot start copying while files are being moved.
                                lock.release();
                            }
                        }
                    } catch (Exception e) {
                        // Failing to create or open the lock file counts as a file error, -13.
                        Log.e("SplitCompat", "Error locking files.", e);
                        status = -13;
                    }
                    if (status == null) {
                        return;
                    }
                    // On success the intent is rebroadcast with
                    // triggered_from_app_after_verification set. If the flag is already present,
                    // the state holder reports a second verification for the same intent instead
                    // of broadcasting again.
                    if (status.intValue() == 0) {
                        if (!((Intent) result.second).getBooleanExtra("triggered_from_app_after_verification", false)) {
                            ((Intent) result.second).putExtra("triggered_from_app_after_verification", true);
                            ((Context) result.third).sendBroadcast((Intent) result.second);
                            return;
                        }
                        ((SplitStateHolder) result.fourth).reporter.report("Splits copied and verified more than once.");
                        return;
                    }
                    // Non-zero codes, -11 or -13, are posted to the result holder.
                    result.postNotify(status);
                    return;
                }
                // Reached when every requested split is already verified, and installs them by
                // emulation. The application context is preferred, with the given context used
                // when it is null.
                SplitRuntime runtime = (SplitRuntime) this.target;
                DataHolder result = (DataHolder) this.extra;
                boolean emulated;
                try {
                    Context context = runtime.context;
                    Context applicationContext = context.getApplicationContext();
                    emulated = SplitEmulator.emulate(applicationContext != null ? applicationContext : context, true);
                } catch (Exception e) {
                    Log.e("SplitCompat", "Error emulating splits.", e);
                    // Both an exception and a false return from emulate report -12.
                    result.postNotify(-12);
                    return;
                }
                if (!emulated) {
                    Log.e("SplitCompat", "Emulating splits failed.");
                    result.postNotify(-12);
                } else {
                    Log.i("SplitCompat", "Splits installed.");
                    SplitStateHolder stateHolder = (SplitStateHolder) result.fourth;
                    SplitCallback callback = (SplitCallback) result.first;
                    // Success is signalled on the state holder's handler, with the callback taken
                    // from result.first.
                    stateHolder.handler.post(new SplitRunnable(stateHolder, callback, 5, 0));
                }
                return;
            }
            case 13: {
                // Moves the overlay view stored at index 1 so that its centre sits on the focus
                // point in payload. The offsets are truncated to int: for x 300 and width 61, half
                // the width is 30, giving a translation of 270.
                OverlayHolder overlays = ((CameraController) this.target).markers;
                PointF[] positions = {(PointF) this.payload};
                View view = (View) overlays.views.get(1);
                if (view != null) {
                    view.clearAnimation();
                    PointF screenPos = positions[0];
                    float translationX = (int) (screenPos.x - view.getWidth() / 2);
                    float translationY = (int) (screenPos.y - view.getHeight() / 2);
                    view.setTranslationX(translationX);
                    view.setTranslationY(translationY);
                }
                FocusIndicator focusIndicator = ((CameraController) this.target).focusIndicator;
                if (focusIndicator != null) {
                    AnimatedFocusIndicator animatedIndicator = (AnimatedFocusIndicator) focusIndicator;
                    // only a gesture-triggered focus is animated
                    if (this.extra != null) {
                        // Resets both views to their start state before starting two animations
                        // with identical arguments: the ring enlarged to 1.36, the dot scaled to
                        // zero, both fully opaque. Clearing first stops any animation still
                        // running from an earlier focus.
                        animatedIndicator.ring.clearAnimation();
                        animatedIndicator.dot.clearAnimation();
                        animatedIndicator.ring.setScaleX(1.36F);
                        animatedIndicator.ring.setScaleY(1.36F);
                        animatedIndicator.ring.setAlpha(1.0F);
                        animatedIndicator.dot.setScaleX(0.0F);
                        animatedIndicator.dot.setScaleY(0.0F);
                        animatedIndicator.dot.setAlpha(1.0F);
                        AnimatedFocusIndicator.animate(animatedIndicator.ring, 1.0F, 1.0F, 300L, 0L, null);
                        AnimatedFocusIndicator.animate(animatedIndicator.dot, 1.0F, 1.0F, 300L, 0L, null);
                    }
                }
                // The copy-on-write list is iterated over a snapshot, so listeners added or
                // removed meanwhile do not throw. Every listener is cast to ScopedIndexHolder, and
                // for those with index 3 the owning activity's primary and secondary panels and
                // their overlays are hidden if visible.
                for (CameraListener listener : (CopyOnWriteArrayList<CameraListener>) ((CameraController) this.target).listeners) {
                    ScopedIndexHolder holder = (ScopedIndexHolder) listener;
                    if (holder.index == 3) {
                        DocumentScanActivity activity = (DocumentScanActivity) holder.owner;
                        if (activity.getBinding().primaryPanel.getVisibility() == 0) {
                            activity.getBinding().primaryPanel.setVisibility(View.GONE);
                            activity.getBinding().primaryPanelOverlay.setVisibility(View.GONE);
                        }
                        if (activity.getBinding().secondaryPanel.getVisibility() == 0) {
                            activity.getBinding().secondaryPanel.setVisibility(View.GONE);
                            activity.getBinding().secondaryPanelOverlay.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 14: {
                Camera2Controller controller = (Camera2Controller) this.target;
                // Applies the flash mode from payload to the request builder; changed reports
                // whether the builder was altered.
                boolean changed = controller.applyFlashMode(controller.requestBuilder, (FlashMode) this.payload);
                // In preview, a single capture is sent after the builder is reapplied with
                // flashMode OFF. flashMode then becomes the mode in extra, and the builder is
                // reapplied before the preview restarts. Outside preview, the preview restarts
                // only when the builder changed.
                if (controller.orchestrator.state == StateLevel.PREVIEW) {
                    controller.flashMode = FlashMode.OFF;
                    controller.applyFlashMode(controller.requestBuilder, (FlashMode) this.payload);
                    try {
                        controller.session.capture(controller.requestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        // Camera access errors are rethrown as the controller's own exception
                        // type, so the preview is not restarted on that path.
                        throw Camera2Controller.toCameraException(e);
                    }
                    controller.flashMode = (FlashMode) this.extra;
                    controller.applyFlashMode(controller.requestBuilder, (FlashMode) this.payload);
                    controller.restartPreview();
                } else if (changed) {
                    controller.restartPreview();
                }
                return;
            }
            case 15:
                // If the facing in payload is allowed now, it is applied at once; otherwise the
                // facing in extra is stored as pendingFacing.
                if (((FileListAdapter) this.target).canSwitchTo((CameraFacing) this.payload)) {
                    ((FileListAdapter) this.target).applyFacing();
                } else {
                    ((FileListAdapter) this.target).pendingFacing = (CameraFacing) this.extra;
                }
                return;
            default:
                try {
                    // Runs a deferred call: its callable returns a Task, and the Task's completion
                    // is routed to a MultiDispatcher built around this task.
                    TaskDispatcher.logger.log(1, ((DeferredCall) this.payload).tag.toUpperCase(), "- Executing.");
                    Task task = (Task) ((DeferredCall) this.payload).callable.call();
                    TaskExecutor taskExecutor = (TaskExecutor) this.extra;
                    MultiDispatcher dispatchCompletion = new MultiDispatcher(this, 0);
                    // An already complete Task is dispatched directly when running on the
                    // executor's thread, or posted to the executor's handler otherwise. An
                    // unfinished Task gets the dispatcher as a completion listener on the
                    // executor.
                    if (task.isComplete()) {
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(dispatchCompletion, task);
                        if (Thread.currentThread() == taskExecutor.thread) {
                            dispatchRunnable.run();
                        } else {
                            taskExecutor.handler.post(dispatchRunnable);
                        }
                    } else {
                        task.addOnCompleteListener(taskExecutor.executor, dispatchCompletion);
                    }
                } catch (Exception e) {
                    // A throwing callable fails the call's completion source through
                    // trySetException, which does not throw if that source is already settled.
                    // Exclusive calls also log the error to the scan camera holder. Finally the
                    // call is removed from the dispatcher's pending set while holding the
                    // dispatcher's lock.
                    TaskDispatcher.logger.log(1, ((DeferredCall) this.payload).tag.toUpperCase(), "- Finished with ERROR.", e);
                    if (((DeferredCall) this.payload).exclusive) {
                        ScanCameraHolder.logError((ScanCameraHolder) ((MultiPurposeTask) ((TaskDispatcher) this.target).owner).target, e, false);
                    }
                    ((DeferredCall) this.payload).completionSource.trySetException(e);
                    synchronized (((TaskDispatcher) this.target).lock) {
                        TaskDispatcher.removePending((TaskDispatcher) this.target, (DeferredCall) this.payload);
                    }
                }
                return;
        }
    }
}
