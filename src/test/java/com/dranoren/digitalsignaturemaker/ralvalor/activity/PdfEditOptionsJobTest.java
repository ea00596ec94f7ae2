/*
 * Checks two dialogs on the edit bar that appears once a signature is placed on a page.
 * FillAndSignJobTest's helpers open contract.pdf from the files tab with a signature ready. A
 * confirmed single tap then places the signature, and the test drives the font dialog and the
 * options dialog. The @After step clears a static bitmap so that no signature is left waiting for
 * the next test.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.scan.SignatureImageUtils;

/** The edit bar of a signature placed from the files tab: its font list picks a font, its options dialog toggles the save flag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoPlatformPdfRenderer.class, qualifiers = "h1600dp")
public class PdfEditOptionsJobTest {
    /**
     * lastResultBitmap is static, so it is reset after every test rather than left set for
     * whichever test runs next.
     */
    @After
    public void noSignatureLeftPending() {
        SignatureImageUtils.lastResultBitmap = null;
    }

    @Test
    public void theFontListAndTheOptionsOfAPlacedSignature() throws Exception {
        PDFViewActivity viewer = FillAndSignJobTest.open(FillAndSignJobTest.filesTabWithContractAndSignature(), "contract.pdf");
        // The tap goes straight to the view's gesture listener at view point (100, 120), with down
        // time and event time both now; a confirmed single tap places the signature and makes its
        // field visible.
        long now = SystemClock.uptimeMillis();
        viewer.pdfView.touchListener.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 120, 0));
        UserPath.idle();
        assertTrue(viewer.pdfView.signatureField.isVisible);

        // the font list: a tapped font is named above the list
        viewer.findViewById(R.id.image_button).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        RecyclerView list = fonts.findViewById(R.id.font_search_list);
        // The test does not lay out a RecyclerView inside a dialog, and
        // findViewHolderForAdapterPosition returns null until it is laid out. Measuring it and
        // laying it out at 600 by 1200 creates the row holders.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        // Adapter position 2 is the third font; the title above the list is expected to read
        // "serif" afterwards.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        UserPath.idle();
        assertEquals("serif", ((TextView) fonts.findViewById(R.id.search_item_title)).getText().toString());

        // the options: each icon shows its flag and a tap turns it over
        viewer.findViewById(R.id.signature_button).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ImageView save = options.findViewById(R.id.option_save);
        // The starting flag is read rather than assumed, so the check holds whatever default the
        // viewer has.
        boolean before = viewer.needsSave;
        assertEquals(before, save.isSelected());
        // One click must flip both the activity's needsSave flag and the icon's selected state so
        // that they still agree.
        save.performClick();
        assertEquals(!before, viewer.needsSave);
        assertEquals(viewer.needsSave, save.isSelected());
    }
}
