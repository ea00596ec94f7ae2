/*
 * Builds a picture of a word in block letters and runs it through TextScannerActivity by two
 * routes: the camera shutter, with the picture supplied through CardScanJobTest.setCameraPicture,
 * and the gallery picker. Both routes start RotateAndCropActivity. There cropAndRead taps the
 * reset button, follows on to TextProcessorActivity and checks that the recognised text contains
 * HELLO. The gallery test then edits the text and checks that the copy option fills the clipboard
 * and the share option sends it.
 */
package com.dranoren.digitalsignaturemaker.textscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScanJobTest;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.TextProcessorActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OcrJobTest {
    /** 5x7 block letters, one string a row. */
    private static final String[][] GLYPHS = {
            {"H", "#...#", "#...#", "#...#", "#####", "#...#", "#...#", "#...#"},
            {"E", "#####", "#....", "#....", "####.", "#....", "#....", "#####"},
            {"L", "#....", "#....", "#....", "#....", "#....", "#....", "#####"},
            {"O", ".###.", "#...#", "#...#", "#...#", "#...#", "#...#", ".###."},
    };

    /**
     * Matches the width textPicture computes: 40 px margins on each side plus 6 columns of 6 px
     * per letter (five glyph columns and a gap), so "HELLO" gives 80 + 180 = 260.
     */
    public static int textPictureWidth(String word) {
        return 40 * 2 + word.length() * 6 * 6;
    }

    /** A page with the word in black block letters on white, as the gallery would give it. */
    public static File textPicture(String word) throws Exception {
        int cell = 6;
        int margin = 40;
        int width = margin * 2 + word.length() * 6 * cell;
        // Seven rows of 6 px between the margins: 80 + 42 = 122 px high.
        int height = margin * 2 + 7 * cell;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, Color.WHITE);
        for (int i = 0; i < word.length(); i++) {
            for (String[] glyph : GLYPHS) {
                // Only letters found in GLYPHS are drawn; any other character leaves a blank
                // letter-wide gap.
                if (!glyph[0].equals(word.substring(i, i + 1))) continue;
                for (int row = 0; row < 7; row++) {
                    for (int col = 0; col < 5; col++) {
                        // Row 0 of the glyph is its letter, so the pixel rows start at index 1.
                        if (glyph[row + 1].charAt(col) != '#') continue;
                        for (int y = 0; y < cell; y++) {
                            for (int x = 0; x < cell; x++) {
                                // Each # fills a 6 x 6 block; for the second letter (i = 1), row 0
                                // and column 0 start at x = 40 + 36 = 76, y = 40.
                                pixels[(margin + row * cell + y) * width + margin + (i * 6 + col) * cell + x] = Color.BLACK;
                            }
                        }
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // Every call writes to the same text.png in the cache, overwriting the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The crop screen that the scanner started is confirmed; the text screen it opens shows the picture's text. */
    static TextProcessorActivity cropAndRead(Intent cropIntent) throws Exception {
        RotateAndCropActivity crop = (RotateAndCropActivity) UserPath.follow(cropIntent);
        crop.getBinding().resetLayout.performClick();
        UserPath.idle();
        Intent next = shadowOf(crop).getNextStartedActivity();
        // The crop screen must lead on to the text screen, not to any other screen.
        assertEquals(TextProcessorActivity.class.getName(), next.getComponent().getClassName());

        TextProcessorActivity text = (TextProcessorActivity) UserPath.follow(next);
        String recognised = text.getBinding().resultText.getText().toString();
        // On failure, the assertion message is the text actually recognised.
        assertTrue(recognised, recognised.contains("HELLO"));
        return text;
    }

    @Test
    public void recognisesTheTextOfACameraShot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // The dashboard tile labelled "Remove pages" is the one that opens the text scanner.
        TextScannerActivity scanner = (TextScannerActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Remove pages"));
        CardScanJobTest.setCameraPicture(textPicture("HELLO"));
        scanner.findViewById(R.id.btn_capture).performClick();
        // The shutter's work finishes asynchronously, so this waits until a started activity is
        // queued.
        UserPath.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        cropAndRead(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void recognisesTheTextOfAPicture() throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        TextScannerActivity scanner = (TextScannerActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Remove pages"));
        scanner.findViewById(R.id.new_batch_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        // The gallery route answers the pick request with a file Uri to the freshly written
        // picture.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(textPicture("HELLO"))));
        UserPath.idle();

        TextProcessorActivity text = cropAndRead(shadowOf(scanner).getNextStartedActivity());

        // Edited, copied and shared as the text screen offers
        text.getBinding().resultEditText.setText("HELLO EDITED");
        // The first option copies the edited text, not the text originally recognised.
        text.getBinding().firstOption.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) text.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO EDITED", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Earlier started intents are cleared, so the next one taken is the share chooser.
        shadowOf(text).clearNextStartedActivities();
        text.getBinding().fourthOption.performClick();
        // The share is wrapped in a chooser; the ACTION_SEND intent is inside its EXTRA_INTENT.
        Intent shared = shadowOf(text).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("HELLO EDITED", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
