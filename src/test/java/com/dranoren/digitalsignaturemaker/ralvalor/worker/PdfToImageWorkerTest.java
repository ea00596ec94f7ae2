/*
 * Drives the PDF viewer's share-as-image path end to end under Robolectric, with native graphics
 * and the NoPlatformPdfRenderer shadow. A two-page PDF is opened in PDFViewActivity once
 * WorkManager has been started through the startup provider. The test then taps the share menu and
 * the image export, and polls until a chooser is started. It checks that the wrapped send intent
 * carries a PNG, then decodes the pdf_image_ file from the cache to confirm the pages are stacked
 * on a white background.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.startup.InitializationProvider;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.NoPlatformPdfRenderer;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.TestPdfs;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the viewer's "share as image" runs PdfToImageWorker, which writes the pages as one image that is then shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoPlatformPdfRenderer.class)
public class PdfToImageWorkerTest {
    @Test
    public void shareAsImageWritesThePagesAsOneImageAndSharesIt() throws Exception {
        // Two pages are needed so the stacked image must come out more than twice as tall as it is
        // wide.
        File pdf = TestPdfs.pages("two.pdf", 2, null);
        // the manifest's startup provider starts WorkManager (Robolectric installs no providers itself)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dranoren.digitalsignaturemaker.androidx-startup");
        // The PDF reaches the viewer as a file Uri under the external_document_request_uri extra.
        PDFViewActivity viewer = UserPath.open(PDFViewActivity.class,
                new Intent().putExtra("external_document_request_uri", Uri.fromFile(pdf)));
        // The share is tapped only once the document has finished loading.
        TestPdfs.waitForLoad(viewer);

        shadowOf(viewer).clickMenuItem(R.id.menu_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.export_image).performClick();
        Intent chooser = null;
        // The export runs as background work, so the loop sleeps 50 ms and idles the main looper
        // up to 200 times (about ten seconds), stopping at the first started activity.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(50);
            UserPath.idle();
            chooser = shadowOf(viewer).getNextStartedActivity();
        }
        assertNotNull("nothing was shared", chooser);
        // The started intent is a chooser; the send intent it offers sits inside its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());

        File image = null;
        // If several cache files match, the last one listed wins; if none match, image stays null
        // and the test fails on getPath.
        for (File f : viewer.getCacheDir().listFiles()) {
            if (f.getName().startsWith("pdf_image_")) {
                image = f;
            }
        }
        Bitmap pages = BitmapFactory.decodeFile(image.getPath());
        // two A4 pages one under the other
        assertTrue(pages.getHeight() > pages.getWidth() * 2);
        // blank paper is the white sheet, not transparent
        assertEquals(android.graphics.Color.WHITE, pages.getPixel(pages.getWidth() - 5, 5));
    }
}
