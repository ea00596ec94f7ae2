/*
 * Drives the image watermark screen reached from the dashboard. openWithPhoto feeds it a white
 * 400x300 PNG through the pick intent and waits for the rendered bitmap. save types a name into
 * the save dialog and returns the file the viewer is started on. The tests compare the saved file
 * with the screen's bitmapToSave, once after the first render and once after sweeping the size
 * slider from 90 to 15.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: an image picked on the image watermark screen is saved as the watermark renderer drew it for the settings chosen last. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageWatermarkJobTest {
    /** Opens the screen the tile opens, picks a white 400x300 photo and waits for the rendered mark. */
    static ImageWatermarkActivity openWithPhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        // A plain white photo makes any difference in the saved image come from the drawn mark.
        Bitmap white = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageWatermarkActivity screen = PdfFixtures.fromDashboard("Close", ImageWatermarkActivity.class);
        screen.binding.previewImage.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.PICK", pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The render is awaited by polling: up to 100 rounds of 50 ms, about 5 s, draining the
        // main looper each round; the screen is returned even if bitmapToSave is still null.
        for (int i = 0; i < 100 && screen.bitmapToSave == null; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }
        return screen;
    }

    /** Saves under the name typed into the save dialog; returns the file the viewer is opened on. */
    static File save(ImageWatermarkActivity screen, String name) {
        screen.binding.positionButton.performClick();
        UserPath.idle();
        // The field of the name dialog is found by walking its decor view for the first EditText.
        androidx.appcompat.app.AlertDialog nameDialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        editText(nameDialog.getWindow().getDecorView()).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        // Started intents are read in order; those without a component, such as a chooser, are
        // skipped until the viewer's explicit intent comes up, or the queue runs out and the
        // assert fails.
        while (viewer != null && viewer.getComponent() == null) {
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the save opened no viewer", viewer);
        // The viewer receives the saved file's path in the string extra "path".
        return new File(viewer.getStringExtra("path"));
    }

    @Test
    public void savedImageCarriesTheMark() throws Exception {
        ImageWatermarkActivity screen = openWithPhoto();
        File saved = save(screen, "marked");
        assertEquals("marked.png", saved.getName());
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(400, result.getWidth());
        // The file holds the watermark renderer's output, not the photo.
        assertTrue("the mark was not rendered on a copy of the photo", screen.bitmapToSave != screen.baseBitmap);
        assertTrue("the saved image is not the rendered one", result.sameAs(screen.bitmapToSave));
    }

    @Test
    public void aSizeSweptDownSavesTheMarkOfTheLastSize() throws Exception {
        ImageWatermarkActivity screen = openWithPhoto();
        // The size card is bound as colorButton; its slider goes from 90 down to 15.
        screen.binding.colorButton.performClick();
        UserPath.idle();
        // sweepDown moves the seekbar from 90 to 15 and returns the bitmapToSave left after the
        // last step, which the save should write.
        Bitmap last = UserPath.sweepDown(screen.dialog.requireView().findViewById(R.id.watermark_popup_seekbar), 90, 15, () -> screen.bitmapToSave);
        screen.dialog.dismiss();
        assertTrue("the saved mark is not the size-15 one", BitmapFactory.decodeFile(save(screen, "swept").getPath()).sameAs(last));
    }

    /**
     * Depth-first over the view tree: returns the first EditText met, or null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
