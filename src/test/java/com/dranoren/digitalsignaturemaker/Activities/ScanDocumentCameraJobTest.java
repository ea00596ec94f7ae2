/*
 * Drives the OCR camera screen end to end under Robolectric. With camera permission granted, it
 * sets a fake camera picture of rendered text, taps capture and waits for the next started
 * activity. It then checks four things: the intent opens the crop screen, its data path names a
 * non-empty file, the shared lastBitmap is half the picture's width, and the camera screen
 * finishes with RESULT_OK.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScanJobTest;
import com.dranoren.digitalsignaturemaker.textscanner.OcrJobTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan.SignatureImageUtils;

/** The OCR screen's camera (ScanDocumentActivity): a shot is saved and handed to the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanDocumentCameraJobTest {
    @Test
    public void aShotIsSavedAndGoesToTheCropScreen() throws Exception {
        // The permission is granted on the application's shadow before the activity is opened, so
        // the activity sees it from its first lifecycle call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ScanDocumentActivity camera = UserPath.open(ScanDocumentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanDocumentActivity.class));
        // Set before the tap so the capture has this picture to save; its width is what the
        // halved-width assertion below compares against.
        CardScanJobTest.setCameraPicture(OcrJobTest.textPicture("HELLO"));
        camera.findViewById(R.id.btn_capture_image).performClick();
        // The save and hand-off run after the click returns, so the test polls until an activity
        // start is recorded; peeking leaves that intent queued for the get that follows.
        UserPath.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);

        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(CropDocument_Activity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getData().getPath()).length() > 0);
        // The crop screen takes the picture, halved, from lastBitmap
        assertEquals(OcrJobTest.textPictureWidth("HELLO") / 2, SignatureImageUtils.lastBitmap.getWidth());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }
}
