/*
 * Walks the card-scan job from the dashboard: the tile labelled "Combine" opens
 * CardScannerActivity, and the capture card takes the picture file named in the
 * "camera_picture_file" default preference. It checks that recognised text hands a halved picture
 * to SaveCardActivity, that a phone number, e-mail and website land in their own fields and in the
 * export's extras, and that a refused camera permission is asked for only once. The setup is
 * always the same: set the picture, tap R.id.scan_material_card_view_2, idle the looper, then
 * follow the started intent.
 */
package com.dranoren.digitalsignaturemaker.cardscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.textscanner.OcrJobTest;


import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.scan.SignatureImageUtils;

@RunWith(RobolectricTestRunner.class)
public class CardScanJobTest {
    /** The camera stand-in takes the picture file that the setting names. */
    public static void setCameraPicture(java.io.File picture) {
        // commit writes synchronously, so the path is stored before the capture tap reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("camera_picture_file", picture.getPath()).commit();
    }

    @Test
    public void aCapturedCardIsReadAndHandedToTheSaveScreen() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // tapItem binds each dashboard row and taps the first clickable one showing "Combine";
        // follow opens the activity that tap named.
        CardScannerActivity scanner = (CardScannerActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Combine"));

        // OcrJobTest renders the word into an image file.
        setCameraPicture(OcrJobTest.textPicture("HELLO"));
        scanner.findViewById(R.id.scan_material_card_view_2).performClick();
        // Lets the recognition results posted to the main looper run, so the handoff intent
        // exists.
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

    /** A card with a phone number, an e-mail and a website: each fills its own field, and the export hands them to the contact. */
    @Test
    public void aCardsPhoneEmailAndWebsiteFillTheirFieldsAndTheContact() throws Exception {
        // A white 1000 × 500 card with black 48-point sans-serif text.
        BufferedImage card = new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = card.createGraphics();
        pen.setColor(Color.WHITE);
        pen.fillRect(0, 0, 1000, 500);
        pen.setColor(Color.BLACK);
        pen.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        // The empty line leaves a gap between the name and the contact details; line i is drawn at
        // y = 90 + 85·i, so the baselines are 90, 175, 260, 345 and 430, all inside the card.
        String[] lines = {"Ann Lee", "", "555-0100", "ann@mail.com", "www.annlee.com"};
        for (int i = 0; i < lines.length; i++) {
            pen.drawString(lines[i], 60, 90 + i * 85);
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        // Written to the cache dir; the capture tap reads this file by its path.
        ImageIO.write(card, "png", picture);

        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        CardScannerActivity scanner = (CardScannerActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Combine"));
        setCameraPicture(picture);
        scanner.findViewById(R.id.scan_material_card_view_2).performClick();
        UserPath.idle();
        SaveCardActivity save = (SaveCardActivity) UserPath.follow(shadowOf(scanner).getNextStartedActivity());
        assertEquals("555-0100", save.phoneEdit.getText().toString());
        assertEquals("ann@mail.com", save.emailEdit.getText().toString());
        assertEquals("www.annlee.com", save.websiteEdit.getText().toString());

        // The export's started intent is expected to carry the phone and e-mail as "phone" and
        // "email" string extras.
        save.findViewById(R.id.card_export).performClick();
        Intent contact = shadowOf(save).getNextStartedActivity();
        assertEquals("555-0100", contact.getStringExtra("phone"));
        assertEquals("ann@mail.com", contact.getStringExtra("email"));
    }

    /** With the camera refused for good, the screen asks for it once, not again on each resume that the refusal brings. */
    @Test
    public void aRefusedCameraIsAskedForOnce() {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Keeps the controller instead of the activity, so the test can pause and resume the same
        // activity later.
        ActivityController<CardScannerActivity> scanner = Robolectric.buildActivity(CardScannerActivity.class,
                UserPath.tapItem(dashboard, R.id.recyclerview, "Combine")).setup();
        // Robolectric records each permission request; this one comes from setup.
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner.get()).getLastRequestedPermission();
        assertNotNull("the camera was not asked for", asked);
        // A refused permission dialog pauses and resumes the screen; this repeats that cycle.
        scanner.pause().resume();
        // The same recorded request object means the resume made no new request.
        assertSame("the camera was asked for again", asked, shadowOf(scanner.get()).getLastRequestedPermission());
    }
}
