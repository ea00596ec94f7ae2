package com.dranoren.digitalsignaturemaker.cardscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.textscanner.OcrJobTest;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scan.SignatureImageUtils;

@RunWith(RobolectricTestRunner.class)
public class CardScanJobTest {
    /** The camera stand-in takes the picture file that the setting names. */
    public static void setCameraPicture(java.io.File picture) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("camera_picture_file", picture.getPath()).commit();
    }

    @Test
    public void aCapturedCardIsReadAndHandedToTheSaveScreen() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        CardScannerActivity scanner = (CardScannerActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Combine"));

        setCameraPicture(OcrJobTest.textPicture("HELLO"));
        scanner.findViewById(R.id.scan_material_card_view_2).performClick();
        UserPath.idle();

        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertNotNull("the card's text was not found", next);
        assertEquals(SaveCardActivity.class.getName(), next.getComponent().getClassName());
        // The picture is halved for the save screen, which shows it
        assertEquals(OcrJobTest.textPictureWidth("HELLO") / 2, SignatureImageUtils.lastBitmap.getWidth());
        SaveCardActivity save = (SaveCardActivity) UserPath.follow(next);
        // The save screen reads the card again and offers its first line as the name
        assertTrue(save.nameEdit.getText().toString(), save.nameEdit.getText().toString().contains("HELLO"));
    }
}
