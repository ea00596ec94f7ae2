/*
 * Turns clicks on the filter-editing screen into work on the shared ApplyFilterActivity, picking
 * one branch by the action code fixed at construction. Code 0 appends the current image to the
 * activity's undo stack and writes every bitmap there as an A4 page of a PDF, with page numbers
 * drawn by PdfPageNumberHandler, then opens a viewer on the file. Code 1 rotates the image, and
 * codes 2 and 3 hand the image on by scan mode, often through coroutines launched on the main
 * dispatcher without waiting for them. Codes 4 and 5 reset the three adjustment levels, and the
 * rest choose which level the controls edit.
 */
package app.scan4;

import com.dranoren.digitalsignaturemaker.R;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.idcard.ZenriLinActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.itextpdf.text.DocumentException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import com.itextpdf.text.pdf.PdfWriter;

/**
 * One instance is bound to one activity and one action code, so the same class can serve several
 * views; neither field changes after construction.
 */
public final class ApplyFilterClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 7 each have a case; any other value, negative ones included, runs the default
     * branch that selects the shadow filter.
     */
    public final int action;
    public final ApplyFilterActivity activity;

    public ApplyFilterClickListener(ApplyFilterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int i = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // This flag is sent later as the DisplayButtonsOnStart extra, so on this path the
                // viewer always gets true.
                activity.isProcessing = true;
                Bitmap info = activity.originalBitmap;
                ArrayList<Bitmap> arrayList = activity.undoStack;
                // The bitmap goes into the activity's own list, not a copy, so every click appends
                // the current image again and the next PDF gets one more page; a null image adds
                // nothing.
                if (info != null) {
                    arrayList.add(info);
                }
                String pdfName = activity.savedFileName;
                // A missing file name throws before any directory or file is touched.
                if (pdfName == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pdfname");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "arrayList");
                // With an empty list nothing is written and the screen stays open, so the click
                // has no visible effect.
                if (!arrayList.isEmpty()) {
                    Document document = new Document();
                    FileOutputStream outputStream = null;
                    try {
                        try {
                            if (false) {
                                throw (DocumentException) null;
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append(DigitalSignatureApp.getPdfToolsDirPath());
                            sb.append("/");
                            String path = sb.toString();
                            File file = new File(path);
                            // The output folder is the PDF tools directory, created with any
                            // missing parents on first use.
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            File file2 = new File(file, pdfName + ".pdf");
                            // An older file with the same name is removed so the new PDF takes its
                            // place.
                            if (file2.exists()) {
                                file2.delete();
                            }
                            String absolutePath = file2.getAbsolutePath();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                            // The absolute path is kept on the activity and read back after
                            // closing to build the viewer's file URI.
                            activity.pendingName = absolutePath;
                            outputStream = new FileOutputStream(file2);
                            // The handler's onEndPage runs as each page is finished, so every page
                            // gets its number.
                            PdfWriter.getInstance(document, outputStream).setPageEvent(new PdfPageNumberHandler());
                            document.open();
                            document.addCreationDate();
                            document.addAuthor(activity.getResources().getString(R.string.app_name));
                            document.addCreator(activity.getResources().getString(R.string.app_name));
                            Iterator<Bitmap> it = arrayList.iterator();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                            while (it.hasNext()) {
                                Rectangle pageSize = PageSize.A4;
                                // The size is set before newPage because iText applies it to the
                                // page that starts next.
                                document.setPageSize(pageSize);
                                document.newPage();
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                ((Bitmap) it.next()).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                Image image = Image.getInstance(byteArrayOutputStream.toByteArray());
                                // scaleToFit keeps the aspect ratio: a 1000 by 2000 pixel bitmap
                                // on A4 (595 by 842 points) shrinks by 842/2000 to about 421 by
                                // 842, giving left (595 - 421) / 2 = 87 and top 0.
                                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                                // Center the scaled image on the page
                                float left = (pageSize.getWidth() - image.getScaledWidth()) / 2.0f;
                                float top = (pageSize.getHeight() - image.getScaledHeight()) / 2.0f;
                                                                // Despite its name, top is the y of the image's
                                                                // lower-left corner, since iText measures from the
                                                                // bottom of the page; equal gaps above and below
                                                                // center the image vertically.
                                                                image.setAbsolutePosition(left, top);
                                document.add(image);
                            }
                            // Closing writes the last page and completes the file, which must
                            // happen before the viewer reads it.
                            document.close();
                            // The activity's own intent is replaced by one for the viewer, so
                            // later calls to getIntent on this activity return the viewer intent
                            // rather than the one that opened the screen.
                            activity.setIntent(new Intent(activity, PDFViewActivity.class));
                            Intent intent = activity.getIntent();
                            String str = activity.pendingName;
                            if (str == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("path");
                                throw null;
                            }
                            // The viewer receives the new file as a file URI under
                            // external_document_request_uri.
                            intent.putExtra("external_document_request_uri", Uri.fromFile(new File(str)));
                            activity.getIntent().putExtra("DisplayButtonsOnStart", activity.isProcessing);
                            // RESULT_OK is reported to the caller, this screen finishes, and the
                            // viewer starts with the rebuilt intent.
                            activity.setResult(-1);
                            activity.finish();
                            activity.startActivity(activity.getIntent());
                        } catch (Throwable e) {
                            // Caught only to pass through unchanged; the outer handler then takes
                            // DocumentException and IOException.
                            throw e;
                        }
                    } catch (DocumentException | IOException e) {
                        // On these errors the output is closed and the activity finishes. The file
                        // may stay partly written and no viewer opens. Other exceptions propagate.
                        if (document.isOpen()) {
                            // A RuntimeException from closing the document is ignored so that the
                            // stream still gets closed below.
                            try {
                                document.close();
                            } catch (RuntimeException ignored) {
                            }
                        }
                        // The stream is null when the failure came before or while the file was
                        // opened.
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // The screen closes even on failure, with no result set on this path.
                        activity.finish();
                    }
                }
                return;
            }
            case 1: {
                int i2 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Rotates by -90 degrees, a quarter turn counterclockwise; the new bitmap swaps
                // width and height, so 800 by 600 becomes 600 by 800, and filtering smooths the
                // resampled pixels.
                Bitmap bitmap = activity.originalBitmap;
                Bitmap bitmap2 = null;
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(-90.0f);
                    bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap2, "run(...)");
                }
                // When there was no image the field stays null and the preview is cleared; a
                // rotation does not touch the undo stack.
                activity.originalBitmap = bitmap2;
                ((PhotoView) activity.getBinding().previewImage).setImageBitmap(activity.originalBitmap);
                return;
            }
            case 2: {
                int i3 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // One-sided ID cards and passports launch the page coroutine but do not wait for
                // it: the static bitmap is set, the next screen starts and this one finishes right
                // away.
                if (DocumentScanActivity.scanMode == DocumentType.ID_CARD_ONE_SIDED || DocumentScanActivity.scanMode == DocumentType.PASSPORT) {
                    kotlinx.coroutines.CoroutineDispatcher scope = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyFilterToPageCoroutine(activity, null));
                    Bitmap bitmap3 = activity.originalBitmap;
                    // A null image throws NullPointerException here, after the coroutine has
                    // already been launched but before the next screen starts.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap3);
                    SignatureImageUtils.lastBitmap = bitmap3;
                    Intent intent2 = new Intent(activity, ZenriLinActivity.class);
                    intent2.setFlags(33554432);
                    // The document and page ids go along so the next screen works on the same
                    // page.
                    intent2.putExtra("key_document_id", activity.documentId);
                    intent2.putExtra("key_page_id", activity.pageId);
                    activity.startActivity(intent2);
                    activity.finish();
                    return;
                }
                // Two-sided ID cards only launch a coroutine; this branch itself neither starts a
                // screen nor finishes.
                if (DocumentScanActivity.scanMode == DocumentType.ID_CARD_TWO_SIDED) {
                    kotlinx.coroutines.CoroutineDispatcher scope2 = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyFilterThenOpenCoroutine(activity, null));
                    return;
                } else {
                    // Every other scan mode also only launches a coroutine and returns.
                    kotlinx.coroutines.CoroutineDispatcher scope3 = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyFilterThenFinishCoroutine(activity, null));
                    return;
                }
            }
            case 3: {
                int i4 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The saved-file count lives in the preferences file Prefs under fileSavedCounter;
                // mode 0 is MODE_PRIVATE.
                SharedPreferences.Editor edit = activity.getSharedPreferences("Prefs", 0).edit();
                Integer num = activity.savedFileCounter;
                Integer nextCount;
                if (num != null) {
                    nextCount = num.intValue() + 1;
                } else {
                    nextCount = null;
                }
                // A null counter throws NullPointerException here before anything is written, so
                // the count is never stored as null; a stored count of 4 is written back as 5.
                kotlin.jvm.internal.Intrinsics.checkNotNull(nextCount);
                edit.putInt("fileSavedCounter", nextCount);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply();
                edit.clear();
                // Single-page scans pass the image through the static lastBitmap to the watermark
                // screen, which is told to run in watermark mode, and this screen finishes.
                if (DocumentScanActivity.scanMode == DocumentType.SINGLE) {
                    SignatureImageUtils.lastBitmap = activity.originalBitmap;
                    Intent intent3 = new Intent(activity, ImageWatermarkActivity.class);
                    intent3.putExtra("watermark", true);
                    activity.startActivity(intent3);
                    activity.finish();
                    return;
                }
                // Other modes read the path extra from the intent that opened this screen, which
                // is null when absent, and hand it to PathLaunchTask; this branch does not finish
                // the screen itself.
                String stringExtra = activity.getIntent().getStringExtra("path");
                kotlinx.coroutines.CoroutineDispatcher scope4 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PathLaunchTask(stringExtra, activity, null));
                return;
            }
            case 4: {
                int i5 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both reset branches put brightness, shadow and contrast back to 50 before
                // restoring an image.
                activity.brightnessLevel = 50;
                activity.shadowLevel = 50;
                activity.contrastLevel = 50;
                // The image becomes the result of copyBitmap on bitmapTempCopy and the preview
                // shows it; when bitmapTempCopy is null the image and preview keep their current
                // state.
                Bitmap it = activity.bitmapTempCopy;
                if (it != null) {
                    if (it != null) {
                        activity.originalBitmap = ApplyFilterActivity.Companion.copyBitmap(it);
                        ((PhotoView) activity.getBinding().previewImage).setImageBitmap(activity.originalBitmap);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bitmapTempCopy");
                        throw null;
                    }
                }
                // The preview is hidden and the controls redrawn whether or not an image was
                // restored.
                activity.setPreviewVisible(false);
                activity.refreshFilterControls();
                return;
            }
            case 5: {
                int i6 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.brightnessLevel = 50;
                activity.shadowLevel = 50;
                activity.contrastLevel = 50;
                // Unlike the branch above, this one restores from pendingBitmap and does not push
                // the restored image to the preview view.
                Bitmap bitmap4 = activity.pendingBitmap;
                if (bitmap4 != null) {
                    activity.originalBitmap = ApplyFilterActivity.Companion.copyBitmap(bitmap4);
                }
                activity.setPreviewVisible(false);
                activity.refreshFilterControls();
                return;
            }
            case 6: {
                int i7 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The three selection branches only change which level the controls edit; the
                // image itself is not filtered here.
                activity.currentFilterType = ApplyFilterActivity.FilterType.BRIGHTNESS;
                activity.refreshFilterControls();
                return;
            }
            case 7: {
                int i8 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.currentFilterType = ApplyFilterActivity.FilterType.CONTRAST;
                activity.refreshFilterControls();
                return;
            }
            default: {
                int i9 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any action code other than 0 to 7 lands here.
                activity.currentFilterType = ApplyFilterActivity.FilterType.SHADOW;
                activity.refreshFilterControls();
                return;
            }
        }
    }
}
