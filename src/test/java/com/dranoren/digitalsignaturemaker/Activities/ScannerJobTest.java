package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;

import app.scan.SignatureImageUtils;

/** The older scanner camera (Scanner_Activity, opened by its intent): a shot is saved and handed to the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ScannerJobTest {
    @Test
    public void aShotIsSavedAndGoesToTheCropScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Scanner_Activity scanner = UserPath.open(Scanner_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Scanner_Activity.class));
        CardScanJobTest.setCameraPicture(OcrJobTest.textPicture("HELLO"));
        scanner.findViewById(R.id.btn_open_select).performClick();
        UserPath.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);

        Intent crop = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CropDocument_Activity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getData().getPath()).length() > 0);
        assertEquals(OcrJobTest.textPictureWidth("HELLO") / 2, SignatureImageUtils.lastBitmap.getWidth());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void applyingAFilterLeavesNoDialogUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Scanner_Activity scanner = UserPath.open(Scanner_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Scanner_Activity.class));
        scanner.findViewById(R.id.ic_filter_apply).performClick();
        UserPath.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
