/*
 * Builds a three-page PDF with the outline titles "Intro", "Middle" and "End" and opens it in the
 * viewer. It then opens the outline from the overflow menu's action dialog and follows the started
 * intent into BookmarksActivity. There it checks the listed rows, taps the last one and passes
 * that screen's result back to the viewer itself. It ends by checking which page the viewer shows.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the viewer's menu lists the PDF's outline; choosing an entry shows its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoPlatformPdfRenderer.class)
public class BookmarksJobTest {
    @Test
    public void theOutlineIsListedAndAnEntryShowsItsPage() throws Exception {
        // Three pages and three titles; the final assertion expects the third title, "End", to
        // lead to page index 2.
        File pdf = TestPdfs.make("guide.pdf", 3, new String[]{"Intro", "Middle", "End"}, null);
        // the files list opens a PDF so
        PDFViewActivity viewer = UserPath.open(PDFViewActivity.class,
                new Intent().putExtra("external_document_request_uri", Uri.fromFile(pdf)));
        // The menu is used only after the document has loaded into the viewer.
        TestPdfs.waitForLoad(viewer);

        // menu_more opens a dialog listing the actions rather than a plain menu, so the outline
        // entry is found in that dialog's list view.
        shadowOf(viewer).clickMenuItem(R.id.menu_more);
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.m_actions_list_view);
        // Stays -1 unless a row in the adapter carries the menu_outline id.
        int outline = -1;
        // The outline's position in the action list is not fixed, so each row's MenuItem id is
        // compared; the last matching row wins.
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (((MenuItem) actions.getAdapter().getItem(i)).getItemId() == R.id.menu_outline) {
                outline = i;
            }
        }
        // The found index is passed as both the position and the row id.
        actions.performItemClick(null, outline, outline);
        UserPath.idle();

        // Choosing the outline starts BookmarksActivity for a result; the recorded intent is
        // followed to build that screen and is reused when the result is delivered.
        ShadowActivity.IntentForResult opened = shadowOf(viewer).getNextStartedActivityForResult();
        BookmarksActivity bookmarks = (BookmarksActivity) UserPath.follow(opened.intent);
        ListView list = bookmarks.findViewById(R.id.bookmarks_list);
        assertEquals(3, list.getAdapter().getCount());
        // The third row's view is built straight from the adapter at position 2, without scrolling
        // the list.
        TextView end = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals("End", end.getText().toString());

        // Tapping a row sets the result and finishes the bookmarks screen.
        end.performClick();
        assertTrue(bookmarks.isFinishing());
        // The result code and data set by the bookmarks screen are handed to the viewer as the
        // answer to the same request intent.
        shadowOf(viewer).receiveResult(opened.intent, shadowOf(bookmarks).getResultCode(), shadowOf(bookmarks).getResultIntent());
        UserPath.idle(1);
        // Page indexes count from 0, so "End" on the third page gives 2.
        assertEquals(2, viewer.pdfView.getCurrentPage());
    }
}
