/*
 * Packs many unrelated callbacks into one class. Each instance keeps a type code and a target
 * object, and every method casts the target to the one class it needs, so an instance works only
 * through the methods that match what it was built with; a mismatched target fails at the cast.
 * Byte-buffer instances serve writeInt, writeBytes, writeEncoded and toByteArray2, and a route set
 * serves removeRoute. View, activity, camera, parser and module targets serve the listener
 * callbacks. The type code changes behavior only in the int constructor, toString and
 * provideObject.
 */
package app.imagetopdf.ui;

import format.Formatter2;

import app.crypto.KeyParams;

import app.camera.engine.ScanCameraHolder;

import app.imagetopdf.model.ImageItem;

import colors.ColorUtils;

import store.DocumentStore;
import app.pages.ElementTag;
import store.PageRenderer;
import app.pages.PageSet;

import app.dispatch.DocumentImageView;
import app.dispatch.DragListener;
import app.dispatch.PageRenderCallback;
import app.dispatch.PageRenderTask;

import kotlin.jvm.internal.Intrinsics;

import com.google.zxing.common.BitMatrix;

import camerakit.CameraEventSink;
import com.otaliastudios.cameraview.CameraOptions;

import java.security.cert.Certificate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.util.SizeF;
import android.view.View;

import app.apk.AppUpdateListenerRegistry;
import app.apk.AppUpdateModule;
import app.barcode.BarcodeWriter;
import app.listeners2.ActionRunnable;
import app.ui.listeners.TouchListener;

import okhttp3.Route;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.otaliastudios.cameraview.CameraView;

import com.permissionx.guolindev.callback.ExplainReasonCallback;

import app.lifecycle.LifecycleCallback;

import app.imagetopdf.common.ActivityCallback;

import androidx.activity.result.ActivityResult;

import app.inject.ProvidesModule;

import app.util.DrawableLoader;

import com.permissionx.guolindev.request.ExplainScope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.update.AppUpdateManager;
import modules.ModuleHolder;

import app.update.inject.ProvidesModuleHost;

import splitconfig.ConfigParser;
import splitconfig.SplitInstallCallback;

import snackbar.SnackbarBase;

import app.barcode.core.CameraListener;

import app.camera.controller.CameraController;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import org.xmlpull.v1.XmlPullParserException;

public final class MultiTypeWrapper implements ActivityCallback, ExplainReasonCallback, PageRenderCallback, LifecycleCallback, OnApplyWindowInsetsListener, ProvidesModule, SplitInstallCallback, ProvidesModuleHost, CameraListener, SuccessContinuation {
    /**
     * Changes behavior only where a method switches on it: 10 makes toString read a Field, 7 makes
     * provideObject build the listener registry, and the int constructor maps 11, 14 and 15 to
     * their targets.
     */
    public int type;
    /**
     * Set once by each constructor. Its runtime class decides which methods of this instance work.
     */
    public final Object target;

    /**
     * Codes other than 11, 14 and 15 get a bare Object, which none of the methods here can use.
     */
    public MultiTypeWrapper(int i) {
        this.type = i;
        // 11 holds a barcode writer, 14 a set of routes, 15 a byte buffer
        if (i != 11) {
            if (i != 14) {
                if (i != 15) {
                    this.target = new Object();
                    return;
                } else {
                    this.target = new ByteArrayOutputStream();
                    return;
                }
            }
            this.target = new LinkedHashSet();
            return;
        }
        this.target = new BarcodeWriter(0);
    }

    /**
     * Shortcut for the byte-buffer form that the write methods and toByteArray2 need.
     */
    public static MultiTypeWrapper create() {
        return new MultiTypeWrapper(15);
    }

    /**
     * Shows the permission rationale dialog for the permissions in the list, with the title,
     * message and OK label read from the ScanSignActivity target.
     */
    @Override
    public final void onExplainReason(ExplainScope permissionDialog, List list) {
        permissionDialog.showRequestReasonDialog(list, ((ScanSignActivity) this.target).getString(R.string.permission_title_rationale), ((ScanSignActivity) this.target).getString(R.string.permission_rationale), ((ScanSignActivity) this.target).getString(R.string.label_ok));
    }

    public final byte[] toByteArray2() {
        // Returns a new array holding every byte written so far. Later writes do not change it.
        return ((ByteArrayOutputStream) this.target).toByteArray();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // -1 is RESULT_OK. A cancelled capture leaves the gallery open and its selection
        // untouched.
        if (((ActivityResult) obj).getResultCode() == -1) {
            ((GalleryActivity) this.target).selectedImages = new ArrayList();
            ((GalleryActivity) this.target).selectedImages.add(new ImageItem(Uri.fromFile(new File(((GalleryActivity) this.target).capturedImagePath))));
            // The selection has just been replaced by the single photo at capturedImagePath, which
            // must be set before the camera starts. That list is sent as the images extra, and the
            // gallery then finishes.
            Intent intent = new Intent((GalleryActivity) this.target, DisplaySelectedImageActivity.class);
            intent.putParcelableArrayListExtra("images", ((GalleryActivity) this.target).selectedImages);
            ((GalleryActivity) this.target).startActivity(intent);
            ((GalleryActivity) this.target).finish();
        }
    }

    @Override
    public final BitMatrix encodeUpcA(String str, int i, int i2, int i3, Map map) throws com.google.zxing.WriterException {
        // Only format code 15 is accepted. Any other code is rejected by name before encoding.
        if (i != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(ColorUtils.nameOf(i)));
        }
        // A 0 is put in front of the string before it goes to the wrapped writer with format code
        // 8, so "12345678901" is sent as "012345678901". A null string becomes "0null".
        return ((BarcodeWriter) this.target).encode("0".concat(String.valueOf(str)), 8, i2, i3, map);
    }

    public final void writeEncoded(Certificate certificate) {
        // Appends the certificate's encoded form. Encoding or write errors are rethrown unchecked
        // with the same message and cause.
        try {
            ((ByteArrayOutputStream) this.target).write(certificate.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public final void onPageRendered(PageRenderTask pageRenderTask, Bitmap bitmap) {
        DocumentImageView documentImageView;
        // Work happens only for a non-null bitmap while the view is unzoomed and still shows the
        // page this task rendered. A result for another page or for a zoomed view is recycled
        // instead.
        if (bitmap != null && (documentImageView = (DocumentImageView) this.target).scale == 1.0f && pageRenderTask.page == documentImageView.page) {
            Context context = documentImageView.context;
            documentImageView.outputSize = pageRenderTask.outputSize;
            documentImageView.refreshLayout();
            DocumentImageView documentImageView2 = (DocumentImageView) this.target;
            SizeF pageSize = documentImageView2.page.getSize();
            RectF imageContentRect = documentImageView2.getImageContentRect();
            // viewToPage shifts by the content rect's corner and then scales to page units, and
            // pageToView undoes this in reverse order. With a rect at (10,20) sized 200x300 and a
            // 600x900 page, view point (110,120) becomes (100,100) and then (300,300), and
            // pageToView maps (300,300) back to (110,120).
            documentImageView2.viewToPageMatrix = new Matrix();
            documentImageView2.viewToPageMatrix.postTranslate(0.0f - imageContentRect.left, 0.0f - imageContentRect.top);
            documentImageView2.viewToPageMatrix.postScale(pageSize.getWidth() / imageContentRect.width(), pageSize.getHeight() / imageContentRect.height());
            documentImageView2.pageToViewMatrix = new Matrix();
            documentImageView2.pageToViewMatrix.postScale(imageContentRect.width() / pageSize.getWidth(), imageContentRect.height() / pageSize.getHeight());
            documentImageView2.pageToViewMatrix.postTranslate(imageContentRect.left, imageContentRect.top);
            // A thumbnail is made from the first page only, and only when no file named after the
            // document id already exists in the app's files.
            if (((DocumentImageView) this.target).page.pageIndex == 0) {
                DocumentStore documentStore = DocumentStore.getInstance(((DocumentImageView) this.target).context);
                String str = ((DocumentImageView) this.target).getDocumentViewer().documentData.fileId;
                documentStore.getClass();
                String thumbnailName = str + ".jpg";
                Context context2 = documentStore.context;
                if (!context2.getFileStreamPath(thumbnailName).exists()) {
                    // Any exception or OutOfMemoryError while the thumbnail is built is dropped,
                    // and page display continues below.
                    try {
                        // Looper.prepare throws when the thread already has a Looper, so it is
                        // called only on threads without one.
                        if (Looper.myLooper() == null) {
                            Looper.prepare();
                        }
                        PageRenderer pageRenderer = documentStore.open(str);
                        if (pageRenderer != null) {
                            // Box sizes are the dimension resources multiplied by the display
                            // density, rounded to whole pixels by adding 0.5 and truncating.
                            float dimensionPixelSize = (int) (context2.getResources().getDimensionPixelSize(R.dimen.document_thumbnail_width) * context2.getResources().getDisplayMetrics().density + 0.5f);
                            float dimensionPixelSize2 = (int) (context2.getResources().getDimensionPixelSize(R.dimen.document_thumbnail_height) * context2.getResources().getDisplayMetrics().density + 0.5f);
                            float width = pageRenderer.getPage(0).getSize().getWidth() / pageRenderer.getPage(0).getSize().getHeight();
                            // Fits the first page's aspect ratio into the box: a wider page keeps
                            // the box width, and a taller one keeps the box height. For a 100x150
                            // box and a 612x792 page, 0.773 > 0.667, so the height becomes 100 /
                            // 0.773 ≈ 129 and the bitmap is 100x129.
                            if (width > dimensionPixelSize / dimensionPixelSize2) {
                                dimensionPixelSize2 = dimensionPixelSize / width;
                            } else {
                                dimensionPixelSize = dimensionPixelSize2 * width;
                            }
                            Bitmap createBitmap = Bitmap.createBitmap((int) dimensionPixelSize, (int) dimensionPixelSize2, Bitmap.Config.ARGB_8888);
                            // -1 is opaque white, so the rendered page sits on a white background.
                            createBitmap.setHasAlpha(false);
                            createBitmap.eraseColor(-1);
                            pageRenderer.getPage(0).renderPage(context2, createBitmap, true);
                            documentStore.saveThumbnail(str, createBitmap);
                            // The thumbnail bitmap is freed right after it is saved.
                            createBitmap.recycle();
                        }
                    } catch (Exception | OutOfMemoryError ignored) {
                    }
                }
            }
            ((DocumentImageView) this.target).setImageBitmap(bitmap);
            // Page elements are added in list order once the image is set, and the list size is
            // read again on every pass.
            DocumentImageView documentImageView3 = (DocumentImageView) this.target;
            int i = 0;
            while (true) {
                PageSet pageSet = documentImageView3.page;
                ArrayList elements = pageSet.elements;
                int count;
                // A missing element list is created empty
                if (elements == null) {
                    pageSet.elements = new ArrayList();
                    count = 0;
                } else {
                    count = elements.size();
                }
                if (i >= count) {
                    break;
                }
                documentImageView3.addElement((ElementTag) pageSet.elements.get(i), true);
                i++;
            }
            ((DocumentImageView) this.target).loadingView.setVisibility(View.GONE);
            // Touch and drag handling are attached only after a page image has been shown.
            DocumentImageView documentImageView4 = (DocumentImageView) this.target;
            documentImageView4.getClass();
            documentImageView4.setOnTouchListener(new TouchListener(documentImageView4, 4));
            DragListener dragListener = new DragListener(documentImageView4);
            documentImageView4.overlayView.setOnDragListener(dragListener);
        } else if (bitmap != null) {
            // A bitmap that will not be shown is recycled, so its memory is released at once.
            bitmap.recycle();
        }
        ((DocumentImageView) this.target).getClass();
    }

    public final void writeBytes(byte[] bArr) {
        // Write errors are rethrown unchecked with the original message and cause.
        try {
            ((ByteArrayOutputStream) this.target).write(bArr);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Synchronized on this wrapper, so removals are serialized with other synchronized calls on
     * it. The target must be the route set made for code 14, and a null route is rejected first.
     */
    public final synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((Set) this.target).remove(route);
    }

    // Writes the value big-endian
    public final void writeInt(int i) {
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 24));
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 16));
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 8));
        ((ByteArrayOutputStream) this.target).write((byte) i);
    }

    /**
     * Copies the system window's bottom, left and right insets into the snackbar and lets it
     * recompute its margins. The insets are returned unchanged, so they are not consumed.
     */
    @Override // app.compat.view.WindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ((SnackbarBase) this.target).bottomInset = windowInsetsCompat.getSystemWindowInsetBottom();
        ((SnackbarBase) this.target).leftInset = windowInsetsCompat.getSystemWindowInsetLeft();
        ((SnackbarBase) this.target).rightInset = windowInsetsCompat.getSystemWindowInsetRight();
        ((SnackbarBase) this.target).updateMargins();
        return windowInsetsCompat;
    }

    /**
     * Runs once camera options are available. Non-null options are logged, then delivered on the
     * camera view's thread through post, and an already finished task is returned. Null options
     * throw, which fails the chained task.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        CameraOptions cameraOptions = (CameraOptions) obj;
        if (cameraOptions != null) {
            CameraController cameraController = (CameraController) ((ScanCameraHolder) this.target).controller;
            ((CameraEventSink) cameraController.logger).log(1, "dispatchOnCameraOpened", cameraOptions);
            ((CameraView) cameraController.cameraView).post(new ActionRunnable(18, cameraController, cameraOptions));
            return Tasks.forResult(null);
        }
        throw new RuntimeException("Null options!");
    }

    @Override
    public final String toString() {
        // Only type 10 describes its target, using the Field's own string.
        switch (this.type) {
            case 10:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override // app.inject.ProvidesModule
    public final Object provideObject() {
        switch (this.type) {
            // Type 7 builds an update-listener registry, and any other type builds an update
            // manager from the host's context and package name. A null context throws
            // NullPointerException with the @Provides message instead of returning null.
            case 7:
                Context context = ((AppUpdateModule) ((ProvidesModule) this.target)).source.context;
                if (context != null) {
                    Formatter2.join("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ").concat("AppUpdateListenerRegistry");
                    new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
                    AppUpdateListenerRegistry appUpdateListenerRegistry = new AppUpdateListenerRegistry();
                    new HashSet();
                    context.getApplicationContext();
                    return appUpdateListenerRegistry;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                Context context2 = ((ModuleHolder) ((ProvidesModuleHost) this.target)).config.context;
                if (context2 != null) {
                    return new AppUpdateManager(context2, context2.getPackageName());
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Checks run in this order: params present, no null key, key count equal to
     * keyParams.keyCount, and each key exactly keyParams.keyLength bytes. For instance, keyCount 3
     * and keyLength 32 accept only three 32-byte arrays. A null outer array fails when its length
     * is read.
     */
    public MultiTypeWrapper(KeyParams keyParams, byte[][] bArr) {
        this.type = 16;
        if (keyParams == null) {
            throw new NullPointerException("params == null");
        }
        for (int i = 0; i < bArr.length; i++) {
            if (bArr[i] == null) {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        if (bArr.length != keyParams.keyCount) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (byte[] bArr2 : bArr) {
            if (bArr2.length != keyParams.keyLength) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        // The target is whatever DrawableLoader.copyOf returns for the checked keys.
        this.target = DrawableLoader.copyOf(bArr);
    }

    /**
     * Parses the split-install-errors section of the ConfigParser target, using a MultiPurposeTask
     * built from the parser with code 11 as the handler. IO and XML errors propagate to the
     * caller.
     */
    @Override
    public final void parseSplitInstallError() throws IOException, XmlPullParserException {
        ConfigParser configParser = (ConfigParser) this.target;
        configParser.getClass();
        configParser.parseSection("split-install-errors", new MultiPurposeTask(configParser, 11));
    }

    /**
     * Wraps a toggle group with type 4.
     */
    public MultiTypeWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 4);
    }

    /**
     * Stores any target with the given type code. Nothing checks that the two match.
     */
    public MultiTypeWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
