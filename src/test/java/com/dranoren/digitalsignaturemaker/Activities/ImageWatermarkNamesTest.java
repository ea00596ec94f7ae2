/*
 * Saves the same rendered watermark under two names: a repeated name gets 1 added before .png
 * while the first file stays, and a blank name ("  ") yields watermark_ plus some text, as the
 * pattern watermark_.+\.png requires.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The names the image watermark is saved under: a taken name gets a number, a blank one a timestamp. */
@RunWith(RobolectricTestRunner.class)
public class ImageWatermarkNamesTest {
    @Test
    public void takenNameGetsANumber() throws Exception {
        ImageWatermarkActivity screen = ImageWatermarkJobTest.openWithPhoto();
        File first = ImageWatermarkJobTest.save(screen, "stamp");
        // The second save reuses the screen and its render, so only the naming rule separates the
        // two files.
        File second = ImageWatermarkJobTest.save(screen, "stamp");
        assertEquals("stamp.png", first.getName());
        assertEquals("stamp1.png", second.getName());
        assertTrue(first.exists() && second.exists());
    }

    @Test
    public void blankNameGetsATimestamp() throws Exception {
        ImageWatermarkActivity screen = ImageWatermarkJobTest.openWithPhoto();
        File saved = ImageWatermarkJobTest.save(screen, "  ");
        assertTrue(saved.getName(), saved.getName().matches("watermark_.+\\.png"));
        assertTrue(saved.exists());
    }
}
