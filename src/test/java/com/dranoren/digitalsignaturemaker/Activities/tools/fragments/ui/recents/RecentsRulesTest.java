/*
 * Checks the recents list's sort and view menu and its row menu, with RecentsFragment hosted in a
 * bare FragmentActivity. Before each test, two PDFs of 1 and 30 pages are saved and inserted into
 * the "Files" table of RecentFileStore, in the same columns each test's extra rows use. Menu
 * choices are made by calling onOptionsItemSelected with RoboMenuItem ids, and the displayed order
 * is read back from the adapter's files list. Row actions go through the long-press popup, except
 * for deletion, which goes through the row's dot_menu button.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.NoPlatformPdfRenderer;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import app.recent.RecentFileStore;

import java.io.File;
import java.nio.file.Files;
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

/** The recents list's sort and view menu, and its row menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoPlatformPdfRenderer.class)
public class RecentsRulesTest {
    private FragmentActivity host;
    private RecentsFragment recents;
    /**
     * zebra.pdf has 1 page and apple.pdf has 30, so the title order (apple, zebra) is the opposite
     * of the size order (zebra, apple), and each sort can be told apart.
     */
    private File small;
    private File large;

    @Before
    public void twoRecordedFiles() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The store is reset before pdf() runs, because pdf() writes through
        // RecentFileStore.getInstance(host).
        RecentFileStore.instance = null; // the store of an earlier test's application
        small = pdf("zebra.pdf", 1);
        large = pdf("apple.pdf", 30);
        recents = new RecentsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recents).commitNow();
        // Waits until the list shows the first file, so each test starts with the rows loaded.
        ListRows.waitForRow(host, "zebra");
    }

    /** A PDF of the given pages, recorded in the recent-files store as the viewer records one it opened. */
    private File pdf(String name, int pages) throws Exception {
        // The page count is part of the path, for example pdfs/30/apple.pdf, so the two files
        // never share a folder.
        return pdf(new File(host.getExternalFilesDir(null), "pdfs/" + pages + "/" + name), pages);
    }

    private File pdf(File file, int pages) throws Exception {
        String name = file.getName();
        file.getParentFile().mkdirs();
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                pdf.addPage(new PDPage());
            }
            pdf.save(file);
        }
        // _last_view is the current time, and both _uri and _original_uri hold the file's file
        // URI.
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
        // Worked order: by title it is apple then zebra, and smallest first it is zebra (1 page)
        // then apple (30 pages).
        assertEquals(Arrays.asList(small.getPath(), large.getPath()), shownPaths());
    }

    @Test
    public void theRowMenuDeletesTheFileOnceConfirmed() throws Exception {
        // The row's Options button, once the row's details are bound
        View options = ListRows.waitForRow(host, "zebra").findViewById(R.id.dot_menu);
        // The options button is pressed only once it has a listener, because pressing it earlier
        // would do nothing.
        UserPath.waitFor(options::hasOnClickListeners);
        options.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();

        assertFalse(small.exists());
        // Deletion removes the file from storage and shows a toast with the file's name.
        assertEquals("zebra.pdf File Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDateAndSizeOrdersGoBothWays() throws Exception {
        // Small is given 1,000,000,000,000 ms and large 1,500,000,000,000 ms, so large is the
        // newer file. sortByDate lists large first, and sortOldest lists small first.
        small.setLastModified(1_000_000_000_000L);
        large.setLastModified(1_500_000_000_000L);
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortByDate));
        assertEquals(Arrays.asList(large.getPath(), small.getPath()), shownPaths());
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortOldest));
        assertEquals(Arrays.asList(small.getPath(), large.getPath()), shownPaths());
        // The sort item itself orders by creation, newest first (the later written, the later modified file).
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        assertEquals(Arrays.asList(large.getPath(), small.getPath()), shownPaths());
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortLargest));
        assertEquals(Arrays.asList(large.getPath(), small.getPath()), shownPaths());
        // sortLargest puts the 30-page file first, and sortBySize puts the 1-page file first.
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortBySize));
        assertEquals(Arrays.asList(small.getPath(), large.getPath()), shownPaths());
    }

    @Test
    public void onlyPdfPutsThePdfFilesFirst() throws Exception {
        File notes = new File(host.getExternalFilesDir(null), "notes.txt");
        Files.write(notes.toPath(), "notes".getBytes());
        ContentValues values = new ContentValues();
        values.put("_name", "notes.txt");
        values.put("_size", notes.length());
        values.put("_last_view", System.currentTimeMillis());
        values.put("_uri", Uri.fromFile(notes).toString());
        values.put("_is_password_protected", 0);
        values.put("_original_uri", Uri.fromFile(notes).toString());
        RecentFileStore.getInstance(host).database.insert("Files", null, values);
        // The row is inserted directly into the store, so a refresh is needed before the list
        // shows it.
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.recents_refresh));
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortByTitle));
        // By title the order is apple.pdf, notes.txt, zebra.pdf, so the text file sits at index 1
        // until sortOnlyPdf moves it after both PDFs.
        assertEquals(notes.getPath(), shownPaths().get(1));
        ListRows.waitForRow(host, "notes.txt"); // a file of another kind is listed under its name too

        recents.onOptionsItemSelected(new RoboMenuItem(R.id.sortOnlyPdf));

        assertEquals(Arrays.asList(large.getPath(), small.getPath(), notes.getPath()), shownPaths());
    }

    @Test
    public void theViewModeShowsTheFilesAsAGridAndBack() {
        // The same fileSort item switches to a grid and back, and the grid still holds both files.
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.fileSort));
        RecyclerView list = host.findViewById(R.id.recyclerRecentFiles);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(2, list.getAdapter().getItemCount());

        recents.onOptionsItemSelected(new RoboMenuItem(R.id.fileSort));
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }

    /**
     * Here the row's popup is opened by a long press, and the chosen item's listener is called
     * directly.
     */
    private void choose(String row, int action) throws Exception {
        ListRows.waitForRow(host, row).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }

    @Test
    public void aFileOnSharedStorageIsSharedThroughTheAppsProvider() throws Exception {
        // This file lies in the shared Download folder, outside the app's own folders, and the
        // refresh brings its new store row into the list.
        File download = pdf(new File(Environment.getExternalStorageDirectory(), "Download/ticket.pdf"), 1);
        recents.onOptionsItemSelected(new RoboMenuItem(R.id.recents_refresh));

        choose("ticket", R.id.menu_share);

        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI uses the content scheme instead of the file URI kept in the store, and it
        // must give back the whole file.
        assertEquals("content", shared.getScheme());
        try (java.io.InputStream in = host.getContentResolver().openInputStream(shared)) {
            assertEquals(download.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void theRowMenuOpensShowsDetailsSavesACopyAndRenames() throws Exception {
        choose("zebra", R.id.menu_open);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity.class.getName(), open.getComponent().getClassName());
        // The viewer is given the file's URI under the "external_document_request_uri" extra.
        assertEquals(Uri.fromFile(small), open.getParcelableExtra("external_document_request_uri"));

        choose("zebra", R.id.menu_info);
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains("zebra.pdf") && details.contains(small.getAbsolutePath())
                && details.contains(unnamed.FileListAdapter.formatSize(small.length())));

        // menu_action starts ACTION_CREATE_DOCUMENT, with the file's name offered as the title.
        choose("zebra", R.id.menu_action);
        Intent save = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        assertEquals("zebra.pdf", save.getStringExtra(Intent.EXTRA_TITLE));
        File copy = new File(host.getCacheDir(), "copy.pdf");
        copy.createNewFile();
        // The result is delivered by calling onActivityResult with the fragment's own requestCode,
        // since no system picker answers here.
        recents.onActivityResult(recents.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        assertEquals(small.length(), copy.length());

        choose("zebra", R.id.menu_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_container)).setText("minutes.pdf");
        rename.findViewById(R.id.ok).performClick();
        assertFalse(small.exists());
        assertTrue(new File(small.getParentFile(), "minutes.pdf").exists());
    }
}
