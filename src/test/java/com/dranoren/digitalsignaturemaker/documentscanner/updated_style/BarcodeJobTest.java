/*
 * Robolectric tests that go from the dashboard's "Create" tile to the scan screen's QR tab and
 * give the camera a picture file. qrPicture draws a QR code as a PNG with ZXing. takePicture
 * points the camera_picture_file setting at a cache file and taps the shutter. selectTab switches
 * the scan mode. BatchPagesJobTest and IdCardJobTest reuse takePicture and selectTab, so changes
 * here reach them too.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.scan4.DocumentType;

@RunWith(RobolectricTestRunner.class)
public class BarcodeJobTest {
    /** A QR code with the text, black on white, as a PNG picture. */
    static byte[] qrPicture(String text) throws Exception {
        // The bitmap takes its size from the matrix rather than from the 300 asked for, so the
        // loop bounds always match the matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become black pixels and all others white, which gives a decoder full
                // contrast.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect and module edges stay sharp.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The camera stand-in takes the picture file that the camera_picture_file setting names when the shutter is tapped. */
    static void takePicture(DocumentScanActivity scan, byte[] picture) throws Exception {
        // The nanoTime suffix gives each call its own file, so the two pictures taken in one test
        // do not overwrite each other.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "camera_" + System.nanoTime() + ".png");
        java.nio.file.Files.write(file.toPath(), picture);
        // The path is stored before the tap, because the shutter reads the setting when it is
        // clicked.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("camera_picture_file", file.getPath()).commit();
        scan.findViewById(R.id.bottomIconStart).performClick();
        UserPath.idle();
    }

    /** Selects the scan screen's mode tab that shows the text. */
    static void selectTab(DocumentScanActivity scan, String text) {
        TabLayout tabs = scan.findViewById(R.id.tabLayout2);
        // Every tab whose text equals the argument is clicked. If no tab matches, nothing is
        // clicked and no error is raised here.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against any CharSequence, so a styled tab title still matches
            // plain text.
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        UserPath.idle();
    }

    /** From the dashboard's "Create" tile to the scan screen's QR tab. */
    static DocumentScanActivity qrTab() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // The Create tile's intent opens the batch screen, which starts the scanner for a result;
        // the next line takes that request.
        BatchDocActivity batch = (BatchDocActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Create"));
        DocumentScanActivity scan = (DocumentScanActivity) UserPath.follow(shadowOf(batch).getNextStartedActivityForResult().intent);
        selectTab(scan, "Qr Scan");
        // scanMode is read from the class, not from an instance; this check shows that the QR tab
        // was found and applied.
        assertEquals(DocumentType.QRCODE, DocumentScanActivity.scanMode);
        return scan;
    }

    @Test
    public void aPictureWithoutACodeGivesTheHint() throws Exception {
        DocumentScanActivity scan = qrTab();
        // A plain white card on a dark table holds no code, so the picture gives nothing to
        // decode.
        takePicture(scan, IdCardJobTest.card(Color.WHITE));
        // settle returns when its tries run out even if no toast came; the assertion below then
        // fails.
        ScanDocumentJobTest.settle(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(scan.getString(R.string.no_code_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQrCodeTakenInQrModeIsReadAndCopied() throws Exception {
        DocumentScanActivity scan = qrTab();
        takePicture(scan, qrPicture("HELLO QR 42"));
        // settle polls until the result dialog shows.
        ScanDocumentJobTest.settle(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no barcode dialog", dialog);
        assertEquals("HELLO QR 42", ((TextView) dialog.findViewById(R.id.tvResultMsg)).getText().toString());
        // Tapping the view with id llAddToFavourites copies the decoded text, as the clipboard
        // check on the next lines shows.
        dialog.findViewById(R.id.llAddToFavourites).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO QR 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
