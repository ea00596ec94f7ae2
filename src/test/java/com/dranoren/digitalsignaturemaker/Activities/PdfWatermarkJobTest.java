package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;

import watermark.SpinnerSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 10 (the PDF watermark tile): the text mark, with the opacity, rotation and size chosen last, is stamped on each page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfWatermarkJobTest {
    /** Sets the seek bar of the sheet that the button opens, and waits for the mark drawn so. */
    private static void slide(PdfWatermarkActivity screen, View button, int progress) throws Exception {
        button.performClick();
        UserPath.idle();
        Bitmap before = screen.saveBitmap;
        ((SeekBar) screen.activeDialog.requireView().findViewById(R.id.watermark_popup_seekbar)).setProgress(progress);
        UserPath.waitFor(() -> screen.saveBitmap != before);
        screen.activeDialog.dismiss();
    }

    /** Opens the screen the tile opens, picks a plain two-page PDF through the device's picker and waits for the mark. */
    private static PdfWatermarkActivity openWithPdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "plain.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(300, 400)));
            document.addPage(new PDPage(new PDRectangle(300, 400)));
            document.save(pdf);
        }
        // The device's document picker.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "com.android.documentsui.picker.PickActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf"), picker);

        PdfWatermarkActivity screen = PdfFixtures.fromDashboard("Show buttons", PdfWatermarkActivity.class);
        screen.binding.pdfPreview.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        UserPath.waitFor(() -> screen.saveBitmap != null);
        return screen;
    }

    /** Saves (the save card is bound as backButton) and returns the written PDF, read from the intent of the viewer that opens. */
    private static File save(PdfWatermarkActivity screen) throws Exception {
        screen.binding.backButton.performClick();
        UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return new File(((Uri) shadowOf(screen).getNextStartedActivity().getParcelableExtra("external_document_request_uri")).getPath());
    }

    /** The image stamped on the page. */
    private static PDImageXObject mark(PDPage page) throws Exception {
        PDImageXObject mark = null;
        for (COSName name : page.getResources().getXObjectNames()) {
            mark = (PDImageXObject) page.getResources().getXObject(name);
        }
        assertNotNull("a page has no mark", mark);
        return mark;
    }

    @Test
    public void eachPageCarriesTheMarkWithTheChosenOpacityAndRotation() throws Exception {
        PdfWatermarkActivity screen = openWithPdf();

        // One mark in the middle, opacity 60 of 255 and a quarter turn, each on its card's sheet (the cards are
        // bound under other names: position = signButton, opacity = positionButton, angle = saveButton, save = backButton).
        screen.binding.signButton.performClick();
        UserPath.idle();
        Spinner places = ((SpinnerSheetFragment) screen.getSupportFragmentManager().findFragmentByTag(screen.getString(R.string.watermark_position))).view.spinner;
        Bitmap tiled = screen.saveBitmap;
        places.setSelection(4, false);
        places.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 500, 100);
        UserPath.waitFor(() -> screen.saveBitmap != tiled);
        slide(screen, screen.binding.positionButton, 60);
        slide(screen, screen.binding.saveButton, 90);
        try (PDDocument document = PDDocument.load(save(screen))) {
            assertEquals(2, document.getNumberOfPages());
            for (PDPage page : document.getPages()) {
                // The mark's opacity is its soft mask (a byte a pixel): at most the chosen 60.
                PDImageXObject alpha = mark(page).getSoftMask();
                assertEquals(8, alpha.getBitsPerComponent());
                byte[] values = alpha.getStream().toByteArray();
                int width = alpha.getWidth();
                int top = alpha.getHeight(), bottom = -1, left = width, right = -1, most = 0;
                for (int i = 0; i < values.length; i++) {
                    int a = values[i] & 0xFF, x = i % width, y = i / width;
                    most = Math.max(most, a);
                    if (a > 0) {
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                    }
                }
                assertEquals(60, most, 2);
                // Turned a quarter, the line of text runs down the page: each mark is taller than wide.
                assertTrue("the mark is not turned", bottom - top > right - left);
            }
        }
    }

    @Test
    public void aSizeSweptDownSavesTheMarkOfTheLastSize() throws Exception {
        PdfWatermarkActivity screen = openWithPdf();
        // The size card is bound as colorButton; its slider goes from 90 down to 15.
        screen.binding.colorButton.performClick();
        UserPath.idle();
        Bitmap last = UserPath.sweepDown(screen.activeDialog.requireView().findViewById(R.id.watermark_popup_seekbar), 90, 15, () -> screen.saveBitmap);
        screen.activeDialog.dismiss();
        try (PDDocument document = PDDocument.load(save(screen))) {
            // The stamped mark's soft mask is the alpha of the size-15 render, pixel by pixel.
            byte[] alpha = mark(document.getPage(0)).getSoftMask().getStream().toByteArray();
            assertEquals(last.getWidth() * last.getHeight(), alpha.length);
            for (int i = 0; i < alpha.length; i++) {
                assertEquals(Color.alpha(last.getPixel(i % last.getWidth(), i / last.getWidth())), alpha[i] & 0xFF);
            }
        }
    }
}
