/*
 * Drives the organize screen end to end. A four-page labelled PDF is picked, one page is deleted,
 * another is moved, and the naming dialog is confirmed. The file handed to the viewer must hold
 * the remaining pages' texts in the new order.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.pdf.handlers.ItemMoveCallback;

@RunWith(RobolectricTestRunner.class)
public class OrganizePdfJobTest {
    @Test
    public void theNewPdfHoldsThePagesAsOrganized() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "four.pdf"), "one", "two", "three", "four");

        OrganizePDFActivity screen = PdfFixtures.fromDashboard("Free trial", OrganizePDFActivity.class);
        Intent picker = UserPath.tap(screen, screen.binding.addFileView.getId());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The wait polls until the picked PDF's pages are loaded into the adapter.
        UserPath.waitFor(() -> screen.pagesAdapter != null);
        RecyclerView pages = screen.pageList;
        // Layout creates view holders for the rows, which the position lookups below need.
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 4000);

        // Page two is picked and deleted; then page four is dragged onto page one's place.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tool_layout).performClick();
        Menu menu = screen.binding.toolbar.getMenu();
        menu.performIdentifierAction(R.id.photo_menu_delete, 0);
        UserPath.idle();
        // The delete changes the rows and their positions, so the list is laid out again.
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 4000);
        // The list now reads one, three, four; the move from position 0 to 2 must give four, one,
        // three, as the assert below checks.
        new ItemMoveCallback(screen, 1).onMove(pages, pages.findViewHolderForAdapterPosition(0), pages.findViewHolderForAdapterPosition(2));
        menu.performIdentifierAction(R.id.undo, 0);
        // The toolbar action opens a naming dialog, and saving it without editing the name starts
        // the job.
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.organize_name_save).performClick();
        // The job ends by starting the viewer, so the wait polls until a started activity is
        // queued.
        UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        File organized = new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
        assertArrayEquals(new String[] {"four", "one", "three"}, PdfFixtures.pageTexts(organized, null));
    }
}
