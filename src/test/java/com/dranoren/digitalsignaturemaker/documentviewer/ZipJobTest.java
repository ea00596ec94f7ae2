/*
 * Follows a zip archive from the dashboard to its unpacked files, and checks that a rar is handed
 * to a viewer app. The first test writes a one-entry zip into Download and registers it with
 * MediaStoreTable as application/zip. It then taps the reader tab, the Zip row and the archive's
 * row, checking the size text, and expects ZipActivity to list invite.txt and unpack it into a
 * folder named after the archive. The second test gives ZipActivity a rar path directly and waits
 * for an ACTION_VIEW intent.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.MediaStoreTable;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import app.filebrowser.FileListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Zip: the reader tab lists the archive with its size under Zip; a tap unpacks it beside itself and lists its files. */
@RunWith(RobolectricTestRunner.class)
public class ZipJobTest {

    @Test
    public void theArchiveIsUnpackedAndItsFilesListed() throws Exception {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // Access is granted as an app-op, the same way PermissionJobTest sets it.
        PermissionJobTest.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        MediaStoreTable.install();
        File zip = new File(Environment.getExternalStorageDirectory(), "Download/letters.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The archive holds a single entry, invite.txt, with a known text to compare after
            // unpacking.
            out.putNextEntry(new ZipEntry("invite.txt"));
            out.write("See you on Friday".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // The try block has already closed the stream, so the size stored for the archive matches
        // zip.length().
        MediaStoreTable.scan(RuntimeEnvironment.getApplication(), zip, "application/zip");

        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Starts queued while the dashboard opened are dropped, so the next started activity is
        // the one the Zip row starts.
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById(R.id.office_reader_frag).performClick();
        ListRows.waitForRow(dashboard, "Zip").performClick();
        Activity docsList = UserPath.follow(shadowOf(dashboard).getNextStartedActivity());
        View row = ListRows.waitForRow(docsList, "letters.zip");
        String details = ListRows.textOf(row);
        // The expected text uses the adapter's own formatFileSize, so the check does not depend on
        // its units or rounding. On failure, the row text is printed as the message.
        assertTrue(details, details.contains("Size: " + FileListAdapter.formatFileSize(zip.length())));
        row.performClick();
        Intent open = shadowOf(docsList).getNextStartedActivity();
        assertEquals(ZipActivity.class.getName(), open.getComponent().getClassName());
        Activity screen = UserPath.follow(open);

        assertNotNull(ListRows.waitForRow(screen, "invite.txt"));
        // The archive is unpacked beside itself into a folder named after it without .zip, here
        // Download/letters/invite.txt.
        File unpacked = new File(zip.getParentFile(), "letters/invite.txt");
        assertEquals("See you on Friday", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aRarArchiveGoesToAViewerThatMayReadIt() throws Exception {
        File rar = new File(RuntimeEnvironment.getApplication().getCacheDir(), "letters.rar");
        Files.write(rar.toPath(), "not unpacked here".getBytes(StandardCharsets.UTF_8));
        Activity screen = UserPath.open(ZipActivity.class, new Intent().putExtra("path", rar.getPath()));

        // The hand-off comes after start-up, so the test waits until a started activity is queued.
        UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
