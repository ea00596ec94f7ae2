/*
 * Checks the reader tab's rules by hosting OfficeReaderFragment directly in a bare
 * FragmentActivity. Files are written under Documents on external storage and passed to
 * MediaStoreTable with a MIME type. The tests then read each kind's count, open files from a
 * kind's list into DocumentReadActivity, and use a listed file's row menu. Other tests cover the
 * permission panel shown without all-files access, and a PDF row whose page count could land after
 * the row has been rebound to another file. Each test sets the access mode itself, because one of
 * them needs access denied.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.MediaStoreTable;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.PermissionJobTest;

import app.filebrowser.FileListAdapter;
import app.filebrowser.FileViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** The reader tab's grouping of files by kind, the reader's text of each kind, the kind list's row menu, and its permission panel. */
@RunWith(RobolectricTestRunner.class)
public class OfficeReaderRulesTest {
    /**
     * A fresh activity is built before each test, so no fragment or dialog carries over from an
     * earlier one.
     */
    private FragmentActivity host;

    @Before
    public void storage() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        MediaStoreTable.install();
    }

    /**
     * Writes the text "content of <name>" rather than a real office format, which is enough for
     * counting and for the row menu's actions.
     */
    private void file(String name, String mimeType) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("content of " + name).getBytes());
        MediaStoreTable.scan(host, file, mimeType);
    }

    /**
     * The count is the row's messageTextView text in the form "(n)", as the assertions below
     * expect.
     */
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
        // empty.docx is scanned and then deleted from storage, and the Word count of 2 leaves it
        // out, so only files still on storage are counted.
        new File(Environment.getExternalStorageDirectory(), "Documents/empty.docx").delete();

        // commitNow adds the fragment synchronously, so its views exist before the rows are looked
        // up.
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


    @Test
    public void aSheetASlideAndATextFileOpenFromTheirKindWithTheirText() throws Exception {
        PermissionJobTest.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        File sheet = new File(Environment.getExternalStorageDirectory(), "Documents/sums.xlsx");
        sheet.getParentFile().mkdirs();
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(sheet)) {
            book.createSheet("March").createRow(0).createCell(0).setCellValue("Rent paid");
            book.write(out);
        }
        MediaStoreTable.scan(host, sheet, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // No mkdirs is needed here because the Documents folder was created for the spreadsheet
        // above.
        File slides = new File(Environment.getExternalStorageDirectory(), "Documents/talk.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(slides)) {
            show.createSlide().createTextBox().setText("Quarterly goals");
            show.write(out);
        }
        MediaStoreTable.scan(host, slides, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        File text = new File(Environment.getExternalStorageDirectory(), "Documents/readme.txt");
        Files.write(text.toPath(), "Water the plants".getBytes());
        MediaStoreTable.scan(host, text, "text/plain");
        // The fragment is added only after all three files are scanned, so each kind's list holds
        // its file.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OfficeReaderFragment()).commitNow();

        assertReads("Excel", "sums.xlsx", "Rent paid");
        assertReads("Power Point", "talk.pptx", "Quarterly goals");
        assertReads("Text", "readme.txt", "Water the plants");
    }

    /**
     * Each call starts again from the host's kind rows, and getNextStartedActivity consumes the
     * Intent it returns, so the three calls in a row each get their own list and reader.
     */
    private void assertReads(String kind, String name, String expected) throws Exception {
        ListRows.waitForRow(host, kind).performClick();
        Activity docsList = UserPath.follow(shadowOf(host).getNextStartedActivity());
        ListRows.waitForRow(docsList, name).performClick();
        Intent open = shadowOf(docsList).getNextStartedActivity();
        assertEquals(DocumentReadActivity.class.getName(), open.getComponent().getClassName());
        Activity reader = UserPath.follow(open);
        UserPath.idle();
        String shown = ListRows.textOf(reader.findViewById(R.id.frame_document));
        assertTrue(shown, shown.contains(expected));
    }

    /**
     * Opens the row's imageViewMenu popup and calls its item listener directly with the item found
     * by id; the id has to be in that menu, since findItem otherwise gives null.
     */
    private static void choose(Activity docsList, String row, int action) throws Exception {
        ListRows.waitForRow(docsList, row).findViewById(R.id.imageViewMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }

    @Test
    public void aListedFileIsSharedDetailedSavedAndDeletedFromItsMenu() throws Exception {
        PermissionJobTest.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        file("letter.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        File letter = new File(Environment.getExternalStorageDirectory(), "Documents/letter.docx");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OfficeReaderFragment()).commitNow();
        ListRows.waitForRow(host, "Word").performClick();
        Activity docsList = UserPath.follow(shadowOf(host).getNextStartedActivity());

        choose(docsList, "letter.docx", R.id.menu_shere);
        // The started Intent wraps the send Intent in EXTRA_INTENT, as a chooser does, so the
        // ACTION_SEND is read from inside it.
        Intent send = shadowOf(docsList).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be readable through the content resolver and must hold the whole file,
        // checked by byte count.
        try (java.io.InputStream in = docsList.getContentResolver().openInputStream(shared)) {
            assertEquals(letter.length(), in.readAllBytes().length);
        }

        choose(docsList, "letter.docx", R.id.menu_details);
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains("letter.docx") && details.contains(letter.getAbsolutePath())
                && details.contains(app.filebrowser.FileListAdapter.formatFileSize(letter.length())));

        // The menu_print item starts ACTION_CREATE_DOCUMENT, and the chosen destination comes back
        // as the result's data URI.
        choose(docsList, "letter.docx", R.id.menu_print);
        Intent save = shadowOf(docsList).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        File copy = new File(host.getCacheDir(), "copy.docx");
        // The copy is created empty first, so its length after the result shows only what the list
        // wrote into it.
        copy.createNewFile();
        shadowOf(docsList).receiveResult(save, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        assertEquals(letter.length(), copy.length());

        // Delete goes through a confirmation dialog, and the file is gone only after the positive
        // button is pressed and pending work has run.
        choose(docsList, "letter.docx", R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        assertFalse(letter.exists());
    }

    /**
     * Measures and lays out the list at its current size and bounds, so RecyclerView applies
     * pending adapter notifications right away.
     */
    private static void relayout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void aRowTakenByAnotherFileBeforeThePdfsPageCountLandsShowsNoCount() throws Exception {
        PermissionJobTest.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        file("plan.pdf", "application/pdf");
        file("readme.txt", "text/plain");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OfficeReaderFragment()).commitNow();
        ListRows.waitForRow(host, "All Types").performClick();
        Activity docsList = UserPath.follow(shadowOf(host).getNextStartedActivity());
        View pdfRow = ListRows.waitForRow(docsList, "plan.pdf");
        RecyclerView list = (RecyclerView) pdfRow.getParent();
        FileViewHolder pdf = (FileViewHolder) list.getChildViewHolder(pdfRow);
        FileViewHolder text = (FileViewHolder) list.getChildViewHolder(ListRows.waitForRow(docsList, "readme.txt"));

        // the PDF's row counts its pages again, and the two files trade rows before that count lands
        list.getAdapter().notifyItemChanged(pdf.getBindingAdapterPosition(), "count");
        relayout(list);
        // Reversing the adapter's own list swaps the two files, and the range 0 to 2 rebinds both
        // positions while the holders stay put. The PDF's holder then shows readme.txt, and the
        // text file's holder shows plan.pdf.
        Collections.reverse(((FileListAdapter) list.getAdapter()).files);
        list.getAdapter().notifyItemRangeChanged(0, 2, "trade");
        relayout(list);

        // The text file's holder now shows the PDF, so its badge appearing means the page count
        // has landed. The old PDF holder, now bound to readme.txt, must then show no badge.
        UserPath.waitFor(text.badgeView::isShown);
        assertEquals("readme.txt", pdf.nameView.getText().toString());
        assertFalse(pdf.badgeView.isShown());
    }
}
