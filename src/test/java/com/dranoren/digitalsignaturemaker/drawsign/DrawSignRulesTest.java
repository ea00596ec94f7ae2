/*
 * Checks the draw screen's rules one at a time. These cover enabling undo and redo, clearing
 * behind a confirm dialog, the first free file name, saving straight back when sourceTag is set,
 * and a crop result that carries no bitmap. Strokes come from DrawSignatureJobTest.stroke along y
 * = 60 from x = 40 to 260, so layer pixel (150, 60) has alpha 255 while the stroke is there and 0
 * once it is gone. NATIVE graphics mode renders real pixels, so they can be read back.
 */
package com.dranoren.digitalsignaturemaker.drawsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The draw screen's history, clear, naming and hand-back rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawSignRulesTest {
    static DrawSignActivity open(Intent intent) {
        return UserPath.open(DrawSignActivity.class, intent);
    }

    static Intent drawIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), DrawSignActivity.class);
    }

    @Test
    public void undoStopsAtTheStartAndRedoBringsTheStrokeBack() {
        DrawSignActivity draw = open(drawIntent());
        // A fresh screen has no history, so undo starts disabled.
        assertFalse(draw.findViewById(R.id.btn_undo).isEnabled());
        DrawSignatureJobTest.stroke(draw.rasmView, 40, 60, 260, 60);
        draw.findViewById(R.id.btn_undo).performClick();
        assertEquals(0, Color.alpha(draw.rasmContext.layer.getPixel(150, 60)));
        // nothing left to undo: the button goes off, so undo can't run past the start
        assertFalse(draw.findViewById(R.id.btn_undo).isEnabled());
        // The undone stroke can come back, so redo turns on.
        assertTrue(draw.findViewById(R.id.btn_redo).isEnabled());
        draw.findViewById(R.id.btn_redo).performClick();
        assertEquals(255, Color.alpha(draw.rasmContext.layer.getPixel(150, 60)));
        // After redo the only stroke is back, so redo has nothing left and turns off.
        assertFalse(draw.findViewById(R.id.btn_redo).isEnabled());
    }

    @Test
    public void clearAsksFirstAndCanBeUndone() {
        DrawSignActivity draw = open(drawIntent());
        DrawSignatureJobTest.stroke(draw.rasmView, 40, 60, 260, 60);
        draw.findViewById(R.id.iv_clear).performClick();
        UserPath.idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog, so the stroke must stay.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        UserPath.idle();
        assertEquals(255, Color.alpha(draw.rasmContext.layer.getPixel(150, 60)));

        draw.findViewById(R.id.iv_clear).performClick();
        UserPath.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        assertEquals(0, Color.alpha(draw.rasmContext.layer.getPixel(150, 60)));
        // The clear is recorded as a step, so one undo brings the stroke back.
        draw.findViewById(R.id.btn_undo).performClick();
        assertEquals(255, Color.alpha(draw.rasmContext.layer.getPixel(150, 60)));
    }

    @Test
    public void aTakenNameGetsTheNextFreeNumber() throws Exception {
        File dir = new File(DigitalSignatureApp.getSignaturesDirPath());
        dir.mkdirs();
        assertTrue(new File(dir, "draw_sign.png").createNewFile());
        assertTrue(new File(dir, "draw_sign_1.png").createNewFile());
        // With draw_sign.png and draw_sign_1.png taken, the name picked when the screen opens is
        // draw_sign_2.
        assertEquals("draw_sign_2", open(drawIntent()).fileName);
    }

    @Test
    public void addingToADocumentSavesAtOnceAndHandsThePathBack() throws Exception {
        DrawSignActivity draw = open(drawIntent().putExtra(SignatureImageUtils.sourceTag, true));
        DrawSignatureJobTest.stroke(draw.rasmView, 40, 60, 260, 60);
        draw.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save_drawn_sign, 0);
        // The loop waits up to 200 times 25 ms, about 5 seconds, idling each round until the
        // screen finishes.
        for (int i = 0; i < 200 && !draw.isFinishing(); i++) {
            Thread.sleep(25);
            UserPath.idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        String path = shadowOf(draw).getResultIntent().getStringExtra("recent_image_path");
        // saved at once under a made-up name, in the signatures folder
        assertTrue(new File(path).exists());
        assertEquals(DigitalSignatureApp.getSignaturesDirPath(), new File(path).getParent());
        // With sourceTag set, the file gets a sig_ name rather than draw_sign.
        assertTrue(new File(path).getName().startsWith("sig_"));
    }

    @Test
    public void aCropThatGivesNoBitmapSavesNothingAndSaysSo() {
        DrawSignActivity draw = open(drawIntent());
        draw.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save_drawn_sign, 0);
        UserPath.idle();
        // This sheet item leads to the crop screen, which must be started with request code 1412.
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        ShadowActivity.IntentForResult toCrop = shadowOf(draw).getNextStartedActivityForResult();
        assertEquals(1412, toCrop.requestCode);
        // Clearing lastBitmap before the result arrives makes the crop come back without a bitmap.
        SignatureImageUtils.lastBitmap = null;
        shadowOf(draw).receiveResult(toCrop.intent, Activity.RESULT_OK, null);
        // The toast must equal the app string with this raw resource id.
        assertEquals(draw.getString(2132017730), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(DigitalSignatureApp.getSignaturesDirPath(), "draw_sign.png").exists());
    }
}
