/*
 * Background job that writes edited copies of a document from the in-progress folder back to where
 * the document lives. doWork picks a recent file by the "recentFileId" input, or falls back to the
 * first stored entry. Each in-progress file whose name matches that entry is copied to the entry's
 * uri path and, when it differs, also to its originalUri path, and is deleted afterwards. With no
 * recent files at all, every in-progress file is deleted and the job fails.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.worker;

import views.ViewFinder;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;

import app.recent.RecentFile;
import app.recent.RecentFileStore;

public class InProgressFilesWorker extends Worker {
    public InProgressFilesWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        File folder = new File(ViewFinder.getInProgressDirPath(getApplicationContext()));
        // The listing is taken before the store lookup. It is null when the folder is missing or
        // unreadable, and both loops then do nothing.
        File[] fileList = folder.listFiles();
        RecentFile recentFile;
        int i;
        boolean copyFailed = false;
        int id = getInputData().getInt("recentFileId", -1);
        // Only positive IDs are looked up; the default -1 and 0 fall through to the first stored
        // entry.
        if (id > 0) {
            recentFile = RecentFileStore.getInstance(getApplicationContext()).findById(id);
        } else if (!RecentFileStore.getInstance(getApplicationContext()).getAll().isEmpty()) {
            recentFile = (RecentFile) RecentFileStore.getInstance(getApplicationContext()).getAll().get(0);
        } else {

            // There is no entry to restore into, so the leftovers are cleared before failing.
            if (fileList != null) {
                for (i = 0; i < fileList.length; i++) {
                    try {
                        fileList[i].delete();
                    } catch (Exception exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                }
            }
            return new Result.Failure();
        }

        if (fileList != null) {
            for (i = 0; i < fileList.length; i++) {
                // Each in-progress file is copied to the path of uri. A failed copy is
                // recorded, and the file is kept; a file kept for another document is left alone.
                if (!fileList[i].getName().equals(recentFile.name)) {
                    continue;
                }
                File file1 = new File(recentFile.uri.getPath());
                File file2 = new File(recentFile.originalUri.getPath());
                try {
                    PDFView.copyFile(fileList[i], file1);
                    Log.e("-----3", "listFile = " + fileList[i].getPath() + ", copied to file= " + file1.getPath());
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    copyFailed = true;
                    continue;
                }

                try {
                    // When uri and originalUri are equal, the second copy is skipped because file1
                    // is already that destination.
                    if (!recentFile.uri.equals(recentFile.originalUri)) {
                        PDFView.copyFile(fileList[i], file2);
                        Log.e("-----4", "listFile = " + fileList[i].getPath() + ", copied to original file= " + file2.getPath());

                    }
                    fileList[i].delete();
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    copyFailed = true;
                    continue;
                }
                try {
                    fileList[i].delete();
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
            }
        }
        // Failure is returned when any copy failed.
        return copyFailed ? Result.failure() : Result.success();
    }
}
