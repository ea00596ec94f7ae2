/*
 * Runs PdfToImageWorker and InProgressFilesWorker by calling doWork directly on instances built
 * with hand-made WorkerParameters, so WorkManager itself is not involved. Each test seeds the
 * Files table through RecentFileStore's database and writes edit bytes into the in-progress
 * folder. It then checks the returned result and which files were overwritten, kept or removed.
 * The store is one per process, so rows inserted by one test are still there in the next.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.worker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.recent.RecentFileStore;
import views.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The workers' branches: a missing PDF fails; in-progress edits go back to the recent file, are kept when that copy fails, or are dropped without one. */
@RunWith(RobolectricTestRunner.class)
public class WorkerRulesTest {
    /**
     * The input map becomes the worker's input Data; Runnable::run as the executor runs any posted
     * task on the calling thread, and the remaining collaborators are left null.
     */
    private static WorkerParameters parameters(Map<String, Object> input) {
        return new WorkerParameters(UUID.randomUUID(), new Data(input), Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null);
    }

    /**
     * The file is written under the given name in the folder ViewFinder reports; each test passes
     * the same name as the recent row's _name.
     */
    private static File inProgress(Context context, String name, byte[] bytes) throws Exception {
        File file = new File(ViewFinder.getInProgressDirPath(context), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void aMissingPdfFails() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Object> input = new HashMap<>();
        input.put("PDF_PATH", new File(context.getCacheDir(), "none.pdf").getPath());
        // Failure equality compares output data, so this expects a failure with no output for a
        // PDF path that does not exist.
        assertEquals(new ListenableWorker.Result.Failure(), new PdfToImageWorker(context, parameters(input)).doWork());
    }

    @Test
    public void inProgressEditsAreCopiedOverTheRecentFileAndItsOriginal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File saved = new File(context.getFilesDir(), "saved.pdf");
        File original = new File(context.getFilesDir(), "original.pdf");
        Files.write(saved.toPath(), new byte[]{1});
        Files.write(original.toPath(), new byte[]{2});
        ContentValues row = new ContentValues();
        row.put("_name", "saved.pdf");
        row.put("_uri", Uri.fromFile(saved).toString());
        row.put("_original_uri", Uri.fromFile(original).toString());
        row.put("_last_view", System.currentTimeMillis());
        // The row id returned by insert is what the worker receives as recentFileId, narrowed to
        // int.
        long id = RecentFileStore.getInstance(context).database.insert("Files", null, row);
        // The two-byte edits differ from both one-byte files seeded above, so a copy over each of
        // them shows in the byte checks below.
        File edits = inProgress(context, "saved.pdf", new byte[]{7, 7});

        Map<String, Object> input = new HashMap<>();
        input.put("recentFileId", (int) id);
        assertTrue(new InProgressFilesWorker(context, parameters(input)).doWork() instanceof ListenableWorker.Result.Success);
        assertArrayEquals(new byte[]{7, 7}, Files.readAllBytes(saved.toPath()));
        assertArrayEquals(new byte[]{7, 7}, Files.readAllBytes(original.toPath()));
        // After a successful copy the in-progress file is gone.
        assertFalse(edits.exists());
    }

    @Test
    public void editsThatCannotBeCopiedAreKeptAndTheWorkFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the recent file's path can't be written: a folder stands there now
        File saved = new File(context.getFilesDir(), "moved.pdf");
        // A directory at the recent file's path makes any write to it fail.
        saved.mkdir();
        ContentValues row = new ContentValues();
        row.put("_name", "moved.pdf");
        row.put("_uri", Uri.fromFile(saved).toString());
        // The original Uri points at the same folder, so neither copy target can be written.
        row.put("_original_uri", Uri.fromFile(saved).toString());
        long id = RecentFileStore.getInstance(context).database.insert("Files", null, row);
        File edits = inProgress(context, "moved.pdf", new byte[]{7});

        Map<String, Object> input = new HashMap<>();
        input.put("recentFileId", (int) id);
        assertEquals(new ListenableWorker.Result.Failure(), new InProgressFilesWorker(context, parameters(input)).doWork());
        // Because the copy failed, the edits are still on disk for a later attempt.
        assertTrue(edits.exists());
    }

    @Test
    public void withoutARecentFileTheEditsAreDroppedAndTheWorkFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the store is one per process: no rows left from another test
        RecentFileStore.getInstance(context).database.delete("Files", null, null);
        File edits = inProgress(context, "lost.pdf", new byte[]{7});
        Map<String, Object> input = new HashMap<>();
        // After the table was cleared, -1 matches no row.
        input.put("recentFileId", -1);
        assertEquals(new ListenableWorker.Result.Failure(), new InProgressFilesWorker(context, parameters(input)).doWork());
        // With no recent file to copy to, the edits are deleted even though the work fails.
        assertFalse(edits.exists());
    }
}
