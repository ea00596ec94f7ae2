/*
 * The AsyncTask's four phases each switch on taskType. onPreExecute shows a toast or a progress
 * dialog, doInBackground saves a bitmap, crops pages or lists a folder, onProgressUpdate counts
 * cropped pages, and onPostExecute reports the saved path, refreshes the browser list or replaces
 * pages with their cropped copies. The data field carries each type's input from construction into
 * the later phases. Saves pick a free file name by adding a growing number to the base name. Type
 * 1 hands over to PdfCreateTask when it finishes.
 */
package app.listeners2;

import com.google.android.material.snackbar.Snackbar;
import tasks.PostRunnable;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.documentscanner.PolygonViewScreen;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.Custome.DrawingView;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;
import com.google.android.gms.common.util.Strings;

import format.Formatter2;
import moe.feng.common.view.breadcrumbs.model.BreadcrumbItem;
import app.files.DocumentGroup;
import app.scan.SignatureImageUtils;
import app.ads.PdfCreationTask;
import app.scan2.PdfCreateTask;
import app.scan2.ScanPage;
import app.scan.files.ScanFileUtils;
import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.documents.ui.FileBrowserFragment;
import app.documents.ui.DocumentBrowserFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One AsyncTask whose whole behaviour is picked by taskType: 0 saves for MellaFen_Activity, 1
 * crops every page of a PolygonViewScreen, 2 saves for DrawSignActivity, 3 and 4 load a folder
 * into a browser fragment, and any other value saves for ScanSignActivity. The context must be the
 * class that taskType expects, because every phase casts it without checking.
 */
public final class ImageSaveTask extends AsyncTask {

    /**
     * Set only in constructors: 1 for PolygonViewScreen, 2 for DrawSignActivity, 5 for
     * ScanSignActivity, and any value passed to the generic or Fragment constructor.
     */
    public final int taskType;
    public final Object context;
    /**
     * Holds the base file name String for saves, the List of ScanPage for type 1, and a
     * BreadcrumbItem or null for types 3 and 4. It is not final because saveBitmap swaps an empty
     * name for a generated one.
     */
    public Object data;

    public ImageSaveTask(PolygonViewScreen polygonViewScreen) {
        this.taskType = 1;
        this.context = polygonViewScreen;
        // doInBackground and onProgressUpdate both read this list, so its size is the total shown
        // in progress.
        this.data = polygonViewScreen.adapter.pages;
    }

    /**
     * Nothing here checks that the type, context and data match, and a mismatch fails later as a
     * ClassCastException.
     */
    public ImageSaveTask(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.context = obj;
        this.data = obj2;
    }

    public ImageSaveTask(DrawSignActivity drawSignActivity, String str) {
        this.taskType = 2;
        this.data = str;
        this.context = drawSignActivity;
    }

    public ImageSaveTask(ScanSignActivity scanSignActivity, String str) {
        this.taskType = 5;
        this.context = scanSignActivity;
        this.data = "";
        // A null name becomes "", which saveBitmap then treats as empty and replaces with a
        // generated name.
        this.data = str == null ? "" : str;
    }

    /**
     * data stays null, so updateList adds no breadcrumb for a task built this way.
     */
    public ImageSaveTask(Fragment d_2, int i) {
        this.taskType = i;
        this.context = d_2;
    }

    /**
     * Only strArr[0] is read. Any exception, including one from an empty array, is printed and
     * leaves the result null, which updateList then ignores.
     */
    public final DocumentGroup loadFiles(String... strArr) {
        int i = this.taskType;
        DocumentGroup group = null;
        switch (i) {
            case 3:
                try {
                    group = DocumentGroup.create(strArr[0], ((FileBrowserFragment) this.context).galleryType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    group = DocumentGroup.create(strArr[0], ((DocumentBrowserFragment) this.context).type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return group;
    }

    public final String saveBitmap(Bitmap... bitmapArr) {
        int i = this.taskType;
        String str = null;
        // i2 is the numeric suffix used when the plain name is taken, and it starts at 1.
        int i2 = 1;
        switch (i) {
            case 0:
                try {
                    if (Strings.isEmptyOrWhitespace((String) this.data)) {
                        // An empty or blank name becomes "Signature" followed by a timestamp.
                        this.data = "Signature" + SignatureImageUtils.timestampFormat.format(new Date());
                    }
                    String signaturesDirPath = DigitalSignatureApp.getSignaturesDirPath();
                    // The chosen format (saveAttemptCount): 1 writes a JPEG, the others a PNG.
                    String extension = ((MellaFen_Activity) this.context).saveAttemptCount == 1 ? ".jpg" : ".png";
                    File file = new File(signaturesDirPath, ((String) this.data) + extension);
                    // If "Signature.png" exists, "Signature1.png" is tried next, then
                    // "Signature2.png", and the first free name is used.
                    while (file.exists()) {
                        file = new File(signaturesDirPath, ((String) this.data) + i2 + extension);
                        i2++;
                    }
                    if (extension.equals(".jpg")) {
                        // JPEG keeps no transparency, so the signature is put on white first.
                        Bitmap white = Bitmap.createBitmap(bitmapArr[0].getWidth(), bitmapArr[0].getHeight(), Bitmap.Config.ARGB_8888);
                        white.eraseColor(Color.WHITE);
                        new Canvas(white).drawBitmap(bitmapArr[0], 0.0f, 0.0f, null);
                        // The parent directories are created before the stream opens, because
                        // FileOutputStream fails if they are missing.
                        file.getParentFile().mkdirs();
                        // Spaces become underscores only after the free-name check, so the name
                        // checked and the name written can differ.
                        file = new File(signaturesDirPath, file.getName().replace(" ", "_"));
                        // try-with-resources closes the stream even if compress throws; quality
                        // 100 is the highest JPEG setting.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        return file.getAbsolutePath();
                    }
                    // The free name is passed with ".png" removed and spaces replaced, and the
                    // helper's return value becomes the task result.
                    str = SignatureImageUtils.saveBitmapToFile(bitmapArr[0], file.getName().replace(".png", "").replace(" ", "_"));
                    return str;
                } catch (Exception e) {
                    e.printStackTrace();
                    // str is still null at this point, so any failure yields a null path.
                    return str;
                }
            case 2:
                if (Strings.isEmptyOrWhitespace((String) this.data)) {
                    // Unlike types 0 and 5, this name gets no free-name suffix loop.
                    this.data = Formatter2.concat("sig_", SignatureImageUtils.timestampFormat.format(new Date()));
                }
                try {
                    // An empty bitmap array falls through and returns null.
                    if (!(bitmapArr.length == 0)) {
                        Bitmap bitmap = bitmapArr[0];
                        Object obj = this.data;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                        String str2 = (String) obj;
                        return SignatureImageUtils.saveBitmapToFile(bitmap, str2);
                    }
                } catch (Exception e2) {
                    // a failed save leaves the result null
                }
                return null;
            default:
                try {
                    if (Strings.isEmptyOrWhitespace((String) this.data)) {
                        // Blank names become "Scan" plus a date stamp; this type always writes
                        // PNG.
                        this.data = "Scan" + new SimpleDateFormat("dd_mm_yy").format(new Date());
                    }
                    String signaturesDirPath2 = DigitalSignatureApp.getSignaturesDirPath();
                    if (!new File(signaturesDirPath2).exists()) {
                        // mkdir creates only the last directory level, and a missing parent leaves
                        // the directory uncreated.
                        new File(signaturesDirPath2).mkdir();
                    }
                    File file2 = new File(signaturesDirPath2, ((String) this.data) + ".png");
                    while (file2.exists()) {
                        file2 = new File(signaturesDirPath2, ((String) this.data) + i2 + ".png");
                        i2++;
                    }
                    str = SignatureImageUtils.saveBitmapToFile(bitmapArr[0], file2.getName().replace(".png", ""));
                    return str;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return str;
                }
        }
    }

    /**
     * A null group, as from a failed load, leaves the list untouched. Otherwise the adapter gets
     * the new files, a breadcrumb is added if one was supplied, and the file list or the
     * empty-state view is shown.
     */
    public final void updateList(DocumentGroup documentGroup) {
        switch (this.taskType) {
            case 3:
                if (documentGroup != null) {
                    ((FileBrowserFragment) this.context).fileAdapter.setFiles(documentGroup);
                    ((FileBrowserFragment) this.context).fileAdapter.notifyDataSetChanged();
                    // A breadcrumb is added only when the task was built with a non-null
                    // BreadcrumbItem.
                    BreadcrumbItem itemSelection = (BreadcrumbItem) this.data;
                    if (itemSelection != null) {
                        ((FileBrowserFragment) this.context).breadcrumbs.addItem(itemSelection);
                    }
                    // At least one folder or document shows the list (0 is View.VISIBLE) and hides
                    // the other container (8 is View.GONE). An empty folder does the reverse.
                    if (documentGroup.folders.size() != 0 || documentGroup.documents.size() != 0) {
                        ((FileBrowserFragment) this.context).fileList.setVisibility(0);
                        ((FileBrowserFragment) this.context).toolbarContainer.setVisibility(8);
                        return;
                    } else {
                        ((FileBrowserFragment) this.context).toolbarContainer.setVisibility(0);
                        ((FileBrowserFragment) this.context).fileList.setVisibility(8);
                        return;
                    }
                }
                return;
            default:
                if (documentGroup != null) {
                    ((DocumentBrowserFragment) this.context).adapter.setFiles(documentGroup);
                    ((DocumentBrowserFragment) this.context).adapter.notifyDataSetChanged();
                    // The same null check as type 3: the breadcrumb is added only when one was
                    // supplied.
                    BreadcrumbItem itemSelection2 = (BreadcrumbItem) this.data;
                    if (itemSelection2 != null) {
                        ((DocumentBrowserFragment) this.context).breadcrumbs.addItem(itemSelection2);
                    }
                    // An empty folder shows emptyStateLayout; anything else shows the
                    // RecyclerView.
                    if (documentGroup.folders.size() != 0 || documentGroup.documents.size() != 0) {
                        ((DocumentBrowserFragment) this.context).recyclerView.setVisibility(0);
                        ((DocumentBrowserFragment) this.context).emptyStateLayout.setVisibility(8);
                        return;
                    } else {
                        ((DocumentBrowserFragment) this.context).emptyStateLayout.setVisibility(0);
                        ((DocumentBrowserFragment) this.context).recyclerView.setVisibility(8);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Type 0 reports to MellaFen_Activity, type 2 to DrawSignActivity, and any other type to
     * ScanSignActivity.
     */
    public final void handleSavedPath(String str) {
        // i is the suffix counter for a free PDF file name in the backgroundMode 2 branch.
        int i = 1;
        int i2 = this.taskType;
        if (i2 != 0) {
            if (i2 != 2) {
                super.onPostExecute(str);
                ScanSignActivity scanSignActivity = (ScanSignActivity) this.context;
                // When the screen was opened from outside, a saved path is returned with RESULT_OK
                // (-1). A null path finishes with RESULT_CANCELED (0) and then shows a toast.
                if (scanSignActivity.fromExternal) {
                    if (str != null) {
                        Intent intent = new Intent();
                        intent.putExtra("recent_image_path", str);
                        ((ScanSignActivity) this.context).setResult(-1, intent);
                        ((ScanSignActivity) this.context).finish();
                        return;
                    }
                    Intent intent2 = new Intent();
                    ((ScanSignActivity) this.context).setResult(0, intent2);
                    ((ScanSignActivity) this.context).finish();
                    ScanSignActivity scanSignActivity2 = (ScanSignActivity) this.context;
                    Toast.makeText(scanSignActivity2, scanSignActivity2.getString(2132018460), 0).show();
                } else if (str != null) {
                    // After a save inside the app, eraser mode and the threshold view are turned
                    // off and the drawing canvas is cleared to transparent before the viewer
                    // opens.
                    scanSignActivity.setEraserMode(false);
                    scanSignActivity.showThreshold(false);
                    DrawingView drawingView = scanSignActivity.drawingView;
                    drawingView.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    drawingView.invalidate();
                    Intent putExtra = new Intent(scanSignActivity, View_Signature_Activity.class).putExtra(str, str);
                    // The viewer opens directly when purchasesUpdated is set, when there are no ad
                    // settings, or when ads are disabled. Otherwise an ad is shown first, and
                    // StartActivityWork carries the intent to start afterwards.
                    if (BillingManager.getInstance().purchasesUpdated || DigitalSignatureApp.instance.adSettings == null || !DigitalSignatureApp.instance.adSettings.isEnabled()) {
                        scanSignActivity.startActivity(putExtra);
                        scanSignActivity.finish();
                        return;
                    }
                    AdLoaderProvider.getInstance().showAd(scanSignActivity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(scanSignActivity, putExtra, 16), true);
                } else {
                    Toast.makeText(scanSignActivity, "Unable to save! Try again", 0).show();
                }
            } else {
                super.onPostExecute(str);
                // A null path shows only the failure snackbar; no result is set and the activity
                // stays open.
                if (str == null) {
                    Snackbar.make(((DrawSignActivity) this.context).findViewById(android.R.id.content), "Unable to save signature. Try again", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                Snackbar.make(((DrawSignActivity) this.context).findViewById(android.R.id.content), "Saved to \"Signatures\" folder", Snackbar.LENGTH_SHORT).show();
                DrawSignActivity drawSignActivity = (DrawSignActivity) this.context;
                // In edit mode the path goes back to the caller with RESULT_OK and none of the
                // backgroundMode branches run.
                if (drawSignActivity.editMode) {
                    Intent intent3 = new Intent();
                    intent3.putExtra("recent_image_path", str);
                    ((DrawSignActivity) this.context).setResult(-1, intent3);
                    ((DrawSignActivity) this.context).finish();
                    return;
                }
                int i3 = drawSignActivity.backgroundMode;
                // backgroundMode 0 or 1 opens the viewer, 2 builds a one-page PDF, and any other
                // value does nothing after the snackbar.
                if (i3 == 0 || i3 == 1) {
                    Intent viewIntent = new Intent((DrawSignActivity) this.context, View_Signature_Activity.class);
                    DrawSignActivity drawSignActivity4 = (DrawSignActivity) this.context;
                    if (BillingManager.getInstance().purchasesUpdated || DigitalSignatureApp.instance.adSettings == null || !DigitalSignatureApp.instance.adSettings.isEnabled()) {
                        drawSignActivity4.startActivity(viewIntent);
                        drawSignActivity4.finish();
                    } else {
                        AdLoaderProvider.getInstance().showAd(drawSignActivity4, DigitalSignatureApp.instance.adSettings, new StartActivityWork(drawSignActivity4, viewIntent, 6), true);
                    }
                } else if (i3 == 2) {
                    try {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(str);
                        DrawSignActivity drawSignActivity2 = (DrawSignActivity) this.context;
                        File externalFilesDir = drawSignActivity2.getApplicationContext().getExternalFilesDir("");
                        String str3 = "pdf" + SignatureImageUtils.timestampFormat.format(new Date());
                        File file = new File(externalFilesDir, str3 + ".pdf");
                        // If "pdfX.pdf" exists, "pdfX1.pdf" is tried, then "pdfX2.pdf", until a
                        // free name is found.
                        while (file.exists()) {
                            file = new File(externalFilesDir, str3 + i + ".pdf");
                            i++;
                        }
                        // The single saved image path is the only page, and the PDF goes into the
                        // app's external files directory.
                        PdfCreationTask.start(arrayList, file.getAbsolutePath(), drawSignActivity2);
                        Toast.makeText(drawSignActivity2, "Document Saved", 0).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        DrawSignActivity drawSignActivity3 = (DrawSignActivity) this.context;
                        Toast.makeText(drawSignActivity3, "Some thing wrong" + e.getMessage(), 0).show();
                    }
                }
            }
        } else {
            super.onPostExecute(str);
            MellaFen_Activity mellaFen_Activity = (MellaFen_Activity) this.context;
            // When launched for a result, a saved path is returned with RESULT_OK. A null path
            // only shows a snackbar, and the activity stays open.
            if (mellaFen_Activity.launchedForResult) {
                if (str != null) {
                    Intent intent4 = new Intent();
                    intent4.putExtra("recent_image_path", str);
                    ((MellaFen_Activity) this.context).setResult(-1, intent4);
                    ((MellaFen_Activity) this.context).finish();
                    return;
                }
                Snackbar.make(mellaFen_Activity.findViewById(android.R.id.content), ((MellaFen_Activity) this.context).getString(2132017717), Snackbar.LENGTH_SHORT).show();
                return;
            }
            int i4 = mellaFen_Activity.saveAttemptCount;
            // saveAttemptCount 0 or 1 opens the viewer, 2 posts a PostRunnable, and any other
            // value does nothing.
            if (i4 != 0 && i4 != 1) {
                if (i4 != 2) {
                    return;
                }
                // This runs whether str is null or not. new Handler() binds to the current
                // thread's looper, which is the UI thread in onPostExecute.
                new Handler().post(new PostRunnable(0, this, str));
            } else if (str != null) {
                Snackbar.make(mellaFen_Activity.findViewById(android.R.id.content), ((MellaFen_Activity) this.context).getString(2132018256), Snackbar.LENGTH_SHORT).show();
                Log.d("saveFix", "uri is not null");
                // The path travels under the "path" extra key.
                Intent putExtra2 = new Intent((MellaFen_Activity) this.context, View_Signature_Activity.class).putExtra("path", str);
                MellaFen_Activity mellaFen_Activity2 = (MellaFen_Activity) this.context;
                if (BillingManager.getInstance().purchasesUpdated || DigitalSignatureApp.instance.adSettings == null || !DigitalSignatureApp.instance.adSettings.isEnabled()) {
                    mellaFen_Activity2.startActivity(putExtra2);
                    mellaFen_Activity2.finish();
                    return;
                }
                AdLoaderProvider.getInstance().showAd(mellaFen_Activity2, DigitalSignatureApp.instance.adSettings, new StartActivityWork(mellaFen_Activity2, putExtra2, 0), true);
            } else {
                Log.d("saveFix", "uri is null");
                Snackbar.make(((MellaFen_Activity) this.context).findViewById(android.R.id.content), ((MellaFen_Activity) this.context).getString(2132017717), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        Object obj = this.context;
        switch (this.taskType) {
            case 0:
                return saveBitmap((Bitmap[]) objArr);
            case 1: {
                // i walks the page list; its size is read again on each pass.
                int i = 0;
                while (true) {
                    int size = ((List) this.data).size();
                    Bitmap bitmap = null;
                    if (i >= size) {
                        // The null result is ignored, because the type 1 branch of onPostExecute
                        // does not read its argument.
                        return null;
                    }
                    ScanPage page = (ScanPage) ((List) this.data).get(i);
                    // pages without a size are skipped
                    if ((int) page.displayWidth != 0 && (int) page.displayHeight != 0) {
                        // Each page's edit state is cleared before it is cropped.
                        page.modified = false;
                        page.rotation = 0;
                        page.selected = false;
                        // Progress is 1-based, so the third page publishes 3.
                        publishProgress(new Integer[]{i + 1});
                        ((PolygonViewScreen) obj).adapter.setCurrentPage(page);
                        // The filtered image is preferred over the original. A recycled bitmap is
                        // treated as absent, and a page with neither image produces no crop.
                        if (page.getFilteredImage() != null && !page.getFilteredImage().isRecycled()) {
                            bitmap = ((PolygonViewScreen) obj).cropBitmap(page, page.getFilteredImage(), page.corners);
                        } else if (page.getOriginalImage() != null && !page.getOriginalImage().isRecycled()) {
                            bitmap = ((PolygonViewScreen) obj).cropBitmap(page, page.getOriginalImage(), page.corners);
                        }
                        if (bitmap != null) {
                            PolygonViewScreen polygonViewScreen = (PolygonViewScreen) obj;
                            // The crop is saved as "cut_" plus the source name, so onPostExecute
                            // can find it and swap it in for the original.
                            ScanFileUtils.saveBitmapToUri(polygonViewScreen, bitmap, polygonViewScreen.projectUuid, "cut_" + page.sourceFile.getName());
                            // Bitmaps are recycled only when a crop was made.
                            page.recycleBitmaps();
                        }
                    }
                    i++;
                }
            }
            case 2:
                return saveBitmap((Bitmap[]) objArr);
            case 3:
                return loadFiles((String[]) objArr);
            case 4:
                return loadFiles((String[]) objArr);
            default:
                return saveBitmap((Bitmap[]) objArr);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        int i = this.taskType;
        if (i == 0) {
            handleSavedPath((String) obj);
        } else if (i != 1) {
            if (i != 2) {
                if (i == 3 || i == 4) {
                    updateList((DocumentGroup) obj);
                    return;
                } else {
                    handleSavedPath((String) obj);
                    return;
                }
            }
            handleSavedPath((String) obj);
        } else {
            PolygonViewScreen polygonViewScreen = (PolygonViewScreen) this.context;
            String str = ScanFileUtils.resolveCacheDir(polygonViewScreen, polygonViewScreen.projectUuid);
            File file = new File(str);
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                // Sorting gives a fixed processing order.
                ScanFileUtils.sortFiles(listFiles);
                // drop originals that have a cropped "cut_" copy
                for (File file2 : listFiles) {
                    // Only .jpg and .png files without the cut_ prefix are candidates. For
                    // example, "page1.jpg" is deleted when "cut_page1.jpg" exists, and kept when
                    // it does not.
                    if ((file2.isFile() && file2.getName().endsWith(".jpg") && !file2.getName().startsWith("cut_")) || (file2.isFile() && file2.getName().endsWith(".png") && !file2.getName().startsWith("cut_"))) {
                        if (new File(str, "cut_" + file2.getName()).exists()) {
                            file2.delete();
                        }
                    }
                }
                // The directory is listed again because the deletions changed its contents.
                File[] listFiles2 = file.listFiles();
                ScanFileUtils.sortFiles(listFiles2);
                // give the cropped copies the original names
                for (File file3 : listFiles2) {
                    if (file3.isFile() && file3.getName().endsWith(".jpg") && file3.getName().startsWith("cut_")) {
                        // replace removes every "cut_" in the name, so "cut_page1.jpg" becomes
                        // "page1.jpg", taking over the name of the deleted original.
                        file3.renameTo(new File(file, file3.getName().replace("cut_", "")));
                    }
                    if (file3.isFile() && file3.getName().endsWith(".png") && file3.getName().startsWith("cut_")) {
                        file3.renameTo(new File(file, file3.getName().replace("cut_", "")));
                    }
                }
            }
            ((PolygonViewScreen) this.context).dismissDialog();
            // PDF creation starts after the progress dialog is dismissed, whether or not the cache
            // directory existed.
            new PdfCreateTask((PolygonViewScreen) this.context).execute(new Void[0]);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        int i = this.taskType;
        if (i != 1) {
            if (i != 5) {
                super.onPreExecute();
                return;
            }
            super.onPreExecute();
            ScanSignActivity scanSignActivity = (ScanSignActivity) this.context;
            Toast.makeText(scanSignActivity, scanSignActivity.getString(2132018155), 0).show();
            return;
        }
        PolygonViewScreen polygonViewScreen = (PolygonViewScreen) this.context;
        // The dialog is built once, cannot be cancelled, and is reused on later runs.
        if (polygonViewScreen.dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(polygonViewScreen);
            builder.setCancelable(false);
            builder.setView(2131558771);
            polygonViewScreen.dialog = builder.create();
        }
        polygonViewScreen.dialog.show();
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] objArr) {
        // Only type 1 publishes progress.
        if (this.taskType != 1) {
            super.onProgressUpdate(objArr);
            return;
        }
        Integer[] numArr = (Integer[]) objArr;
        PolygonViewScreen polygonViewScreen = (PolygonViewScreen) this.context;
        // With 10 pages and page 3 published, the text becomes the label, a space and "3/10"; if
        // the dialog is null, nothing is updated.
        String str = numArr[0] + "/" + ((List) this.data).size();
        Dialog dialog = polygonViewScreen.dialog;
        if (dialog != null) {
            ((TextView) dialog.findViewById(2131363751)).setText(polygonViewScreen.getApplicationContext().getResources().getString(2132017870) + " " + str);
        }
    }
}
