/*
 * Walks the text-from-image screen through all of its cards. A picked gallery picture is read into
 * the edit box, the top card copies that text, and the right card shares it through a chooser. The
 * camera choice starts the scan screen for a result, and the bottom card's dialog closes the
 * screen.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.textscanner.OcrJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageOcrJobTest {
    @Test
    public void readsAPictureCopiesAndSharesItsTextAndTakesTheCameraToTheScanScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No first-commit code starts this screen: opened from its intent
        ImageOcrActivity ocr = UserPath.open(ImageOcrActivity.class, new Intent(app, ImageOcrActivity.class));
        ocr.getBinding().cardLeft.performClick();
        // The left card opens a dialog with photo and capture choices; the photo choice starts an
        // ACTION_PICK for a result, which the test answers with the file uri of a picture showing
        // HELLO.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_select_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ocr).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(ocr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(OcrJobTest.textPicture("HELLO"))));
        // The text is read asynchronously, so the test waits until the box holds HELLO and then
        // keeps the whole text, which the clipboard and the share must match exactly.
        UserPath.waitFor(() -> ocr.getBinding().editText.getText().toString().contains("HELLO"));
        String text = ocr.getBinding().editText.getText().toString();

        ocr.getBinding().cardTop.performClick();
        ClipboardManager clipboard = (ClipboardManager) ocr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        ocr.getBinding().cardRight.performClick();
        Intent chooser = shadowOf(ocr).getNextStartedActivity();
        // Intent.createChooser puts the title in EXTRA_TITLE and the wrapped send intent in
        // EXTRA_INTENT.
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // The camera option checks the granted permission through Dexter, then opens the scan screen for the capture
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ocr.getBinding().cardLeft.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_capture).performClick();
        // The idle lets the permission check's callback run before the started activity is read.
        UserPath.idle();
        ShadowActivity.IntentForResult capture = shadowOf(ocr).getNextStartedActivityForResult();
        assertEquals(ScanDocumentActivity.class.getName(), capture.intent.getComponent().getClassName());
        assertEquals(ocr.captureRequest, capture.requestCode);

        // The bottom card asks before leaving the screen
        ocr.getBinding().cardBottom.performClick();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the one that leaves: after it the activity is finishing.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        UserPath.idle();
        assertTrue(ocr.isFinishing());
    }
}
