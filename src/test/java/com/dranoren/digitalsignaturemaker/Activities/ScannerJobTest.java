/*
 * Covers the older scanner camera and the crop screen it feeds, in native graphics mode so bitmaps
 * hold real pixels. One test repeats the capture-to-crop path through the select button. One taps
 * the filter apply control and expects the latest dialog to be hidden. One puts a flat grey bitmap
 * in the shared lastBitmap, opens the crop screen on it, rotates, sets the brightness bar and
 * waits for the shown pixel to lighten. The tests share state only through
 * SignatureImageUtils.lastBitmap and the fake camera picture.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScanJobTest;
import com.dranoren.digitalsignaturemaker.textscanner.OcrJobTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.scan.SignatureImageUtils;

/** The older scanner camera (Scanner_Activity, opened by its intent): a shot is saved and handed to the crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerJobTest {
    @Test
    public void aShotIsSavedAndGoesToTheCropScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Scanner_Activity scanner = UserPath.open(Scanner_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Scanner_Activity.class));
        CardScanJobTest.setCameraPicture(OcrJobTest.textPicture("HELLO"));
        // Here the shot is taken from the select button, not a capture button; the rest of the
        // path matches the OCR camera's.
        scanner.findViewById(R.id.btn_open_select).performClick();
        UserPath.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);

        Intent crop = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CropDocument_Activity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getData().getPath()).length() > 0);
        // The hand-off bitmap is half the source width: a 200-pixel-wide picture, for example,
        // gives 100.
        assertEquals(OcrJobTest.textPictureWidth("HELLO") / 2, SignatureImageUtils.lastBitmap.getWidth());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void applyingAFilterLeavesNoDialogUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Scanner_Activity scanner = UserPath.open(Scanner_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Scanner_Activity.class));
        // The assertion reads the latest dialog, so it needs one to have been shown along the way
        // and then hidden by the time the looper is idle.
        scanner.findViewById(R.id.ic_filter_apply).performClick();
        UserPath.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBrightnessBarLightensThePictureOnTheCropScreen() throws Exception {
        Bitmap grey = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // 0xFF646464 is opaque grey with each colour channel at 100, the starting value the
        // brightness check measures from.
        grey.eraseColor(0xFF646464);
        // Placed in lastBitmap before the crop screen opens, because that screen loads its picture
        // from there.
        SignatureImageUtils.lastBitmap = grey;
        CropDocument_Activity crop = UserPath.open(CropDocument_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropDocument_Activity.class));
        // The crop view's bitmap appears after opening, so brightness is changed only once it is
        // present.
        UserPath.waitFor(() -> crop.cropView.getBitmap() != null);
        crop.findViewById(R.id.crop_rotate).performClick();
        UserPath.idle();
        // the drag ends at half way: grey 100 gains half of 255
        crop.brightnessBar.setProgress(50);
        // setProgress does not end a drag, so the stop-tracking callback is called by hand to run
        // the brightness change.
        crop.onStopTrackingTouch(crop.brightnessBar);
        // Red above 200 follows from 100 plus half of 255, about 227; polling covers the change
        // landing after the callback returns.
        UserPath.waitFor(() -> Color.red(crop.cropView.getBitmap().getPixel(0, 0)) > 200);
    }
}
