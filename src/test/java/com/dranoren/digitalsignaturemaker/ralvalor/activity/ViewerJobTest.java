/*
 * Runs the viewer's search, copy, share and read-aloud actions on test PDFs opened the way a user
 * would, from the dashboard's files tab. openFromFiles copies a generated PDF into the app's
 * external files directory and opens the dashboard. It then switches to the files tab, taps the
 * document's row, follows the started intent into PDFViewActivity and waits for the load. Each
 * test then works the activity's fields and menu items directly. It reads results from the view's
 * search page and from Robolectric's toast, clipboard, started-activity and text-to-speech
 * shadows.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import ui.PdfMenuDialog;

/** The viewer's jobs from the files tab: search both ways across pages and again from page 1, copy a word, share the PDF, read a page aloud. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Tall, so that the files list shows the document below the app's folders; wide, so that page 1 fills the view.
@Config(shadows = NoPlatformPdfRenderer.class, qualifiers = "w800dp-h1600dp")
public class ViewerJobTest {
    /** Puts a PDF of "Page 1" ... "Page n" among the files and opens it from the files tab. */
    static PDFViewActivity openFromFiles(String name, int pages) throws Exception {
        // The PDF is made in the cache and copied into the external files directory, where the
        // files tab lists it; REPLACE_EXISTING keeps a rerun from failing on an older copy.
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), name);
        Files.copy(TestPdfs.pages(name, pages, null).toPath(), pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Intents started while the dashboard opened are dropped, so the next started activity
        // read after the row tap is the viewer.
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById(R.id.navigation_dashboard).performClick();
        ListRows.waitForRow(dashboard, name).performClick();
        PDFViewActivity viewer = (PDFViewActivity) UserPath.follow(shadowOf(dashboard).getNextStartedActivity());
        TestPdfs.waitForLoad(viewer);
        // One more idle pass after loading lets the first page settle before searching or
        // touching.
        UserPath.idle(1);
        return viewer;
    }

    @Test
    public void searchStepsThroughThePagesBothWaysAndSaysWhenThereIsNoMore() throws Exception {
        PDFViewActivity viewer = openFromFiles("search.pdf", 3);
        viewer.searchInput.setText("page");
        UserPath.idle();
        // searchPage is zero-based, and typing alone jumps to the first match on page 0 without
        // any button press.
        assertEquals(0, viewer.pdfView.searchPage);
        // Next steps 0 to 1 to 2, and Previous goes back to 1. Two further Previous presses go to
        // 0 and then past it, which gives the no-more-results toast.
        int[] next = {1, 2};
        for (int page : next) {
            viewer.searchNextButton.performClick();
            UserPath.idle();
            assertEquals(page, viewer.pdfView.searchPage);
        }
        viewer.searchPreviousButton.performClick();
        UserPath.idle();
        assertEquals(1, viewer.pdfView.searchPage);
        viewer.searchPreviousButton.performClick();
        viewer.searchPreviousButton.performClick();
        UserPath.idle();
        assertEquals(viewer.getString(R.string.search_no_more_results), ShadowToast.getTextOfLatestToast());

        // A word found on no page gives a toast that quotes the query.
        viewer.searchInput.setText("zebra");
        UserPath.idle();
        assertEquals("No results for \"zebra\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextAfterNoMoreResultsStartsAgainOnPageOne() throws Exception {
        PDFViewActivity viewer = openFromFiles("wrap.pdf", 3);
        viewer.searchInput.setText("page");
        UserPath.idle();
        // Three Next presses from page 0 reach pages 1 and 2 and then run past the end. The fourth
        // press starts again at page 0 and moves the view there too.
        for (int i = 0; i < 3; i++) {
            viewer.searchNextButton.performClick();
            UserPath.idle();
        }
        assertEquals(viewer.getString(R.string.search_no_more_results), ShadowToast.getTextOfLatestToast());
        viewer.searchNextButton.performClick();
        UserPath.idle();
        assertEquals(0, viewer.pdfView.searchPage);
        assertEquals(0, viewer.pdfView.getCurrentPage());
    }

    @Test
    public void aLongPressedWordIsCopied() throws Exception {
        PDFViewActivity viewer = openFromFiles("copy.pdf", 1);
        // "Page" of "Page 1" lies at page points (100, 700)
        float scale = viewer.pdfView.pdfFile.getScaledPageSize(viewer.pdfView.getZoom(), 0).width / 595f;
        long now = SystemClock.uptimeMillis();
        // PDF y runs up from the bottom and view y runs down from the top, so 842 - 708 flips a
        // point just above the text baseline at 700. x 110 falls inside "Page", which starts at
        // 100. With scale 2 the press lands at offset plus (220, 268).
        viewer.pdfView.touchListener.onLongPress(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                viewer.pdfView.getCurrentXOffset() + 110 * scale, viewer.pdfView.getCurrentYOffset() + (842 - 708) * scale, 0));
        UserPath.idle();
        // The long press selects the word, and the copy menu item puts that selection on the
        // clipboard.
        shadowOf(viewer).clickMenuItem(R.id.menu_copy);
        UserPath.idle();
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip text is trimmed, so whitespace picked up around the word does not matter.
        assertEquals("Page", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
        assertEquals(viewer.getString(R.string.text_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareSheetSharesThePdf() throws Exception {
        PDFViewActivity viewer = openFromFiles("shared.pdf", 1);
        shadowOf(viewer).clickMenuItem(R.id.menu_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.more).performClick();
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does;
        // its stream Uri must name the shared file.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith("shared.pdf"));
    }

    @Test
    public void readAloudReadsOnThroughPagesNotShownYet() throws Exception {
        PDFViewActivity viewer = openFromFiles("aloud.pdf", 3);
        shadowOf(viewer).clickMenuItem(R.id.menu_more);
        PdfMenuDialog menu = (PdfMenuDialog) ShadowDialog.getLatestDialog();
        // The read-aloud row is found by item id rather than position, so the test does not depend
        // on the menu's order; -1 means the row is missing.
        int row = -1;
        for (int i = 0; i < menu.adapter.getCount(); i++) {
            if (((MenuItem) menu.adapter.getItem(i)).getItemId() == R.id.menu_text_to_speech) {
                row = i;
            }
        }
        assertTrue("no read-aloud row", row >= 0);
        // The row is clicked by calling the dialog's item listener directly, with the row as both
        // position and id and no view.
        menu.onItemClick(null, null, row, row);
        UserPath.idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not report initialisation by itself; calling its listener with
        // SUCCESS is what starts the reading.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        UserPath.idle();
        // "Page 1" and "Page 2" are no language that the engine speaks, so reading goes on to page 3, not on the screen
        assertTrue(String.join(" ", viewer.speechSentences).contains("Page 3"));
    }
}
