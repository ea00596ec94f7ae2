/*
 * Checks how the scan screen's applyFilter changes one fixed page, depending on the filter id
 * saved under key_applied_filter. The setup opens the screen for document 1 and builds an 8 by 4
 * page with dark ink in the left four columns and tinted paper in the right four. Each test saves
 * an id through filtered, runs the filter, and reads pixels from column 1 for ink or column 6 for
 * paper. The tests expect ids 0 and 42 to return the same bitmap, 2 to brighten, 4 to gray, 5 to
 * sharpen and 6 to build a new bitmap.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.AppDatabaseProvider;

/** The scan screen's page filters, chosen as its filter tiles store them (key_applied_filter). */
@RunWith(RobolectricTestRunner.class)
public class ScanFilterRulesTest {
    private DocumentScanActivity scan;
    private Bitmap page;

    @Before
    public void openTheScanScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentScanActivity.class);
        intent.putExtra("key_document_id", 1);
        scan = UserPath.open(DocumentScanActivity.class, intent);
        // Dark ink (20, 40, 60) on the left half, tinted paper (200, 150, 100) on the right.
        int[] pixels = new int[8 * 4];
        for (int i = 0; i < pixels.length; i++) {
            // Rows are 8 wide, so i % 8 is the column. Columns 0 to 3 get ink and 4 to 7 get
            // paper, so any (1, y) reads ink and any (6, y) reads paper.
            pixels[i] = i % 8 < 4 ? Color.rgb(20, 40, 60) : Color.rgb(200, 150, 100);
        }
        page = Bitmap.createBitmap(pixels, 8, 4, Bitmap.Config.ARGB_8888);
    }

    private Bitmap filtered(int filterId) {
        // applyFilter takes no id, so the id is saved first. The tests expect the filter to follow
        // this saved value.
        AppDatabaseProvider.saveAppliedFilter(scan, filterId, "key_applied_filter");
        return scan.applyFilter(page);
    }

    @Test
    public void originalAndUnknownFiltersKeepThePage() {
        assertSame(page, filtered(0));
        assertSame(page, filtered(42));
    }

    @Test
    public void grayScaleGivesEqualChannels() {
        int paper = filtered(4).getPixel(6, 1);
        assertEquals(Color.red(paper), Color.green(paper));
        assertEquals(Color.green(paper), Color.blue(paper));
        // The luma weights give 0.299*200 + 0.587*150 + 0.114*100 = 59.8 + 88.05 + 11.4 = 159.25,
        // which the cast cuts down to 159.
        assertEquals((int) (0.299 * 200 + 0.587 * 150 + 0.114 * 100), Color.red(paper));
    }

    @Test
    public void brightnessRaisesEveryChannel() {
        int ink = filtered(2).getPixel(1, 1);
        // Ink (20, 40, 60) raised by 40 on each channel gives (60, 80, 100). OR-ing in 0xFF000000
        // forces full alpha, so only the colour channels decide the match.
        assertEquals(Color.rgb(60, 80, 100), ink | 0xFF000000);
    }

    @Test
    public void sharpBlackDarkensInkAndWhitensPaper() {
        Bitmap sharp = filtered(5);
        int ink = Color.red(sharp.getPixel(1, 1));
        int paper = Color.red(sharp.getPixel(6, 1));
        // The ink starts at red 20 and the paper at red 200. The bounds only require ink under 36
        // and paper over 155.
        assertTrue(ink < 36 && paper > 155);
    }

    @Test
    public void magicColorMakesANewPageOfTheSameSize() {
        Bitmap magic = filtered(6);
        assertNotSame(page, magic);
        assertEquals(8, magic.getWidth());
        assertEquals(4, magic.getHeight());
    }
}
