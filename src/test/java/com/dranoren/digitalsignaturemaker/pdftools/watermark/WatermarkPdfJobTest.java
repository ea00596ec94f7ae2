/*
 * Tests the watermark screen end to end with PdfProcessorShadow in place. It also offers helpers
 * that WatermarkPageRangeTest uses: makePdf writes blank pages, and openWithPdf picks a file from
 * the dashboard tile and waits for the rendered mark in backgroundBitmap. save taps save and
 * returns the file given to the viewer, while images and mark read a page's image XObjects. The
 * tests check one mark per page, that a render ending late keeps the newer mark, that a save
 * before the first mark is ready still stamps every page, and that a failed save shows a toast and
 * hides the loading indicator. Renders are held with UserPath.holdIo and released with
 * RxJavaPlugins.reset.
 */
package com.dranoren.digitalsignaturemaker.pdftools.watermark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dranoren.digitalsignaturemaker.PdfProcessorShadow;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the watermark screen stamps the rendered text mark on each page of a picked PDF, the mark of the latest settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfProcessorShadow.class)
public class WatermarkPdfJobTest {
    /**
     * Writes the given number of blank 200 by 300 point pages to plain.pdf in the cache; every
     * call uses that same name, so each call replaces the last file, and zero pages gives an empty
     * document.
     */
    static File makePdf(Context context, int pages) throws Exception {
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "plain.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage(new PDRectangle(200, 300)));
            }
            document.save(pdf);
        }
        return pdf;
    }

    /** Picks the PDF on the screen the tile opens and waits until the mark for its first page is rendered. */
    static WatermarkActivity openWithPdf(File pdf) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WatermarkActivity screen = PdfFixtures.fromDashboard("Sign a PDF document", WatermarkActivity.class);
        screen.binding.contentContainer.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Polls up to 100 times with 50 ms sleeps, about five seconds; if no bitmap appeared, the
        // assert below fails with its message.
        for (int i = 0; i < 100 && screen.backgroundBitmap == null; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }
        assertNotNull("no watermark was rendered", screen.backgroundBitmap);
        return screen;
    }

    /** Saves and returns the written PDF, read from the intent of the viewer that the save opens. */
    static File save(WatermarkActivity screen) throws Exception {
        // Drains every intent started so far, so the first one seen after the save tap is the
        // viewer's.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the picker started before
        }
        screen.binding.saveButton.performClick();
        Intent viewer = null;
        // Up to 200 rounds of 50 ms, about ten seconds, taking each newly started intent until one
        // appears.
        for (int i = 0; i < 200 && viewer == null; i++) {
            Thread.sleep(50);
            UserPath.idle();
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the save opened no viewer", viewer);
        return new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
    }

    /**
     * Counts only image XObjects, skipping other XObject kinds; a page with no resources counts 0,
     * and a read failure fails the test as an AssertionError.
     */
    static int images(PDPage page) {
        int count = 0;
        if (page.getResources() == null) {
            return 0;
        }
        for (COSName name : page.getResources().getXObjectNames()) {
            try {
                if (page.getResources().getXObject(name) instanceof PDImageXObject) {
                    count++;
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return count;
    }

    @Test
    public void eachPageCarriesTheMark() throws Exception {
        File pdf = makePdf(RuntimeEnvironment.getApplication(), 3);
        WatermarkActivity screen = openWithPdf(pdf);
        // The new text is set and idled before saving, so the saved mark follows this setting.
        screen.binding.nameInput.setText("CONFIDENTIAL");
        UserPath.idle();

        try (PDDocument result = PDDocument.load(save(screen))) {
            assertEquals(3, result.getNumberOfPages());
            for (PDPage page : result.getPages()) {
                // Exactly one image per page: the mark, stamped once.
                assertEquals(1, images(page));
            }
        }
    }

    @Test
    public void aRenderThatEndsLateLeavesTheNewerMark() throws Exception {
        // Four pages are used here.
        WatermarkActivity screen = openWithPdf(makePdf(RuntimeEnvironment.getApplication(), 4));
        // The renders wait here, and end in the order that the test gives.
        List<Runnable> renders = UserPath.holdIo();
        try {
            screen.binding.nameInput.setText("A");
            UserPath.idle();
            screen.binding.nameInput.setText("CONFIDENTIAL");
            UserPath.idle();
            // The latest held render runs first, so its bitmap is stored before the one held
            // before it ends.
            renders.get(renders.size() - 1).run();
            UserPath.idle();
            Bitmap newer = screen.backgroundBitmap;
            renders.get(renders.size() - 2).run();
            UserPath.idle();
            // The same instance means the older render, ending last, did not replace the newer
            // bitmap.
            assertSame(newer, screen.backgroundBitmap);
            // The save renders the mark once more and waits for it, so its render is not held.
            RxJavaPlugins.reset();

            try (PDDocument result = PDDocument.load(save(screen))) {
                for (PDPage page : result.getPages()) {
                    // Every page's raw image stream equals page 1's, so one mark was stamped on
                    // all of them.
                    assertArrayEquals(mark(result.getPage(0)), mark(page));
                }
            }
        } finally {
            // Resets again even when an assertion fails, so the hold set up here does not stay for
            // later tests.
            RxJavaPlugins.reset();
        }
    }

    /** A save while the picked page's mark is still being rendered waits for that mark and stamps it. */
    @Test
    public void aSaveBeforeTheMarkIsRenderedWaitsForIt() throws Exception {
        WatermarkActivity screen = PdfFixtures.fromDashboard("Sign a PDF document", WatermarkActivity.class);
        // The hold starts before the pick, so the first page's render is held and not yet done
        // when the save runs.
        UserPath.holdIo();
        screen.binding.contentContainer.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(makePdf(RuntimeEnvironment.getApplication(), 2))));
        UserPath.idle();
        // The held render is never run; after the reset, work the save starts is not held.
        RxJavaPlugins.reset();

        try (PDDocument result = PDDocument.load(save(screen))) {
            for (PDPage page : result.getPages()) {
                assertEquals(1, images(page));
            }
        }
    }

    /** A save that fails (the picked file is gone by then) takes the wait away and says so. */
    @Test
    public void aFailedSaveEndsTheWait() throws Exception {
        File pdf = makePdf(RuntimeEnvironment.getApplication(), 1);
        WatermarkActivity screen = openWithPdf(pdf);
        // Deleting the source after its mark is rendered makes the save fail when it reads the
        // picked file.
        pdf.delete();
        screen.binding.saveButton.performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }
        assertEquals(screen.getString(com.dranoren.digitalsignaturemaker.R.string.unable_to_make), ShadowToast.getTextOfLatestToast());
        // The loading indicator must be GONE, not just invisible.
        assertEquals(View.GONE, screen.binding.loadingIndicator.getVisibility());
    }

    /**
     * Returns the raw, undecoded stream bytes of the first XObject in the page's resources, cast
     * to an image, so two marks compare byte for byte; a page with no XObject fails with "no
     * mark".
     */
    static byte[] mark(PDPage page) throws Exception {
        for (COSName name : page.getResources().getXObjectNames()) {
            try (java.io.InputStream in = ((PDImageXObject) page.getResources().getXObject(name)).getCOSObject().createRawInputStream()) {
                return in.readAllBytes();
            }
        }
        throw new AssertionError("no mark");
    }
}
