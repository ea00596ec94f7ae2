package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.NoPlatformPdfRenderer;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import app.recent.RecentFileStore;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The recents list's sort menu and row menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoPlatformPdfRenderer.class)
public class RecentsRulesTest {
    private FragmentActivity host;
    private RecentsFragment recents;
    private File small;
    private File large;

    @Before
    public void twoRecordedFiles() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecentFileStore.instance = null; // the store of an earlier test's application
        small = pdf("zebra.pdf", 1);
        large = pdf("apple.pdf", 30);
        recents = new RecentsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recents).commitNow();
        ListRows.waitForRow(host, "zebra");
    }

    /** A PDF of the given pages, recorded in the recent-files store as the viewer records one it opened. */
    private File pdf(String name, int pages) throws Exception {
        File file = new File(host.getExternalFilesDir(null), "pdfs/" + pages + "/" + name);
        file.getParentFile().mkdirs();
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                pdf.addPage(new PDPage());
            }
            pdf.save(file);
        }
        ContentValues values = new ContentValues();
        values.put("_name", name);
        values.put("_size", file.length());
        values.put("_last_view", System.currentTimeMillis());
        values.put("_uri", Uri.fromFile(file).toString());
        values.put("_is_password_protected", 0);
        values.put("_original_uri", Uri.fromFile(file).toString());
        RecentFileStore.getInstance(host).database.insert("Files", null, values);
        return file;
    }

    @SuppressWarnings("unchecked")
    private List<String> shownPaths() {
        RecyclerView list = host.findViewById(R.id.recyclerRecentFiles);
        return ((unnamed.FileListAdapter) list.getAdapter()).files;
    }

    @Test
    public void theSortMenuOrdersTheRecentFiles() {
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortByTitle));
        UserPath.idle();
        assertEquals(Arrays.asList(large.getPath(), small.getPath()), shownPaths());

        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortSmallest));
        UserPath.idle();
        assertEquals(Arrays.asList(small.getPath(), large.getPath()), shownPaths());
    }

    @Test
    public void theRowMenuDeletesTheFileOnceConfirmed() throws Exception {
        ListRows.waitForRow(host, "zebra").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();

        assertFalse(small.exists());
        assertEquals("zebra.pdf File Deleted", ShadowToast.getTextOfLatestToast());
    }
}
