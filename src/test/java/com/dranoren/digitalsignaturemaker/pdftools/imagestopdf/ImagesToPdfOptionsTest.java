/*
 * Drives the images-to-PDF screen under Robolectric through its options and checks what lands on
 * disk. Each test opens a fresh screen with open and feeds it images with pick, which answers the
 * screen's picker with a ClipData of URIs. It then calls create, which fires the create-PDF menu
 * item and returns the first explicit screen started afterwards. A ticked placeholderView yields
 * one PDF, whose URI the viewer intent carries. An unticked one yields a folder, named by the
 * intent's path extra, with one PDF per image.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagestopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The images-to-PDF screen's options: no images, landscape pages, the images' own size, one PDF per image, in a new folder each time. */
@RunWith(RobolectricTestRunner.class)
public class ImagesToPdfOptionsTest {
    /**
     * The Robolectric application, used for the image fixtures, the resource strings and each new
     * screen's intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ImageToPdfActivity open() {
        // PDFBox must be initialised with a context before the screen or the tests load a PDF.
        PDFBoxResourceLoader.init(context);
        return UserPath.open(ImageToPdfActivity.class, new Intent(context, ImageToPdfActivity.class));
    }

    /**
     * At least one URI is required: the first one builds the ClipData, and images[0] throws on an
     * empty array. Idling afterwards lets the screen take in the result before the test goes on.
     */
    private static void pick(ImageToPdfActivity screen, Uri... images) {
        screen.getBinding().addImagesLayout.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ClipData picked = ClipData.newRawUri("images", images[0]);
        for (int i = 1; i < images.length; i++) {
            picked.addItem(new ClipData.Item(images[i]));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
        UserPath.idle();
    }

    private static Intent create(ImageToPdfActivity screen) {
        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_create_pdf, 0);
        UserPath.idle();
        Intent next;
        // Started intents with no component, such as the implicit picker, are skipped. The first
        // explicit one is returned, or null once the queue is empty.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() == null) {
            // the picker
        }
        return next;
    }

    @Test
    public void noImagesWritesNothing() {
        ImageToPdfActivity screen = open();
        // With nothing picked, no explicit screen starts, so create returns null.
        assertNull(create(screen));
        assertEquals(context.getString(2132018286), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void landscapeA4TurnsThePage() throws Exception {
        ImageToPdfActivity screen = open();
        pick(screen, ImagesToPdfJobTest.image(context, "photo", 40, 30));
        screen.getBinding().layoutLandscapeOrientation.performClick();
        screen.getBinding().placeholderView.setChecked(true);
        Intent viewer = create(screen);
        try (PDDocument pdf = PDDocument.load(new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath()))) {
            PDRectangle page = pdf.getPage(0).getMediaBox();
            // A4 is 595 by 842 points upright; landscape swaps them, so the page is 842 wide and
            // 595 high.
            assertEquals(842f, page.getWidth(), 0.1f);
            assertEquals(595f, page.getHeight(), 0.1f);
        }
    }

    @Test
    public void originalSizeTakesTheImageSize() throws Exception {
        ImageToPdfActivity screen = open();
        pick(screen, ImagesToPdfJobTest.image(context, "photo", 40, 30));
        screen.getBinding().spinner.setSelection(0);
        // Idling lets the spinner's selection reach the screen before the PDF is created; the page
        // then takes the image's 40 by 30 pixels as points.
        UserPath.idle();
        screen.getBinding().placeholderView.setChecked(true);
        Intent viewer = create(screen);
        try (PDDocument pdf = PDDocument.load(new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath()))) {
            PDRectangle page = pdf.getPage(0).getMediaBox();
            assertEquals(40f, page.getWidth(), 0.1f);
            assertEquals(30f, page.getHeight(), 0.1f);
        }
    }

    @Test
    public void untickedEachImageGetsItsOwnPdf() throws Exception {
        ImageToPdfActivity screen = open();
        pick(screen, ImagesToPdfJobTest.image(context, "one", 20, 20), ImagesToPdfJobTest.image(context, "two", 20, 20));
        screen.getBinding().placeholderView.setChecked(false);
        Intent folderView = create(screen);
        File folder = new File(folderView.getStringExtra("path"));
        for (int i = 0; i < 2; i++) {
            // Unticked, the two images land as merged_0.pdf and merged_1.pdf in the folder, one
            // page each.
            File single = new File(folder, "merged_" + i + ".pdf");
            assertTrue(single.getName(), single.exists());
            try (PDDocument pdf = PDDocument.load(single)) {
                assertEquals(1, pdf.getNumberOfPages());
            }
        }
    }

    @Test
    public void untickedAgainWritesANewFolder() throws Exception {
        ImageToPdfActivity screen = open();
        pick(screen, ImagesToPdfJobTest.image(context, "one", 20, 20), ImagesToPdfJobTest.image(context, "two", 20, 20));
        screen.getBinding().placeholderView.setChecked(false);
        File first = new File(create(screen).getStringExtra("path"));
        ImageToPdfActivity again = open();
        pick(again, ImagesToPdfJobTest.image(context, "three", 20, 20));
        again.getBinding().placeholderView.setChecked(false);
        File second = new File(create(again).getStringExtra("path"));
        assertNotEquals(first, second);
        // Two files in the first folder and one in the second show that the later run neither
        // reused nor added to the earlier folder.
        assertEquals(2, first.list().length);
        assertEquals(1, second.list().length);
    }
}
