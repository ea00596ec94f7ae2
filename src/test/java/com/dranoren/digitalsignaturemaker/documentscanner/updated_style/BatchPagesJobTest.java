/*
 * Robolectric tests, run with native graphics and PdfDocumentShadow, that start from a batch
 * screen holding three imported pages. batchWithThreePages drives the dashboard, the scanner and
 * the gallery picker, closes the scanner, and lays out the page list so that its view holders
 * exist. Every test here starts with it, and BatchPagesRulesTest reuses it. The tests then check
 * the slider's delete, PDF, more and crop actions, the add tile's new page number, the details
 * dialog, and a save that fails because a page picture is missing.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.PdfDocumentShadow;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.documents.Page;
import app.scan4.DocumentType;
import app.storage.AppDatabaseProvider;

/** Job 1, batch pages: a page opened from the batch screen is deleted, shared as a PDF, viewed and sent to crop from the page slider; the add tile takes one more. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PdfDocumentShadow.class)
public class BatchPagesJobTest {
    /** The batch screen (dashboard tile "Create") with three imported pages. */
    static BatchDocActivity batchWithThreePages() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        BatchDocActivity batch = (BatchDocActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Create"));
        // The batch screen has already asked for the scanner. That request is kept so the
        // scanner's result can be delivered back to it later.
        ShadowActivity.IntentForResult scanRequest = shadowOf(batch).getNextStartedActivityForResult();
        DocumentScanActivity scan = (DocumentScanActivity) UserPath.follow(scanRequest.intent);
        // bottomIconEnd is the gallery button. It starts a picker for a result, which is answered
        // below with three file URIs in one ClipData.
        scan.findViewById(R.id.bottomIconEnd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        // ClipData carries several picks in one result. page() writes each picture into the cache
        // first.
        ClipData pages = ClipData.newRawUri("pages", Uri.fromFile(ScanDocumentJobTest.page("one.png")));
        pages.addItem(new ClipData.Item(Uri.fromFile(ScanDocumentJobTest.page("two.png"))));
        pages.addItem(new ClipData.Item(Uri.fromFile(ScanDocumentJobTest.page("three.png"))));
        Intent picked = new Intent();
        picked.setClipData(pages);
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The imported pages reach the batch screen's list while the scanner is still open.
        UserPath.waitFor(() -> batch.documents.size() == 3);
        // headerIconFirst closes the scanner. Robolectric does not pass the scanner's result back
        // on its own, so a cancelled result is delivered by hand.
        scan.findViewById(R.id.headerIconFirst).performClick();
        shadowOf(batch).receiveResult(scanRequest.intent, Activity.RESULT_CANCELED, null);
        // Waits until the list still holds three pages after the batch screen has handled the
        // result.
        UserPath.waitFor(() -> batch.documents.size() == 3);
        RecyclerView list = batch.binding.recyclerView;
        // Measuring and laying out the list at 1000 x 2000 creates the view holders. Without this
        // step, findViewHolderForAdapterPosition returns null in the tests.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return batch;
    }

    @Test
    public void theSliderRunsItsPageActionsOnTheTappedPage() throws Exception {
        BatchDocActivity batch = batchWithThreePages();
        // Each imported page comes after the last: numbers 1, 2 and 3
        java.util.TreeSet<Integer> numbers = new java.util.TreeSet<>();
        for (Page page : batch.documents) {
            numbers.add(page.pageNumber);
        }
        assertEquals("[1, 2, 3]", numbers.toString());
        // The second page is kept so that, after the deletion, the test can check that its row and
        // file are gone.
        Page second = batch.documents.get(1);
        RecyclerView list = batch.binding.recyclerView;
        // Earlier starts are cleared so that getNextStartedActivity returns the intent from the
        // slider tap.
        shadowOf(batch).clearNextStartedActivities();
        ((app.gallery.PageViewHolder) list.findViewHolderForAdapterPosition(1)).imageView.performClick();
        PageSliderActivity slider = (PageSliderActivity) UserPath.follow(shadowOf(batch).getNextStartedActivity());
        // The pager's adapter is set after the slider starts, so the test waits until it holds all
        // three pages.
        UserPath.waitFor(() -> slider.pager.getAdapter() != null && slider.pager.getAdapter().getItemCount() == 3);
        // Adapter position 1 was tapped, so the slider opens on index 1, whose title reads "2 /
        // 3".
        assertEquals(1, slider.pager.getCurrentItem());
        assertEquals("2 / 3", String.valueOf(slider.getBinding().toolbar.getTitle()));

        // Delete: the page's files and row go, the slider shows the two others
        slider.findViewById(R.id.slider_option_delete).performClick();
        UserPath.waitFor(() -> slider.pager.getAdapter().getItemCount() == 2);
        // The row is looked up by page id and document id. Null means the row was removed.
        assertNull(AppDatabaseProvider.getInstance(slider).pageDao().getPage(second.pageId, second.documentId));
        assertFalse(new File(second.filteredImageUri).exists());
        // The first page's file must remain, which shows that the deletion touched only the tapped
        // page.
        assertTrue(new File(batch.documents.get(0).filteredImageUri).exists());

        // The slider decides which neighbour it shows after the deletion, so the page shown is
        // read back from the adapter's list.
        Page shown = ((adapters.ItemsAdapter) slider.pager.getAdapter()).pages.get(slider.pager.getCurrentItem());
        // Save as PDF: the page shown is shared as a one-page PDF of its size
        shadowOf(slider).clearNextStartedActivities();
        slider.findViewById(R.id.slider_option_pdf).performClick();
        // The PDF action starts an intent that wraps the send intent in EXTRA_INTENT, as a chooser
        // does.
        Intent send = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The PDF is expected in the cache dir, named after the picture with its last extension
        // swapped. The regex removes only the final dot and what follows it, so "a.b.png" becomes
        // "a.b.pdf".
        File pdf = new File(slider.getCacheDir(), new File(shown.filteredImageUri).getName().replaceAll("\\.[^.]*$", "") + ".pdf");
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            // The page's media box is as wide as the picture is in pixels, within half a point, so
            // each pixel becomes one point.
            assertEquals(android.graphics.BitmapFactory.decodeFile(shown.filteredImageUri).getWidth(), document.getPage(0).getMediaBox().getWidth(), 0.5f);
        }

        // More: the sheet's "jpg" row opens the page's picture in an image viewer
        slider.findViewById(R.id.slider_option_more).performClick();
        // The more action shows a dialog, and its jpg row is tapped directly.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.jpg).performClick();
        Intent view = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // Only the end of the URI's path is compared with the picture's file name.
        assertTrue(view.getData().getPath().endsWith(new File(shown.filteredImageUri).getName()));

        // Rotate and crop opens on the page shown, in edit mode
        slider.findViewById(R.id.slider_option_crop).performClick();
        Intent crop = shadowOf(slider).getNextStartedActivity();
        assertEquals(RotateAndCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(shown.pageId, crop.getIntExtra("key_page_id", -1));
        assertEquals(shown.documentId, crop.getIntExtra("key_document_id", -1));
        assertTrue(crop.getBooleanExtra("edit_document", false));
        // Opening the crop screen also finishes the slider.
        assertTrue(slider.isFinishing());
    }

    @Test
    public void theAddTileAddsOneTakenPage() throws Exception {
        BatchDocActivity batch = batchWithThreePages();
        // The camera permission is granted before the add tile is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(batch).clearNextStartedActivities();
        ((app.gallery.PageViewHolder) batch.binding.recyclerView.findViewHolderForAdapterPosition(3)).addPageView.performClick();
        // With three pages in the list, adapter position 3 is the add tile.
        DocumentScanActivity scan = (DocumentScanActivity) UserPath.follow(shadowOf(batch).getNextStartedActivity());
        assertEquals(DocumentType.BATCH, DocumentScanActivity.scanMode);
        BarcodeJobTest.takePicture(scan, IdCardJobTest.card(android.graphics.Color.WHITE));
        RotateAndCropActivity crop = (RotateAndCropActivity) UserPath.follow(IdCardJobTest.next(scan));
        // resetLayout confirms the crop and leftPanel saves the filtered page. These are the same
        // steps that IdCardJobTest.side takes.
        crop.getBinding().resetLayout.performClick();
        ApplyFilterActivity filter = (ApplyFilterActivity) UserPath.follow(IdCardJobTest.next(crop));
        filter.getBinding().leftPanel.performClick();
        // All pages share one document id, so it is read from the first page.
        int documentId = batch.documents.get(0).documentId;
        // Polls until the highest page number stored for the document reaches 4.
        ScanDocumentJobTest.settle(() -> Integer.valueOf(4).equals(AppDatabaseProvider.getInstance(batch).session().queryMaxPageNumber(documentId)));
        // One page, the whole picture: not split into a book's two halves
        assertEquals(Integer.valueOf(4), AppDatabaseProvider.getInstance(batch).session().queryMaxPageNumber(documentId));
    }

    @Test
    public void thePageMenuShowsThePagesDetails() throws Exception {
        BatchDocActivity batch = batchWithThreePages();
        Page first = batch.documents.get(0);
        ((app.gallery.PageViewHolder) batch.binding.recyclerView.findViewHolderForAdapterPosition(0)).menuButton.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the details item, which stands in for
        // tapping that item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.page_menu_details));
        android.app.Dialog details = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds reads only the picture's size; the dialog is expected to show it as
        // width x height.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(first.filteredImageUri, size);
        assertEquals("Image Resolution: " + size.outWidth + " x " + size.outHeight,
                ((android.widget.TextView) details.findViewById(R.id.image_details_resolution)).getText().toString());
        // The dialog shows the absolute path of the filtered picture.
        assertEquals("File Path: " + new File(first.filteredImageUri).getAbsolutePath(),
                ((android.widget.TextView) details.findViewById(R.id.image_details_path)).getText().toString());
    }

    @Test
    public void aSaveWithAPagePictureGoneClosesTheProgressAndSaysSo() throws Exception {
        BatchDocActivity batch = batchWithThreePages();
        // The pages' pictures live in the cache, which the system may clear
        new File(batch.documents.get(1).filteredImageUri).delete();
        // The save action runs through the toolbar menu as a tap would. It shows a progress dialog
        // at once, and the next line reads that dialog.
        batch.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Waits for the dialog to close, for at most settle's 100 tries of 50 ms.
        ScanDocumentJobTest.settle(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertEquals("PDF export failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No file may be left at batch.path after the failed save.
        assertFalse(new File(batch.path).exists());
    }
}
