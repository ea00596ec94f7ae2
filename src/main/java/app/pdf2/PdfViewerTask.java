/*
 * Runnable that runs one of several activity jobs, chosen by mode. Mode 0 hides the splash and
 * recreates the activity, mode 1 clears pageBarShown and mode 2 places the current signature
 * bitmap. Mode 3 links the opened document to its recent-file record, stamping its last-view time,
 * setting the edit-history paths and restoring the page. The default mode trims the recent-file
 * table. Modes 3 and default query the database synchronously on whichever thread runs the task.
 */
package app.pdf2;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import app.recent.RecentFile;
import app.recent.RecentFileStore;
import app.scan.SignatureImageUtils;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import format.Formatter2;
import signature.view.StampType;
import history.PageState;
import views.ViewFinder;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class PdfViewerTask implements Runnable {
    public final int mode;
    public final PDFViewActivity this$0;

    public PdfViewerTask(PDFViewActivity pDFViewActivity, int ind) {
        this.mode = ind;
        this.this$0 = pDFViewActivity;
    }

    public final void run() {
        int mode = this.mode;
        PDFViewActivity pdfViewerActivity = this.this$0;
        switch (mode) {
            case 0:
                // 8 is View.GONE, so the splash stops taking layout space before recreate()
                // rebuilds the activity.
                pdfViewerActivity.splashLayout.setVisibility(8);
                pdfViewerActivity.recreate();
                return;
            case 1:
                pdfViewerActivity.pageBarShown = false;
                return;
            case 2:
                // Shows whatever bitmap the static SignatureImageUtils.lastResultBitmap holds when
                // this runs.
                pdfViewerActivity.showBitmap(SignatureImageUtils.lastResultBitmap, StampType.BitmapSignature);
                return;
            case 3:
                // Restore the recent-file entry of the opened document, if it is not empty
                long size;
                Uri uri = pdfViewerActivity.externalUri;
                // Measures the file through its descriptor, and try-with-resources closes both the
                // descriptor and the stream. Any failure, including a null descriptor or a revoked
                // URI, leaves size at 0, and size 0 skips the whole restore.
                try (ParcelFileDescriptor parcelFileDescriptor = pdfViewerActivity.getContentResolver().openFileDescriptor(uri, "r");
                     FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                    size = fileInputStream.getChannel().size();
                } catch (Exception unused) {
                    size = 0;
                }
                if (size != 0) {
                    RecentFile recentFile = null;
                    // The record is looked up first by request id, then by URI plus display name.
                    if (pdfViewerActivity.documentRequestId != null) {
                        recentFile = RecentFileStore.getInstance(pdfViewerActivity).findById(pdfViewerActivity.documentRequestId);
                    }
                    String displayName = pdfViewerActivity.resolveDisplayName(pdfViewerActivity.externalUri);
                    if (recentFile == null && !TextUtils.isEmpty(displayName)) {
                        try {
                            recentFile = RecentFileStore.getInstance(pdfViewerActivity).findByUriAndName(pdfViewerActivity.externalUri.toString(), displayName);
                            // A record that matches but whose URI isUriChanged reports as changed
                            // is deleted and treated as missing, so a new record is saved below.
                            if (recentFile != null && RecentFileStore.getInstance(pdfViewerActivity).isUriChanged(pdfViewerActivity.externalUri)) {
                                RecentFileStore.getInstance(pdfViewerActivity).delete(recentFile);
                                recentFile = null;
                            }
                        } catch (Exception e) {
                            // Lookup errors are recorded to Crashlytics and not rethrown; the task
                            // then goes on with whatever recentFile holds.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    // With no record, the task only calls saveDocument(true) and returns. A
                    // failure there goes to Crashlytics.
                    if (recentFile == null) {
                        try {
                            pdfViewerActivity.saveDocument(true);
                            return;
                        } catch (Exception e2) {
                            FirebaseCrashlytics.getInstance().recordException(e2);
                            return;
                        }
                    }
                    int lastPageView = recentFile.lastPageView;
                    RecentFileStore defaultDatabase = RecentFileStore.getInstance(pdfViewerActivity);
                    long j = recentFile.id;
                    defaultDatabase.getClass();
                    // Stores the current epoch milliseconds as _last_view for this record's _id
                    // inside a transaction. The default mode sorts by this value when it trims old
                    // entries.
                    Date date = new Date();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_last_view", Long.valueOf(date.getTime()));
                    defaultDatabase.database.beginTransaction();
                    defaultDatabase.database.update("Files", contentValues, Formatter2.concat("_id = ", j), null);
                    defaultDatabase.database.setTransactionSuccessful();
                    defaultDatabase.database.endTransaction();
                    pdfViewerActivity.recentFile = recentFile;
                    PageState pageState = pdfViewerActivity.editHistory;
                    pageState.activity = pdfViewerActivity;
                    pageState.originalPath = recentFile.uri.getPath();
                    // Uri.compareTo compares string forms. If the opened URI differs from the
                    // record's, saves go back to the record's own path; if they match, saves go to
                    // the save directory under the record's name.
                    if (pdfViewerActivity.documentUri.compareTo(pdfViewerActivity.recentFile.uri) != 0) {
                        pageState.savePath = pdfViewerActivity.recentFile.uri.getPath();
                    } else {
                        pageState.savePath = ViewFinder.getSaveDirectory(pdfViewerActivity) + "/" + pdfViewerActivity.recentFile.name;
                    }
                    Log.e("-----1", "mRecentFile = " + pdfViewerActivity.recentFile.name);
                    // Restores the last viewed page. A stored 0 and the fallback call both open
                    // the first page.
                    if (lastPageView != 0) {
                        pdfViewerActivity.pdfView.jumpTo(lastPageView, false);
                        return;
                    }
                    pdfViewerActivity.pdfView.jumpTo(0, false);
                    return;
                }
                return;
            case 4:
                pdfViewerActivity.getClass();
                return;
            default:
                // Delete recent-file entries beyond the 250 most recently viewed
                RecentFileStore defaultDatabase2 = RecentFileStore.getInstance(pdfViewerActivity);
                defaultDatabase2.getClass();
                ArrayList arrayList = new ArrayList();
                // Rows are sorted newest first, so every row after the 250th is older than the
                // kept ones; for example, 260 rows give 10 deletions. On an empty table
                // moveToFirst fails, isAfterLast is true and the loop is skipped.
                Cursor cursorQuery = defaultDatabase2.database.query("Files", defaultDatabase2.columns, null, null, null, null, "_last_view DESC");
                int i = 0;
                cursorQuery.moveToFirst();
                while (!cursorQuery.isAfterLast()) {
                    i++;
                    if (i > 250) {
                        // Rows are collected here and deleted only after the cursor is closed, so
                        // the deletes do not change the result set while it is being walked.
                        arrayList.add(RecentFileStore.fromCursor(cursorQuery));
                    }
                    cursorQuery.moveToNext();
                }
                cursorQuery.close();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    defaultDatabase2.delete((RecentFile) it.next());
                }
                return;
        }
    }
}
