/*
 * Robolectric tests of importing pages into a new batch document and exporting it, plus two
 * helpers that other job tests share. page draws a white quadrilateral on a dark table into the
 * cache. settle polls a condition while letting queued work run. One test imports three gallery
 * pictures, deletes one through its menu, saves the other two as a PDF, and reopens the Room
 * database to check the stored rows. The other test imports a two-page PDF through the page-mode
 * button.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.PdfProcessorShadow;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.storage.AppDatabaseProvider;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class ScanDocumentJobTest {
    /** A white page (a quadrilateral) on a dark table, as a camera or the gallery would give it. */
    static File page(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        // The corners 60,40 340,50 330,260 and 70,250 are uneven, so the page is a tilted
        // quadrilateral and not a rectangle.
        Path quad = new Path();
        quad.moveTo(60, 40);
        quad.lineTo(340, 50);
        quad.lineTo(330, 260);
        quad.lineTo(70, 250);
        quad.close();
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawPath(quad, white);
        // The file goes in the cache, and a second call with the same name overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets the background work (Room, files) end and its results reach the main thread. */
    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // settle makes up to 100 tries of 50 ms, about five seconds in all. It returns quietly
        // when time runs out, so callers assert the condition afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // Sleeping gives background threads time to run before the condition is checked again.
            Thread.sleep(50);
            UserPath.idle(1);
        }
    }

    @Test
    public void importsPagesAndSavesThemAsPdf() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        BatchDocActivity batch = (BatchDocActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Create"));
        ShadowActivity.IntentForResult scanRequest = shadowOf(batch).getNextStartedActivityForResult();
        DocumentScanActivity scan = (DocumentScanActivity) UserPath.follow(scanRequest.intent);

        // The gallery button; the picker answers with two pictures
        scan.findViewById(R.id.bottomIconEnd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertNotNull(pick);
        Intent picked = new Intent();
        android.content.ClipData pages = android.content.ClipData.newRawUri("pages", Uri.fromFile(page("one.png")));
        pages.addItem(new android.content.ClipData.Item(Uri.fromFile(page("two.png"))));
        pages.addItem(new android.content.ClipData.Item(Uri.fromFile(page("three.png"))));
        picked.setClipData(pages);
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // Three pages reach the batch list while the scanner is still open.
        settle(() -> batch.documents.size() == 3);

        // headerIconFirst closes the scanner. Robolectric does not pass the scanner's result back
        // on its own, so a cancelled result is delivered by hand.
        scan.findViewById(R.id.headerIconFirst).performClick();
        shadowOf(batch).receiveResult(scanRequest.intent, Activity.RESULT_CANCELED, null);
        settle(() -> batch.documents.size() == 3);

        // The first page is deleted through its menu: rows, files and list lose it
        app.documents.Page deleted = batch.documents.get(0);
        androidx.recyclerview.widget.RecyclerView list = batch.binding.recyclerView;
        // The list must be laid out before findViewHolderForAdapterPosition can return a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((app.gallery.PageViewHolder) list.findViewHolderForAdapterPosition(0)).menuButton.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The delete item is run through the popup's click listener, as a tap on it would be.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_file_delete));
        settle(() -> batch.documents.size() == 2);
        assertEquals(2, batch.documents.size());
        // The deletion removes both the list entry and the page's picture file.
        assertTrue(!batch.documents.contains(deleted) && !new File(deleted.filteredImageUri).exists());
        // The pages that remain still have non-empty picture files.
        assertTrue(new File(batch.documents.get(1).filteredImageUri).length() > 0);

        shadowOf(batch).clearNextStartedActivities();
        batch.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        // The save ends by finishing the batch screen after it starts a viewer for the PDF.
        settle(() -> batch.isFinishing());
        Intent viewer = shadowOf(batch).getNextStartedActivity();
        assertNotNull(viewer);
        // The viewer's extra holds a file URI to the exported PDF, which has one page for each
        // remaining picture: two.
        Uri pdf = viewer.getParcelableExtra("external_document_request_uri");
        try (PDDocument document = PDDocument.load(new File(pdf.getPath()))) {
            assertEquals(2, document.getNumberOfPages());
        }
        assertTrue(batch.isFinishing());

        // After a restart the app opens its database file anew: the pages are still there.
        AppDatabase reopened = androidx.room.Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class,
                "documents_database").allowMainThreadQueries().build();
        // The document id comes from the scanner request, and all pages share it.
        int documentId = scanRequest.intent.getIntExtra("key_document_id", 0);
        for (app.documents.Page stored : batch.documents) {
            // Each remaining page is found in the reopened database with the same picture path.
            assertEquals(stored.filteredImageUri, reopened.pageDao().getPage(stored.pageId, documentId).filteredImageUri);
        }
        assertEquals(null, reopened.pageDao().getPage(deleted.pageId, documentId));
        // The second database instance is closed so it does not stay open after the test.
        reopened.close();
    }

    /** A PDF picked with the page-mode button: its pages join the document, each cropped picture showing its page. */
    @Test
    @Config(shadows = PdfProcessorShadow.class)
    public void importsAPdfsPagesWithTheirPictures() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        BatchDocActivity batch = (BatchDocActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Create"));
        DocumentScanActivity scan = (DocumentScanActivity) UserPath.follow(shadowOf(batch).getNextStartedActivityForResult().intent);
        // A blank two-page PDF is written to the cache, with PdfProcessorShadow configured for
        // this test only.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // pageModeIcon starts a picker for a result, which is answered with the PDF's file URI.
        scan.binding.pageModeIcon.performClick();
        Intent picked = new Intent().setData(Uri.fromFile(pdf));
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The PDF's two pages become two entries in the batch list.
        settle(() -> batch.documents.size() == 2);
        assertEquals(2, batch.documents.size());
        // The page renders white: its cropped picture is white, not an empty (black) one
        Bitmap cropped = BitmapFactory.decodeFile(batch.documents.get(0).croppedImageUri);
        assertEquals(Color.WHITE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2));
    }
}
