package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.MediaStoreTable;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentviewer.PermissionJobTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The reader tab's grouping of files by kind, and its permission panel. */
@RunWith(RobolectricTestRunner.class)
public class OfficeReaderRulesTest {
    private FragmentActivity host;

    @Before
    public void storage() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        MediaStoreTable.install();
    }

    private void file(String name, String mimeType) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("content of " + name).getBytes());
        MediaStoreTable.scan(host, file, mimeType);
    }

    private String countOf(String kind) throws InterruptedException {
        View row = ListRows.waitForRow(host, kind);
        return ((TextView) row.findViewById(R.id.messageTextView)).getText().toString();
    }

    @Test
    public void eachFileCountsUnderItsKindAndAllTypes() throws Exception {
        PermissionJobTest.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        file("letter.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        file("sums.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        file("talk.pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        file("readme.txt", "text/plain");
        file("old.doc", "application/msword");
        file("empty.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        new File(Environment.getExternalStorageDirectory(), "Documents/empty.docx").delete();

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OfficeReaderFragment()).commitNow();

        assertEquals("(2)", countOf("Word"));
        assertEquals("(1)", countOf("Excel"));
        assertEquals("(1)", countOf("Power Point"));
        assertEquals("(1)", countOf("Text"));
        assertEquals("(0)", countOf("PDF"));
        assertEquals("(5)", countOf("All Types"));
    }

    @Test
    public void withoutAccessThePanelAsksForTheAppsAccessSettings() {
        PermissionJobTest.allFilesAccess(AppOpsManager.MODE_ERRORED);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OfficeReaderFragment()).commitNow();
        View panel = host.findViewById(R.id.relativeLayout);
        assertTrue(panel.isShown());

        host.findViewById(R.id.allowPermission).performClick();

        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:" + host.getPackageName(), settings.getDataString());
    }

}
