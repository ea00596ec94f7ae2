/*
 * Walks the scan screen's mode tabs in one run. A screen opened with key_new_document must start
 * in BATCH. Each tab, picked by its label through BarcodeJobTest.selectTab, must then set
 * DocumentScanActivity.scanMode and make its own icon or overlay visible.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan4.DocumentType;

/** The scan screen's mode tabs: a new document starts in batch mode, each tab sets its mode and its controls. */
@RunWith(RobolectricTestRunner.class)
public class ScanModeRulesTest {
    @Test
    public void eachTabSetsItsMode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentScanActivity.class);
        intent.putExtra("key_new_document", true);
        DocumentScanActivity scan = UserPath.open(DocumentScanActivity.class, intent);
        // scanMode is a static field, so it is read from the class and checked right after each
        // tab change.
        assertEquals(DocumentType.BATCH, DocumentScanActivity.scanMode);
        assertEquals(View.VISIBLE, scan.binding.batchIcon.getVisibility());

        BarcodeJobTest.selectTab(scan, "Book");
        assertEquals(DocumentType.BOOK, DocumentScanActivity.scanMode);
        assertEquals(View.VISIBLE, scan.binding.bookOverlay.getVisibility());
        BarcodeJobTest.selectTab(scan, "Single");
        assertEquals(DocumentType.SINGLE, DocumentScanActivity.scanMode);
        assertEquals(View.VISIBLE, scan.binding.pageModeIcon.getVisibility());
        BarcodeJobTest.selectTab(scan, "To Text");
        assertEquals(DocumentType.TEXT, DocumentScanActivity.scanMode);
        // For the QR tab only the overlay's visibility is checked; scanMode is not asserted.
        BarcodeJobTest.selectTab(scan, "Qr Scan");
        assertEquals(View.VISIBLE, scan.binding.qrOverlay.getVisibility());
        // Only the ID card tab shows the card options, and hides the gallery and shutter-side icons
        BarcodeJobTest.selectTab(scan, "ID Card");
        // The ID card tab sets the two-sided card mode.
        assertEquals(DocumentType.ID_CARD_TWO_SIDED, DocumentScanActivity.scanMode);
        assertEquals(View.VISIBLE, scan.binding.idCardOptionsLayout.getVisibility());
        // INVISIBLE keeps the icon's space in the layout, whereas GONE would give it up.
        assertEquals(View.INVISIBLE, scan.binding.bottomIconEnd.getVisibility());
    }
}
