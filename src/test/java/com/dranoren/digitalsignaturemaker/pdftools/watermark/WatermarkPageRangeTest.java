/*
 * Narrows the watermark screen's page range on a three-page PDF and checks that only page 2
 * carries an image XObject after saving. It reuses WatermarkPdfJobTest's helpers for picking,
 * saving and counting images, with the same PdfProcessorShadow.
 */
package com.dranoren.digitalsignaturemaker.pdftools.watermark;

import static org.junit.Assert.assertEquals;

import com.dranoren.digitalsignaturemaker.PdfProcessorShadow;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watermark screen's page range: only the pages from the chosen first to the chosen last get the mark. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfProcessorShadow.class)
public class WatermarkPageRangeTest {
    @Test
    public void onlyTheChosenPagesAreMarked() throws Exception {
        WatermarkActivity screen = WatermarkPdfJobTest.openWithPdf(WatermarkPdfJobTest.makePdf(RuntimeEnvironment.getApplication(), 3));
        // Three taps on flashIcon, then one each on helpIcon and infoIcon, leave statusText and
        // labelThree both at 2, a range of page 2 alone.
        screen.binding.flashIcon.performClick();
        screen.binding.flashIcon.performClick();
        screen.binding.flashIcon.performClick();
        screen.binding.helpIcon.performClick();
        screen.binding.infoIcon.performClick();
        assertEquals("2", screen.binding.statusText.getText().toString());
        assertEquals("2", screen.binding.labelThree.getText().toString());

        try (PDDocument result = PDDocument.load(WatermarkPdfJobTest.save(screen))) {
            assertEquals(3, result.getNumberOfPages());
            // images counts the image XObjects in a page's resources: 0 on pages 1 and 3, and 1 on
            // page 2.
            assertEquals(0, WatermarkPdfJobTest.images(result.getPage(0)));
            assertEquals(1, WatermarkPdfJobTest.images(result.getPage(1)));
            assertEquals(0, WatermarkPdfJobTest.images(result.getPage(2)));
        }
    }
}
