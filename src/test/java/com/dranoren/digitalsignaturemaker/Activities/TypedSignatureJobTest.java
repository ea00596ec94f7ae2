package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.mellafen.sheets.PreviewViewHolder;
import app.mellafen.sheets.SignatureGridFragment;
import app.sticker.TextSticker;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The typed-name signature, from the dashboard tile: the name in bold saved as the JPEG chosen in "Save as", the
 * preview cropped on the crop screen and saved in that format, and a swash picked from the swash grid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypedSignatureJobTest {
    /** Opens the screen from its tile (its label is "Scanner") and types the name into the dialog it starts with. */
    static MellaFen_Activity open(String name) throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        MellaFen_Activity text = (MellaFen_Activity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Scanner"));
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.txt_layout)).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        return text;
    }

    /** Taps the toolbar's save and returns the preview dialog. */
    static Dialog preview(MellaFen_Activity text) {
        text.binding.toolbar.getMenu().performIdentifierAction(R.id.save_sign, 0);
        UserPath.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** In the preview's "Save as", picks JPEG and confirms; returns the preview that it goes back to. */
    static Dialog saveAsJpeg(MellaFen_Activity text) {
        preview(text).findViewById(R.id.saveAsButton).performClick();
        UserPath.idle();
        Dialog saveAs = ShadowDialog.getLatestDialog();
        ((Spinner) saveAs.findViewById(R.id.spinnerSaveAsType)).setSelection(1);
        UserPath.idle();
        saveAs.findViewById(R.id.tvSave).performClick();
        UserPath.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the saved signature's viewer to be started and returns the saved picture's path. */
    static String saved(MellaFen_Activity text) throws Exception {
        List<String> paths = new ArrayList<>();
        UserPath.waitFor(() -> {
            for (Intent next; (next = shadowOf(text).getNextStartedActivity()) != null; ) {
                if (View_Signature_Activity.class.getName().equals(next.getComponent().getClassName())) {
                    paths.add(next.getStringExtra("path"));
                }
            }
            return !paths.isEmpty();
        });
        return paths.get(0);
    }

    static int ink(Bitmap picture) {
        int dark = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int pixel = picture.getPixel(x, y);
                dark += Color.alpha(pixel) > 128 && Color.red(pixel) < 128 ? 1 : 0;
            }
        }
        return dark;
    }

    @Test
    public void boldNameIsSavedInTheFormatChosenInSaveAs() throws Exception {
        MellaFen_Activity text = open("Ada Lovelace");
        text.signatureCanvas.buildDrawingCache();
        int plain = ink(text.signatureCanvas.getDrawingCache());
        text.signatureCanvas.destroyDrawingCache();

        // the style tab, then B
        text.findViewById(R.id.linearidTabButton).performClick();
        UserPath.idle();
        text.strokeHelper.boldButton.performClick();
        assertTrue(text.strokeHelper.boldButton.isChecked());

        // the Save row writes the JPEG chosen in "Save as"
        saveAsJpeg(text).findViewById(R.id.saveAllButton).performClick();
        String path = saved(text);
        assertTrue(path, path.endsWith("/Ada_Lovelace.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(path);
        assertEquals(text.signatureCanvas.getWidth(), jpeg.getWidth());
        // on white, the name in bold: more ink than the plain name had
        assertEquals(Color.WHITE, jpeg.getPixel(2, 2) | 0x0F0F0F);
        assertTrue(plain + " plain, " + ink(jpeg) + " bold", ink(jpeg) > plain * 1.15);
    }

    @Test
    public void croppedPreviewIsSavedInTheChosenFormat() throws Exception {
        MellaFen_Activity text = open("Ada");
        saveAsJpeg(text).findViewById(R.id.cropImageButton).performClick();
        UserPath.idle();
        ShadowActivity.IntentForResult toCrop = shadowOf(text).getNextStartedActivityForResult();
        CropDocument_Activity crop = (CropDocument_Activity) UserPath.follow(toCrop.intent);
        UserPath.waitFor(() -> crop.cropView.getBitmap() != null);
        // the corners dragged in to the middle of the picture, then done
        crop.cropView.setCropPoints(new Point[]{new Point(60, 40), new Point(260, 40), new Point(260, 120), new Point(60, 120)});
        crop.findViewById(R.id.ic_done).performClick();
        assertTrue(crop.isFinishing());
        shadowOf(text).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        String path = saved(text);
        assertTrue(path, path.endsWith("/Ada.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(path);
        assertEquals(200, jpeg.getWidth(), 2);
        assertEquals(80, jpeg.getHeight(), 2);
    }

    @Test
    public void swashIsPickedFromTheGrid() throws Exception {
        MellaFen_Activity text = open("Ada");
        text.findViewById(R.id.graphicImageTabButton).performClick();
        UserPath.idle();
        SignatureGridFragment grid = (SignatureGridFragment) text.getSupportFragmentManager().findFragmentByTag("SWASH_TAG");
        RecyclerView cards = (RecyclerView) grid.getView();
        assertEquals(grid.extendedBase62Chars.length, cards.getAdapter().getItemCount());
        cards.measure(1080, 1920);
        cards.layout(0, 0, 1080, 1920);
        PreviewViewHolder card = (PreviewViewHolder) cards.findViewHolderForAdapterPosition(3);
        card.binding.card.performClick();
        UserPath.idle();

        TextSticker swash = (TextSticker) text.stickerView.getStickers().get(0);
        assertEquals("3", swash.text);
        // the card's swash font (from the app's assets) is the sticker's
        assertNotEquals(Typeface.DEFAULT, card.textView.getTypeface());
        assertEquals(Typeface.create(card.textView.getTypeface(), Typeface.NORMAL), swash.fillPaint.getTypeface());
        assertTrue(grid.isRemoving() || !grid.isAdded());
    }
}
