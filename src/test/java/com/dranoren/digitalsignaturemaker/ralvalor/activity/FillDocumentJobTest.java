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
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.PdfDocumentShadow;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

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
        SignatureImageUtils.lastBitmap = null;
    }

    @Test
    public void textDateCheckMarkAndSignatureArePlacedAndSaved() throws Exception {
        File pdf = TestPdfs.pages("lease.pdf", 1, null);
        ViewPdf_Signature_Activity signed = UserPath.open(ViewPdf_Signature_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewPdf_Signature_Activity.class).putExtra("selected", pdf.getPath()));
        shadowOf(signed).getNextStartedActivity();
        signed.findViewById(R.id.fab_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openDocument).performClick();
        FASDocumentViewer viewer = (FASDocumentViewer) UserPath.follow(shadowOf(signed).getNextStartedActivity());
        UserPath.waitFor(() -> page(viewer) != null && page(viewer).hasFocus() && page(viewer).pageBitmap != null);

        // the sign tool's sheet; the signature screens hand back a magenta signature
        viewer.findViewById(R.id.sign_tool).performClick();
        UserPath.idle();
        assertTrue(viewer.getSupportFragmentManager().findFragmentByTag("signature") != null);
        Bitmap signature = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.MAGENTA);
        SignatureImageUtils.lastBitmap = signature;
        viewer.onActivityResult(FASDocumentViewer.REQUEST_PICK_SIGNATURE, Activity.RESULT_OK, null);
        UserPath.idle();
        page(viewer).resetFocus();
        // a text: with the text tool, a tap on the page opens a field there
        viewer.findViewById(R.id.toolbar_action_2).performClick();
        long now = SystemClock.uptimeMillis();
        page(viewer).handleTap(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 60, 0), false);
        UserPath.waitFor(() -> page(viewer).activeController != null);
        ((SuggestionTextView) page(viewer).activeController.target).setText("Jane Roe");
        UserPath.idle();
        page(viewer).resetFocus();
        // the date, in the first format offered
        viewer.findViewById(R.id.toolbar_action_5).performClick();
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
        assertEquals(4, page(viewer).getPage().elements.size());

        // saved under a typed name
        viewer.findViewById(R.id.view_pager_action_save).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_reName)).setText("");
        rename.findViewById(R.id.submit).performClick();
        assertEquals(viewer.getString(R.string.empty_file_name), ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.et_reName)).setText("lease signed");
        rename.findViewById(R.id.submit).performClick();
        File saved = new File(viewer.getExternalFilesDir(""), "lease signed.pdf");
        UserPath.waitFor(() -> shadowOf(viewer).getNextStartedActivity() != null);
        try (PDDocument document = PDDocument.load(saved)) {
            Bitmap shot = new PDFRenderer(document).renderImage(0);
            // the signature, the check mark, and the two texts above the page's black square
            assertTrue(count(shot, 1, 0, 1, 0) > 1000);
            int green = 0;
            for (int y = 0; y < shot.getHeight(); y++) {
                for (int x = 0; x < shot.getWidth(); x++) {
                    int c = shot.getPixel(x, y);
                    green += Color.green(c) > 100 && Color.red(c) < 80 && Color.blue(c) < 80 ? 1 : 0;
                }
            }
            assertTrue(green > 50);
            assertTrue(count(shot, 0, 0, 0, 480) > count(original(pdf), 0, 0, 0, 480) + 100);
        }
    }

    private static DocumentImageView page(FASDocumentViewer viewer) {
        if (viewer.viewPager == null || viewer.viewPager.getFocusedChild() == null) {
            return null;
        }
        android.view.ViewGroup focused = (android.view.ViewGroup) viewer.viewPager.getFocusedChild();
        return (DocumentImageView) focused.getChildAt(0);
    }

    private static Bitmap original(File pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFRenderer(document).renderImage(0);
        }
    }

    /** The pixels (of the rows above the given one, or all with 0) whose red, green and blue are each high (1) or low (0). */
    private static int count(Bitmap shot, int red, int green, int blue, int above) {
        int n = 0;
        for (int y = 0; y < (above > 0 ? above : shot.getHeight()); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                int c = shot.getPixel(x, y);
                if (Color.red(c) / 128 == red && Color.green(c) / 128 == green && Color.blue(c) / 128 == blue) {
                    n++;
                }
            }
        }
        return n;
    }
}
