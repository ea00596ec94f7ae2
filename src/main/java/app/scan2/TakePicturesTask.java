/*
 * Runs four different background jobs in one AsyncTask class, selected by the mode each
 * constructor fixes: saving a captured photo into the project cache, importing picked image URIs
 * as JPEGs, extracting a zip or rar archive and opening the result in a document browser, and
 * downloading a URL to a file. The untyped fields change meaning by mode: file is source,
 * destination or archive name, payload is saved file, URI list, progress dialog or URL, and
 * context is an activity or a callback. doInBackground, onPreExecute and onPostExecute each switch
 * on mode; modes 1 and 2 share runInBackground and finishTask.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fensatix.FensaTix;
import app.documents.ui.DocumentBrowserFragment;
import app.helpers.AppUtils;
import app.scan.files.ScanFileUtils;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.ZipActivity;

import download.FileResultCallback;

import navigation.ActionRunnable;

import tasks.DispatchRunnable;

import progress.PageRunnable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public final class TakePicturesTask extends AsyncTask {
    // 0: save a captured photo, 1: import picked images, 2: extract an archive, 3: download a file
    public final int mode;
    /**
     * Activity for modes 0 to 2; for mode 3 it is the FileResultCallback told when the download
     * completes.
     */
    public final Object context;
    /**
     * Mode 0: captured photo; mode 1: last saved JPEG; mode 2: archive name; mode 3: download
     * target.
     */
    public Object file;
    /**
     * Mode 0: cached copy, set in the background; mode 1: URI list; mode 2: progress dialog, or
     * null if the activity was destroyed first; mode 3: URL string.
     */
    public Object payload;

    public TakePicturesTask(TakePicturesActivity takePicturesActivity, File file) {
        this.mode = 0;
        this.context = takePicturesActivity;
        this.file = file;
    }

    public TakePicturesTask(TakePicturesActivity takePicturesActivity, ArrayList<Uri> arrayList) {
        this.mode = 1;
        this.context = takePicturesActivity;
        this.payload = arrayList;
    }

    public TakePicturesTask(ZipActivity zipActivity, String str) {
        this.mode = 2;
        this.context = zipActivity;
        this.file = str;
    }

    public TakePicturesTask(String str, File file, FileResultCallback fileResultCallback) {
        this.mode = 3;
        this.payload = str;
        this.file = file;
        this.context = fileResultCallback;
    }

    /**
     * Reads the URL from payload, ignoring args, and copies the stream into file in 8192-byte
     * chunks; returns TRUE only after the whole copy and flush, FALSE on any exception such as a
     * bad URL, network or file error, and null when shielded.
     */
    public final Boolean download(String... args) {
        if (FensaTix.isShielded(this)) {
            return null;
        }
        // Every level re-checks the crash shield and reports throwables to it.
        try {
            if (FensaTix.isShielded(this)) {
                return null;
            }
            try {
                if (FensaTix.isShielded(this)) {
                    return null;
                }
                try {
                    try {
                        URL url = new URL((String) this.payload);
                        // Both streams close when the block exits, on success or failure.
                        try (DataInputStream dataInputStream = new DataInputStream(url.openStream());
                             DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream((File) this.file))) {
                            byte[] bArr = new byte[8192];
                            int read;
                            // A read of 0 bytes writes nothing and the loop goes on; only -1 ends
                            // the copy.
                            while ((read = dataInputStream.read(bArr)) != -1) {
                                dataOutputStream.write(bArr, 0, read);
                            }
                            dataOutputStream.flush();
                        }
                        return Boolean.TRUE;
                    } catch (Exception unused) {
                        return Boolean.FALSE;
                    }
                } catch (Throwable th) {
                    FensaTix.shield(this, th);
                    return null;
                }
            } catch (Throwable th) {
                FensaTix.shield(this, th);
                return null;
            }
        } catch (Throwable th) {
            FensaTix.shield(this, th);
            return null;
        }
    }

    /**
     * Mode 1 imports each URI in turn; any other mode reaches default, which only mode 2 uses, to
     * extract the archive.
     */
    public final void runInBackground(Void... voids) {
        switch (this.mode) {
            case 1:
                for (Object obj : (ArrayList) this.payload) {
                    Uri uri = (Uri) obj;
                    try {
                        TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.context;
                        // The count rises before each save and is passed to it, and the screen is
                        // told on the UI thread; a failed save is logged and the loop moves to the
                        // next URI.
                        takePicturesActivity.imageCount++;
                        takePicturesActivity.runOnUiThread(new DispatchRunnable(takePicturesActivity, 7));
                        // Each success overwrites file, so after the loop it holds the most
                        // recently saved JPEG.
                        this.file = ScanFileUtils.saveStreamAsJpeg(takePicturesActivity.getContentResolver().openInputStream(uri), takePicturesActivity.projectUuid, takePicturesActivity.imageCount, takePicturesActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                String str = (String) this.file;
                ZipActivity zipActivity = (ZipActivity) this.context;
                // Takes the text after the last dot, case-insensitively: "/d/a.ZIP" gives "zip"
                // and goes to the zip branch, while "/d/a.rar" or any other extension goes to the
                // rar branch. The check reads file, while both branches extract
                // zipActivity.filePath.
                if (str.substring(str.lastIndexOf(".") + 1, str.length()).equalsIgnoreCase("zip")) {
                    try {
                        // Extracts into the path cut at its last dot, e.g. "/a/b.zip" gives
                        // "/a/b". With no dot, substring throws and the failure is handled below.
                        com.facebook.appevents.i_2.D(zipActivity.filePath, zipActivity.filePath.substring(0, zipActivity.filePath.lastIndexOf(".")));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The toast is posted to the UI thread since this runs in the background.
                        zipActivity.runOnUiThread(() -> Toast.makeText(zipActivity, R.string.zip_extract_failed, Toast.LENGTH_SHORT).show());
                    }
                } else {
                    try {
                        // Same last-dot cut as the zip branch, so "/d/a.rar" extracts into "/d/a".
                        AppUtils.extractRarArchive(zipActivity.filePath, zipActivity.filePath.substring(0, zipActivity.filePath.lastIndexOf(".")));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A rar failure is reported through the task's own dispatch rather than a
                        // toast built here.
                        zipActivity.runOnUiThread(new DispatchRunnable(this, 10));
                    }
                }
                return;
        }
    }

    /**
     * Runs on the UI thread after runInBackground, for modes 1 and 2.
     */
    public final void finishTask(Void unused) {
        switch (this.mode) {
            case 1: {
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.context;
                takePicturesActivity.runOnUiThread(new PageRunnable(8, 3, takePicturesActivity));
                File file = (File) this.file;
                // Null when no save assigned a file, for example an empty URI list or every URI
                // failing.
                if (file != null) {
                    takePicturesActivity.refreshThumbnail(file);
                } else {
                    ScanFileUtils.showToast(R.string.pictures_not_added, takePicturesActivity);
                }
                return;
            }
            default: {
                super.onPostExecute(unused);
                // The dialog exists only if onPreExecute found the activity alive.
                if (this.payload != null) {
                    ((ProgressDialog) this.payload).dismiss();
                }
                ZipActivity zipActivity = (ZipActivity) this.context;
                SwipeRefreshLayout swipeRefreshLayout = zipActivity.swipeRefresh;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                DocumentBrowserFragment documentBrowserFragment = new DocumentBrowserFragment();
                Bundle bundle = new Bundle();
                String path = zipActivity.filePath;
                // Opens the browser on the same last-dot cut used for extraction.
                bundle.putString("path", path.substring(0, path.lastIndexOf(".")));
                documentBrowserFragment.setArguments(bundle);
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(23, this, documentBrowserFragment));
                return;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.context;
                try {
                    // An IOException leaves payload null, which onPostExecute reports as a picture
                    // not saved.
                    this.payload = ScanFileUtils.copyToCache(takePicturesActivity, ((File) this.file).getPath(), takePicturesActivity.projectUuid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return this.payload == null ? "error" : "success";
            case 1:
                runInBackground((Void[]) objArr);
                return null;
            case 2:
                runInBackground((Void[]) objArr);
                return null;
            default:
                if (FensaTix.isShielded(this)) {
                    return null;
                }
                try {
                    if (FensaTix.isShielded(this)) {
                        return null;
                    }
                    try {
                        if (FensaTix.isShielded(this)) {
                            return null;
                        }
                        try {
                            return download((String[]) objArr);
                        } catch (Throwable th) {
                            FensaTix.shield(this, th);
                            return null;
                        }
                    } catch (Throwable th) {
                        FensaTix.shield(this, th);
                        return null;
                    }
                } catch (Throwable th) {
                    FensaTix.shield(this, th);
                    return null;
                }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                File file = (File) this.payload;
                if (file == null) {
                    ScanFileUtils.showToast(R.string.picture_not_saved, (TakePicturesActivity) this.context);
                    return;
                }
                // Any exception while updating the views is logged and the remaining updates are
                // skipped.
                try {
                    TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.context;
                    ScanFileUtils.loadThumbnail(takePicturesActivity, file, takePicturesActivity.thumbnailImage);
                    TextView textView = ((TakePicturesActivity) this.context).imageCountText;
                    textView.setText(String.valueOf(((TakePicturesActivity) this.context).imageCount));
                    TakePicturesActivity takePicturesActivity2 = (TakePicturesActivity) this.context;
                    takePicturesActivity2.runOnUiThread(new PageRunnable(8, 3, takePicturesActivity2));
                    View view = ((TakePicturesActivity) this.context).thumbnailContainer;
                    // Each successful save makes the thumbnail area and the done button visible.
                    view.setVisibility(0);
                    ImageView imageView = ((TakePicturesActivity) this.context).doneButton;
                    imageView.setVisibility(0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                finishTask((Void) obj);
                return;
            case 2:
                finishTask((Void) obj);
                return;
            default:
                if (FensaTix.isShielded(this)) {
                    return;
                }
                try {
                    if (FensaTix.isShielded(this)) {
                        return;
                    }
                    try {
                        if (FensaTix.isShielded(this)) {
                            return;
                        }
                        try {
                            // A null result from a shielded or failed doInBackground makes this
                            // unboxing throw, and the catch below passes that throwable to the
                            // shield.
                            boolean booleanValue = (Boolean) obj;
                            if (FensaTix.isShielded(this)) {
                                return;
                            }
                            try {
                                if (FensaTix.isShielded(this)) {
                                    return;
                                }
                                try {
                                    // FALSE means the download failed, so the callback is not
                                    // called.
                                    if (FensaTix.isShielded(this) || !booleanValue) {
                                        return;
                                    }
                                    try {
                                        ((FileResultCallback) this.context).onFileReady((File) this.file);
                                    } catch (Throwable th) {
                                        FensaTix.shield(this, th);
                                    }
                                } catch (Throwable th) {
                                    FensaTix.shield(this, th);
                                }
                            } catch (Throwable th) {
                                FensaTix.shield(this, th);
                            }
                        } catch (Throwable th) {
                            FensaTix.shield(this, th);
                        }
                    } catch (Throwable th) {
                        FensaTix.shield(this, th);
                    }
                } catch (Throwable th) {
                    FensaTix.shield(this, th);
                }
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 1:
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.context;
                takePicturesActivity.runOnUiThread(new PageRunnable(0, 3, takePicturesActivity));
                return;
            case 2:
                super.onPreExecute();
                ZipActivity zipActivity = (ZipActivity) this.context;
                if (!zipActivity.isDestroyed()) {
                    this.payload = new ProgressDialog(zipActivity);
                    ((ProgressDialog) this.payload).setMessage("Please wait!");
                    ((ProgressDialog) this.payload).show();
                    return;
                }
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
