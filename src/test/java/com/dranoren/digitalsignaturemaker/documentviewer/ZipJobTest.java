package com.dranoren.digitalsignaturemaker.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.UserPath;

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

/** Zip: the archive that a file list hands over is unpacked beside it and its files are listed. */
@RunWith(RobolectricTestRunner.class)
public class ZipJobTest {

    @Test
    public void theArchiveIsUnpackedAndItsFilesListed() throws Exception {
        File zip = new File(Environment.getExternalStorageDirectory(), "Download/letters.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("invite.txt"));
            out.write("See you on Friday".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }

        // As app.filebrowser.FileListAdapter.openFile starts it for a zip row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipActivity.class);
        intent.putExtra("path", zip.getAbsolutePath());
        Activity screen = UserPath.open(ZipActivity.class, intent);

        assertNotNull(ListRows.waitForRow(screen, "invite.txt"));
        File unpacked = new File(zip.getParentFile(), "letters/invite.txt");
        assertEquals("See you on Friday", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
    }
}
