/*
 * Opens the fill-a-document screen the way a user does: the signed-PDF screen's options dialog
 * starts FASDocumentViewer on an imported PDF. The page being edited is the DocumentImageView
 * inside the view pager's focused child, and every placement is awaited through UserPath.waitFor.
 * Finished documents are saved through the rename dialog, reloaded with PdfBox and rendered with
 * PDFRenderer, and the rendered pixels are counted by colour. The static
 * SignatureImageUtils.lastBitmap stands in for what the signature screens hand back; it is set
 * before the signature result is delivered and cleared after each test.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.preference.EditTextPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.PdfDocumentShadow;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.Activities.DocumentSettingsActivity;
import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;

import app.dispatch.DocumentImageView;
import app.dispatch.SuggestionTextView;
import app.scan.SignatureImageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The fill-a-document screen, opened on an imported PDF by the signed-PDF screen's open option: a text, a date, a
 * check mark and a signature are placed on the page, and the saved file shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {NoPlatformPdfRenderer.class, PdfDocumentShadow.class})
public class FillDocumentJobTest {
    @After
    public void noSignatureLeftPending() {
        // Clears the handed-back signature so that it cannot reach a later test.
        SignatureImageUtils.lastBitmap = null;
    }

    @Test
    public void textDateCheckMarkAndSignatureArePlacedAndSaved() throws Exception {
        File pdf = TestPdfs.pages("lease.pdf", 1, null);
        // The viewer opens on page 0 of the one-page lease.
        FASDocumentViewer viewer = open(pdf);

        // the sign tool's sheet; the signature screens hand back a magenta signature
        viewer.findViewById(R.id.sign_tool).performClick();
        UserPath.idle();
        assertTrue(viewer.getSupportFragmentManager().findFragmentByTag("signature") != null);
        Bitmap signature = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.MAGENTA);
        SignatureImageUtils.lastBitmap = signature;
        // Delivers the picker's result directly. The bitmap has to be set first, since the data
        // intent is null and the signature comes only from lastBitmap.
        viewer.onActivityResult(FASDocumentViewer.REQUEST_PICK_SIGNATURE, Activity.RESULT_OK, null);
        UserPath.idle();
        // Focus is reset after each placement and before the next tool is chosen.
        page(viewer).resetFocus();
        // a text: with the text tool, a tap on the page opens a field there
        viewer.findViewById(R.id.toolbar_action_2).performClick();
        long now = SystemClock.uptimeMillis();
        // The tap goes straight to handleTap at view point 60, 60, and the new field is then
        // awaited instead of being assumed to exist at once.
        page(viewer).handleTap(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 60, 0), false);
        UserPath.waitFor(() -> page(viewer).activeController != null);
        ((SuggestionTextView) page(viewer).activeController.target).setText("Jane Roe");
        UserPath.idle();
        page(viewer).resetFocus();
        // the date, in the first format offered
        viewer.findViewById(R.id.toolbar_action_5).performClick();
        // The date tool opens a dialog listing formats; row 0 is built from its adapter and
        // clicked.
        RecyclerView formats = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = formats.getAdapter().createViewHolder(formats, formats.getAdapter().getItemViewType(0));
        formats.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        UserPath.idle();
        page(viewer).resetFocus();
        // a check mark
        viewer.findViewById(R.id.check_mark_button).performClick();
        UserPath.idle();
        page(viewer).resetFocus();
        // Four elements on the page: the signature, the text, the date and the check mark.
        assertEquals(4, page(viewer).getPage().elements.size());

        // saved under a typed name
        viewer.findViewById(R.id.view_pager_action_save).performClick();
        // The rename dialog opened by save; the same dialog is reused for the real save below.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_reName)).setText("");
        rename.findViewById(R.id.submit).performClick();
        // An empty name is refused with a toast instead of saving.
        assertEquals(viewer.getString(R.string.empty_file_name), ShadowToast.getTextOfLatestToast());
        // The save helper returns the path of the written file, which is then loaded and its first
        // page rendered.
        try (PDDocument document = PDDocument.load(save(viewer, rename, "lease signed"))) {
            Bitmap shot = new PDFRenderer(document).renderImage(0);
            // the signature, the check mark, and the two texts above the page's black square
            assertTrue(count(shot, 1, 0, 1, 0) > 1000);
            int green = 0;
            for (int y = 0; y < shot.getHeight(); y++) {
                for (int x = 0; x < shot.getWidth(); x++) {
                    int c = shot.getPixel(x, y);
                    // A separate, stricter test for green pixels than count's halves: green above
                    // 100 while red and blue stay under 80.
                    green += Color.green(c) > 100 && Color.red(c) < 80 && Color.blue(c) < 80 ? 1 : 0;
                }
            }
            assertTrue(green > 50);
            // The texts add over 100 dark pixels in the rows above 480, measured against a render
            // of the unedited file.
            assertTrue(count(shot, 0, 0, 0, 480) > count(original(pdf), 0, 0, 0, 480) + 100);
        }
    }

    @Test
    public void aTapOnThePageWithTheTextToolPlacesATextField() throws Exception {
        // A two-page PDF; this test works on page 0.
        FASDocumentViewer viewer = open(TestPdfs.pages("tap.pdf", 2, null));
        viewer.findViewById(R.id.toolbar_action_2).performClick();
        long now = SystemClock.uptimeMillis();
        // Real down and up events 50 ms apart go through the page view's own touch handling,
        // unlike the handleTap call in the first test.
        page(viewer).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 60, 0));
        page(viewer).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 60, 60, 0));
        UserPath.waitFor(() -> page(viewer).activeController != null);
        assertTrue(page(viewer).activeController.target instanceof SuggestionTextView);
        // The text field is the only element on the page.
        assertEquals(1, page(viewer).getPage().elements.size());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp") // a page wide enough for the whole signature
    public void aPlacedSignatureKeepsItsShapeInTheSavedPdf() throws Exception {
        // A two-page PDF, with the signature placed on page 0.
        FASDocumentViewer viewer = open(TestPdfs.pages("shape.pdf", 2, null));
        placeSavedSignature(viewer);
        page(viewer).resetFocus();
        viewer.findViewById(R.id.view_pager_action_save).performClick();
        try (PDDocument document = PDDocument.load(save(viewer, ShadowDialog.getLatestDialog(), "form signed"))) {
            Bitmap shot = new PDFRenderer(document).renderImage(0);
            // The box starts inverted (left at the width, right at 0), so the first magenta pixel
            // sets all four sides.
            int left = shot.getWidth(), right = 0, top = shot.getHeight(), bottom = 0;
            for (int y = 0; y < shot.getHeight(); y++) {
                for (int x = 0; x < shot.getWidth(); x++) {
                    // Only pixels exactly equal to magenta count, so blended edge pixels stay out
                    // of the box.
                    if (shot.getPixel(x, y) == Color.MAGENTA) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            // the 420x140 signature stays three times as wide as it is high
            float aspect = (right - left + 1f) / (bottom - top + 1f);
            // A stretched or squashed signature would leave 3 by more than 0.1.
            assertTrue("aspect " + aspect, Math.abs(aspect - 3f) < 0.1f);
        }
    }

    @Test
    public void theSizesScreenOpenedFromItsButtonSizesTheNextSignature() throws Exception {
        FASDocumentViewer viewer = open(TestPdfs.pages("sizes.pdf", 2, null));
        // view_pager_exit opens the settings screen holding the signature size.
        assertTrue(viewer.findViewById(R.id.view_pager_exit).isShown());
        viewer.findViewById(R.id.view_pager_exit).performClick();
        DocumentSettingsActivity settings = (DocumentSettingsActivity) UserPath.follow(shadowOf(viewer).getNextStartedActivity());
        DocumentSettingsActivity.SettingsFragment2 sizes = (DocumentSettingsActivity.SettingsFragment2)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        ((EditTextPreference) sizes.findPreference("signatureSize")).setText("180");
        settings.finish();
        // the signature's box is 180 on a side (250 unchanged)
        View placed = placeSavedSignature(viewer);
        // Width and height each get 2 px of tolerance.
        assertEquals(180, placed.getWidth(), 2);
        assertEquals(180, placed.getHeight(), 2);
    }

    /** The fill-a-document screen opened on the PDF from the signed-PDF screen's open option, its first page shown. */
    private static FASDocumentViewer open(File pdf) throws Exception {
        // The "selected" extra carries the path of the imported PDF.
        ViewPdf_Signature_Activity signed = UserPath.open(ViewPdf_Signature_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewPdf_Signature_Activity.class).putExtra("selected", pdf.getPath()));
        // Consumes the activity this screen starts on creation, so the next call returns the
        // viewer.
        shadowOf(signed).getNextStartedActivity();
        signed.findViewById(R.id.fab_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openDocument).performClick();
        FASDocumentViewer viewer = (FASDocumentViewer) UserPath.follow(shadowOf(signed).getNextStartedActivity());
        // Waits until the pager has a focused page that holds focus and has rendered its bitmap;
        // page returns null until then.
        UserPath.waitFor(() -> page(viewer) != null && page(viewer).hasFocus() && page(viewer).pageBitmap != null);
        return viewer;
    }

    /** A saved 420x140 magenta signature picked in the sign tool's sheet; the view placed for it. */
    private static View placeSavedSignature(FASDocumentViewer viewer) throws Exception {
        // 420 by 140 gives the 3:1 shape that the aspect test checks.
        Bitmap signature = Bitmap.createBitmap(420, 140, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.MAGENTA);
        // The picker lists the PNG files found in the signatures folder; mkdirs makes sure the
        // folder exists before writing.
        File dir = new File(DigitalSignatureApp.getSignaturesDirPath());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "mine.png"))) {
            // PNG at quality 100 is lossless, so the pixels stay exactly magenta.
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        viewer.findViewById(R.id.sign_tool).performClick();
        UserPath.idle();
        // The sheet's list shows the saved signature at row 0; the row is built and bound from the
        // adapter.
        RecyclerView list = viewer.getSupportFragmentManager().findFragmentByTag("signature").getView().findViewById(R.id.signature_picker_list);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        // The click goes to the row's first ImageView, not to the row itself.
        UserPath.find(row.itemView, android.widget.ImageView.class).performClick();
        // Waits until the placed view exists and has been laid out with a height, so the sizes
        // read by callers are real.
        UserPath.waitFor(() -> page(viewer).activeController != null && page(viewer).activeController.target.getHeight() > 0);
        return page(viewer).activeController.target;
    }

    /** Saves under the name typed in the rename dialog; the file written, once the viewer has moved on. */
    private static File save(FASDocumentViewer viewer, Dialog rename, String name) throws Exception {
        ((EditText) rename.findViewById(R.id.et_reName)).setText(name);
        // Submitting with a name starts the save.
        rename.findViewById(R.id.submit).performClick();
        // The viewer's next started activity is taken as the sign that saving has finished.
        UserPath.waitFor(() -> shadowOf(viewer).getNextStartedActivity() != null);
        // For example, "lease signed" is written as "lease signed.pdf" in the app's external files
        // folder.
        return new File(viewer.getExternalFilesDir(""), name + ".pdf");
    }

    private static DocumentImageView page(FASDocumentViewer viewer) {
        // Returns null instead of failing while the pager or its focused page is not there yet, so
        // it can be polled inside waitFor.
        if (viewer.viewPager == null || viewer.viewPager.getFocusedChild() == null) {
            return null;
        }
        android.view.ViewGroup focused = (android.view.ViewGroup) viewer.viewPager.getFocusedChild();
        // The page view is the first child of the focused pager item.
        return (DocumentImageView) focused.getChildAt(0);
    }

    private static Bitmap original(File pdf) throws Exception {
        // Renders page 0 of the unedited file as the baseline for the dark-pixel comparison.
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFRenderer(document).renderImage(0);
        }
    }

    /** The pixels (of the rows above the given one, or all with 0) whose red, green and blue are each high (1) or low (0). */
    private static int count(Bitmap shot, int red, int green, int blue, int above) {
        int n = 0;
        // With a positive count, only rows 0 up to that count minus 1 are searched; 0 searches the
        // whole height.
        for (int y = 0; y < (above > 0 ? above : shot.getHeight()); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                int c = shot.getPixel(x, y);
                // Dividing each channel by 128 turns 0–127 into 0 and 128–255 into 1, so magenta
                // (255, 0, 255) matches 1, 0, 1.
                if (Color.red(c) / 128 == red && Color.green(c) / 128 == green && Color.blue(c) / 128 == blue) {
                    n++;
                }
            }
        }
        return n;
    }
}
