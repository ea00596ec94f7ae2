/*
 * One AsyncTask whose work is chosen by mode, with target holding the object each mode acts on.
 * Mode 0 (TakePicturesActivity) pauses briefly when pictures were counted, then returns a result
 * and finishes the activity. Mode 1 (SignatureCallback) computes a scale from the visible page and
 * applies it. Mode 2 (CropOrganizePDFActivity) and the default mode (OrganizePDFActivity) render
 * every PDF page to a JPEG in the background, then fill the activity's page grid in onPostExecute.
 * Each branch casts target without checking, so the caller must pair the mode with the matching
 * target type.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.MenuKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractToolbarBinding;
import app.pdf.handlers.ItemMoveCallback;
import app.pdf.handlers.PdfPagesAdapter;
import app.pdf.touch.PdfDocument2;
import app.pdf.touch.SignatureField;
import appinfo.IconSource;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.google.android.gms.common.util.DeviceProperties;

import kotlin.jvm.internal.Intrinsics;
import signature.SignatureCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class PdfToImagesTask extends AsyncTask {
    /**
     * Read in doInBackground, onPostExecute, renderPages and showResults to pick the branch.
     */
    public int mode;
    public final Object target;

    /**
     * The one-argument form fixes mode 1, the signature scale branch.
     */
    public PdfToImagesTask(SignatureCallback signatureCallback) {
        this(signatureCallback, 1);
    }

    /**
     * Renders each page of the PDF at uriArr[0] to a JPEG in the activity's tempDir and records
     * each file as an IconSource. doInBackground calls it, so it runs off the UI thread. Only the
     * first Uri is read.
     */
    public final void renderPages(Uri... uriArr) {
        Object obj = this.target;
        switch (this.mode) {
            case 2:
                Intrinsics.checkNotNullParameter(uriArr, "strArr");
                PdfiumCore pdfiumCore = new PdfiumCore(((CropOrganizePDFActivity) obj).activity);
                Uri uri = uriArr[0];
                ParcelFileDescriptor descriptor = null;
                PdfDocument document = null;
                try {
                    Context context = ((CropOrganizePDFActivity) obj).activity;
                    Intrinsics.checkNotNull(context);
                    // Opened read-only through the ContentResolver, so content Uris from a picker
                    // work as well as file Uris.
                    descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                    document = pdfiumCore.newDocument(descriptor, null);
                    int pageCount = pdfiumCore.getPageCount(document);
                    String str = ((CropOrganizePDFActivity) obj).tempDir;
                    File file = new File(str);
                    // If the folder cannot be created, the FileOutputStream below throws and the
                    // outer catch ends rendering.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    int i = 0;
                    while (i < pageCount) {
                        // The path joins tempDir directly to the time, so tempDir must end with a
                        // separator. The page index suffix keeps names apart when two pages land
                        // in the same millisecond, e.g. ..._0.jpg and ..._1.jpg.
                        String string = ((CropOrganizePDFActivity) obj).tempDir + System.currentTimeMillis() + "_" + i + ".jpg";
                        FileOutputStream fileOutputStream = new FileOutputStream(string);
                        pdfiumCore.openPage(document, i);
                        // Page size in PDF points is used directly as the pixel size, so a 612 x
                        // 792 point page becomes a 612 x 792 bitmap.
                        int pageWidth = pdfiumCore.getPageWidthPoint(document, i);
                        int pageHeight = pdfiumCore.getPageHeightPoint(document, i);
                        // On OutOfMemoryError the page is recorded here and the loop moves to the next page
                        {
                            Bitmap createBitmap;
                            try {
                                // RGB_565 takes 2 bytes per pixel and has no alpha, so a 612 x 792
                                // page needs about 970 KB.
                                createBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
                                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                            } catch (OutOfMemoryError e) {
                                Toast.makeText(((CropOrganizePDFActivity) obj).activity, R.string.not_enough_memory_page, Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                // The index is advanced before the IconSource is built, so the
                                // recorded page number is 1-based, the same as on the normal path.
                                i++;
                                Uri pageUri = Uri.fromFile(new File(string));
                                Intrinsics.checkNotNullExpressionValue(pageUri, "fromFile(...)");
                                ((CropOrganizePDFActivity) obj).pageList.add(new IconSource(pageUri, i));
                                // The stream was opened before the allocation, so it is closed
                                // here because continue skips the close at the end of the loop
                                // body.
                                fileOutputStream.close();
                                continue;
                            }
                            try {
                                // Draws the page over the whole bitmap, from 0,0 to the page size.
                                pdfiumCore.renderPage(document, createBitmap, i, 0, 0, pageWidth, pageHeight, true);
                                // JPEG quality 100 here, against 50 in the organize branch.
                                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            } catch (OutOfMemoryError unused) {
                            }
                        }
                        fileOutputStream.close();
                        // The first page becomes IconSource number 1.
                        i++;
                        Uri pageUri = Uri.fromFile(new File(string));
                        Intrinsics.checkNotNullExpressionValue(pageUri, "fromFile(...)");
                        ((CropOrganizePDFActivity) obj).pageList.add(new IconSource(pageUri, i));
                    }
                    // Releases the native document once every page has been written.
                    pdfiumCore.closeDocument(document);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // document and descriptor start as null, so this cleanup closes only what was
                    // opened before the failure.
                    if (document != null) {
                        pdfiumCore.closeDocument(document);
                    }
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return;
                }
            // Every mode but 2 lands here; since doInBackground calls renderPages only for mode 2
            // and above, this serves the OrganizePDFActivity target.
            default:
                Intrinsics.checkNotNullParameter(uriArr, "strArr");
                PdfiumCore pdfiumCore2 = new PdfiumCore(((OrganizePDFActivity) obj).activity);
                Uri uri2 = uriArr[0];
                ParcelFileDescriptor descriptor2 = null;
                PdfDocument document2 = null;
                try {
                    Context context2 = ((OrganizePDFActivity) obj).activity;
                    Intrinsics.checkNotNull(context2);
                    descriptor2 = context2.getContentResolver().openFileDescriptor(uri2, "r");
                    document2 = pdfiumCore2.newDocument(descriptor2, null);
                    int pageCount2 = pdfiumCore2.getPageCount(document2);
                    String str2 = ((OrganizePDFActivity) obj).tempDir;
                    File file2 = new File(str2);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    int i2 = 0;
                    while (i2 < pageCount2) {
                        String string2 = ((OrganizePDFActivity) obj).tempDir + System.currentTimeMillis() + "_" + i2 + ".jpg";
                        FileOutputStream fileOutputStream2 = new FileOutputStream(string2);
                        pdfiumCore2.openPage(document2, i2);
                        // Both sides are halved with integer division: a 612 x 792 page gives a
                        // 306 x 396 bitmap, a quarter of the pixels, and an odd 595 becomes 297.
                        int pageWidth2 = pdfiumCore2.getPageWidthPoint(document2, i2) / 2;
                        int pageHeight2 = pdfiumCore2.getPageHeightPoint(document2, i2) / 2;
                        // On OutOfMemoryError the page is recorded here and the loop moves to the next page
                        {
                            Bitmap createBitmap2;
                            try {
                                createBitmap2 = Bitmap.createBitmap(pageWidth2, pageHeight2, Bitmap.Config.RGB_565);
                                Intrinsics.checkNotNullExpressionValue(createBitmap2, "createBitmap(...)");
                            } catch (OutOfMemoryError e3) {
                                Toast.makeText(((OrganizePDFActivity) obj).activity, R.string.not_enough_memory_page, Toast.LENGTH_LONG).show();
                                e3.printStackTrace();
                                i2++;
                                Uri pageUri2 = Uri.fromFile(new File(string2));
                                Intrinsics.checkNotNullExpressionValue(pageUri2, "fromFile(...)");
                                ((OrganizePDFActivity) obj).pendingFiles.add(new IconSource(pageUri2, i2));
                                fileOutputStream2.close();
                                continue;
                            }
                            try {
                                pdfiumCore2.renderPage(document2, createBitmap2, i2, 0, 0, pageWidth2, pageHeight2, true);
                                // Quality 50 makes files smaller than the crop branch's
                                // quality-100 output.
                                createBitmap2.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream2);
                            } catch (OutOfMemoryError unused2) {
                            }
                        }
                        fileOutputStream2.close();
                        // Numbering is 1-based here too.
                        i2++;
                        Uri pageUri2 = Uri.fromFile(new File(string2));
                        Intrinsics.checkNotNullExpressionValue(pageUri2, "fromFile(...)");
                        ((OrganizePDFActivity) obj).pendingFiles.add(new IconSource(pageUri2, i2));
                    }
                    pdfiumCore2.closeDocument(document2);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    if (document2 != null) {
                        pdfiumCore2.closeDocument(document2);
                    }
                    if (descriptor2 != null) {
                        try {
                            descriptor2.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Runs on the UI thread from onPostExecute for every mode except 0. Mode 1 does nothing more.
     * Mode 2 decodes each page JPEG back into a Bitmap before building the grid, and other modes
     * hand the IconSource list to the adapter as is.
     */
    public final void showResults(Void result) {
        // Catches IOException from MediaStore.Images.Media.getBitmap, which onPostExecute cannot
        // declare, and rethrows it unchecked.
        try {
            Object obj = this.target;
            switch (this.mode) {
                case 1:
                    super.onPostExecute(result);
                    return;
                case 2:
                    super.onPostExecute(result);
                    ArrayList arrayList = new ArrayList();
                    CropOrganizePDFActivity cropOrganizePDFActivity = (CropOrganizePDFActivity) obj;
                    Iterator it = cropOrganizePDFActivity.pageList.iterator();
                    while (it.hasNext()) {
                        // Pages are decoded one by one in pageList order, so the grid keeps the
                        // PDF's page order.
                        arrayList.add(MediaStore.Images.Media.getBitmap(cropOrganizePDFActivity.getContentResolver(), ((IconSource) it.next()).uri));
                    }
                    cropOrganizePDFActivity.pagesAdapter = new PdfPagesAdapter(cropOrganizePDFActivity, arrayList);
                    RecyclerView recyclerView = cropOrganizePDFActivity.recyclerView;
                    Intrinsics.checkNotNull(recyclerView);
                    // The grid has 6 columns on tablets and 3 otherwise.
                    recyclerView.setLayoutManager(new GridLayoutManager(cropOrganizePDFActivity, DeviceProperties.isTablet(cropOrganizePDFActivity) ? 6 : 3));
                    View view = cropOrganizePDFActivity.progressBar;
                    Intrinsics.checkNotNull(view);
                    // 8 is View.GONE: the progress view leaves the layout once the pages are
                    // ready.
                    view.setVisibility(8);
                    RecyclerView recyclerView2 = cropOrganizePDFActivity.recyclerView;
                    Intrinsics.checkNotNull(recyclerView2);
                    recyclerView2.setAdapter(cropOrganizePDFActivity.pagesAdapter);
                    cropOrganizePDFActivity.selectionState = cropOrganizePDFActivity.stateIdle;
                    cropOrganizePDFActivity.pagesState = cropOrganizePDFActivity.stateActive;
                    // Sets the two state fields first, because invalidateOptionsMenu makes the
                    // menu be prepared again and it should reflect the new states.
                    cropOrganizePDFActivity.invalidateOptionsMenu();
                    // Drag handling is attached only after the adapter is set on the grid.
                    new ItemTouchHelper(new ItemMoveCallback(cropOrganizePDFActivity, 0)).attachToRecyclerView(cropOrganizePDFActivity.recyclerView);
                    return;
                default:
                    super.onPostExecute(result);
                    OrganizePDFActivity organizePDFActivity = (OrganizePDFActivity) obj;
                    organizePDFActivity.pagesAdapter = new PdfPagesAdapter(organizePDFActivity, organizePDFActivity.pendingFiles);
                    RecyclerView recyclerView3 = organizePDFActivity.pageList;
                    Intrinsics.checkNotNull(recyclerView3);
                    recyclerView3.setLayoutManager(new GridLayoutManager(organizePDFActivity, DeviceProperties.isTablet(organizePDFActivity) ? 6 : 3));
                    View view2 = organizePDFActivity.secondaryProgressBar;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(8);
                    RecyclerView recyclerView4 = organizePDFActivity.pageList;
                    Intrinsics.checkNotNull(recyclerView4);
                    recyclerView4.setAdapter(organizePDFActivity.pagesAdapter);
                    AbstractToolbarBinding binding = organizePDFActivity.binding;
                    if (binding == null) {
                        // binding is a lateinit; if it was never set, this throws
                        // UninitializedPropertyAccessException instead of showing the menu.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Menu menu = binding.toolbar.getMenu();
                    Intrinsics.checkNotNull(menu);
                    Iterator it2 = MenuKt.iterator(menu);
                    // Every toolbar menu item becomes visible once the pages are listed.
                    while (it2.hasNext()) {
                        ((MenuItem) it2.next()).setVisible(true);
                    }
                    new ItemTouchHelper(new ItemMoveCallback(organizePDFActivity, 1)).attachToRecyclerView(organizePDFActivity.pageList);
                    return;
            }
        } catch (IOException e) {
            // rethrowUnchecked throws the IOException itself and never returns; the throw keyword
            // only ends the statement for Java's flow rules.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Runs on a worker thread. objArr is cast to the array type each mode expects: String[]
        // for 0, Void[] for 1 and Uri[] for the rest.
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((String[]) objArr, "params");
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) obj;
                // When no picture was counted, the task returns at once.
                if (takePicturesActivity.imageCount > 0) {
                    File[] listFiles = new File(takePicturesActivity.projectDirectoryPath).listFiles(new JpgFileFilter());
                    try {
                        // With counted pictures, the task pauses one second before returning; an
                        // interrupt only prints its stack trace.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (listFiles != null && listFiles.length != takePicturesActivity.imageCount) {
                        return null;
                    }
                }
                return null;
            case 1:
                Void[] voidArr = (Void[]) objArr;
                SignatureCallback signatureCallback = (SignatureCallback) obj;
                // If pdfView or its pdfFile is null, the calculation is skipped and scale keeps
                // its old value, but applyScale still runs.
                SignatureField signatureField = (SignatureField) signatureCallback.signatureField;
                PDFView pDFView = signatureField.pdfView;
                if (pDFView != null) {
                    PdfDocument2 pdfDocument2 = pDFView.pdfFile;
                    if (pdfDocument2 != null) {
                        int i = signatureField.pageIndex;
                        // Page size at the current zoom, i.e. as drawn on screen.
                        SizeF pageSize = pdfDocument2.getScaledPageSize(pDFView.getZoom(), i);
                        PDFView pDFView2 = ((SignatureField) signatureCallback.signatureField).pdfView;
                        // Maps the page's on-screen top-left (the current offsets) and
                        // bottom-right (offsets plus scaled size) to page coordinates through
                        // toPagePoint.
                        Point start = pDFView2.touchListener.toPagePoint(pDFView2.getCurrentXOffset(), ((SignatureField) signatureCallback.signatureField).pdfView.getCurrentYOffset());
                        PDFView pDFView3 = ((SignatureField) signatureCallback.signatureField).pdfView;
                        Point end = pDFView3.touchListener.toPagePoint(pDFView3.getCurrentXOffset() + pageSize.width, ((SignatureField) signatureCallback.signatureField).pdfView.getCurrentYOffset() + pageSize.height);
                        // top is end.y and bottom is start.y, so the height is start.y - end.y and
                        // the width is end.x - start.x.
                        Rect rect = new Rect(start.x, end.y, end.x, start.y);
                        // A zero side would divide by zero below, so scale falls back to 1.
                        if (rect.width() == 0 || rect.height() == 0) {
                            signatureCallback.scale = 1.0f;
                        } else {
                            // Both divisions are integer. For width 600 and height 800, min(5, 5)
                            // gives 5.0. For width 2000 and height 900, min(1, 4) gives 1.0. A
                            // width above 3000 gives 0, which the max lifts to 1.0. The scale is
                            // therefore a whole number and at least 1.
                            signatureCallback.scale = Math.max(Math.min(3000 / rect.width(), 4000 / rect.height()), 1.0f);
                        }
                    }
                }
                // applyScale runs on the worker thread as well.
                signatureCallback.applyScale();
                return null;
            case 2:
                renderPages((Uri[]) objArr);
                return null;
            default:
                renderPages((Uri[]) objArr);
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.target;
                // Closes the progress dialog that ProgressClickListener showed before starting
                // this task.
                takePicturesActivity.dismissProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("editMode", takePicturesActivity.editMode);
                intent.putExtra("projectUuid", takePicturesActivity.projectUuid);
                // -1 is Activity.RESULT_OK; editMode and projectUuid go back to the caller in the
                // result intent.
                takePicturesActivity.setResult(-1, intent);
                takePicturesActivity.finish();
                return;
            default:
                showResults((Void) obj);
                return;
        }
    }

    /**
     * Every mode is set here; the one-argument constructor delegates with 1.
     */
    public PdfToImagesTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable is thrown as it is, without
        // wrapping.
        throw (T) thrown;
    }
}
