package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;

import app.ads.AppUtils;
import app.scan.SignatureImageUtils;
import views.ViewFinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3, from the files tab: a saved signature (moved), a text, a date and a mark are placed on the page and
 * confirmed, the mark is taken back; a pen stroke, a highlight and a note are added; the saved document holds the
 * three pictures and the three annotations, and opened again from the files list the viewer shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the files list lays out the document below the app's folders.
@Config(shadows = NoPlatformPdfRenderer.class, qualifiers = "h1600dp")
public class FillAndSignJobTest {
    @After
    public void noSignatureLeftPending() {
        SignatureImageUtils.lastResultBitmap = null;
    }

    @Test
    public void signatureTextDateAndMarkArePlacedOneTakenBackAndTheRestSaved() throws Exception {
        // the manifest's startup provider starts WorkManager, which keeps the edits in the file when the user leaves
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dranoren.digitalsignaturemaker.androidx-startup");
        DashboardActivity dashboard = filesTabWithContractAndSignature();
        PDFViewActivity viewer = open(dashboard, "contract.pdf");
        File contract = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "contract.pdf");

        // the signature: placed by a tap, dragged 60 px right and down, confirmed
        assertTrue(viewer.pdfView.signatureField.pendingPlacement);
        tap(viewer, 100, 120);
        float left = viewer.pdfView.signatureField.bounds.left;
        float x = viewer.pdfView.signatureField.bounds.centerX();
        float y = viewer.pdfView.signatureField.bounds.centerY();
        touch(viewer, MotionEvent.ACTION_DOWN, x, y);
        touch(viewer, MotionEvent.ACTION_MOVE, x + 1, y + 1);
        touch(viewer, MotionEvent.ACTION_MOVE, x + 60, y + 60);
        touch(viewer, MotionEvent.ACTION_UP, x + 60, y + 60);
        assertEquals(left + 60, viewer.pdfView.signatureField.bounds.left, 1);
        confirm(viewer);

        // a typed text
        tool(viewer, R.id.text_option);
        tap(viewer, 80, 400);
        viewer.pdfView.signatureField.host.primaryEditText.setText("Jane Roe");
        UserPath.idle();
        confirm(viewer);

        // the date, in the first format offered: the confirm brought back the shown row of tools
        assertTrue(viewer.findViewById(R.id.tools_container).findViewById(R.id.label_option).isShown());
        tool(viewer, R.id.label_option);
        pickFirst(ShadowDialog.getLatestDialog());
        tap(viewer, 80, 600);
        assertEquals(AppUtils.DATE_FORMAT.format(new Date()), viewer.pdfView.signatureField.host.primaryEditText.getText().toString());
        confirm(viewer);

        // a mark from the stamp sheet, then taken back with the edit bar's undo
        tool(viewer, R.id.typed_sign_option);
        pickFirst(ShadowDialog.getLatestDialog());
        tap(viewer, 300, 800);
        confirm(viewer);
        assertEquals(4, images(new File(ViewFinder.getInProgressDirPath(viewer), "contract.pdf")));
        viewer.findViewById(R.id.share_option).performClick();
        UserPath.idle(1);

        // a pen stroke, and the highlighter drawn over "Page" of the page's "Page 1"
        tool(viewer, R.id.rect_panel);
        touch(viewer, MotionEvent.ACTION_DOWN, 210, 300);
        touch(viewer, MotionEvent.ACTION_MOVE, 250, 340);
        touch(viewer, MotionEvent.ACTION_UP, 300, 300);
        FillAndSignRulesTest.markText(viewer, R.id.highlight_panel);
        // a note: the pencil's tap asks for its text
        tool(viewer, R.id.pencil_panel);
        FillAndSignRulesTest.tap(viewer, 250, 200);
        Dialog noteSheet = ShadowDialog.getLatestDialog();
        ((EditText) noteSheet.findViewById(R.id.note_text_input)).setText("Check the date");
        noteSheet.findViewById(R.id.note_text_done).performClick();
        UserPath.idle();

        // done: the save dialog's save keeps the edits in the document
        viewer.findViewById(R.id.info_ok).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && images(contract) != 3; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }
        assertEquals(3, images(contract));
        try (PDDocument saved = PDDocument.load(contract)) {
            List<PDAnnotation> marks = saved.getPage(0).getAnnotations();
            assertEquals(PDAnnotationMarkup.SUB_TYPE_INK, marks.get(0).getSubtype());
            assertEquals(PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT, marks.get(1).getSubtype());
            assertTrue(marks.get(1).getRectangle().contains(110, 708));
            assertEquals("Check the date", marks.get(2).getContents());
        }

        // opened again from the files list, the viewer reads the three marks and draws them with the signature
        PDFViewActivity reopened = open(dashboard, "contract.pdf");
        assertEquals(3, reopened.pdfView.pdfFile.pdfiumCore.getAnnotCount(reopened.pdfView.pdfFile.pdfDocument, 0));
        Bitmap shot = Bitmap.createBitmap(reopened.pdfView.getWidth(), reopened.pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        reopened.pdfView.draw(new Canvas(shot));
        // the green signature, the highlight in the marker's yellow
        assertTrue(count(shot, 0, 1, 0) > 20);
        assertTrue(count(shot, 1, 1, 0) > 20);
        // a tap on the note shows its text
        FillAndSignRulesTest.tap(reopened, 255, 195);
        TextView comment = ShadowDialog.getLatestDialog().findViewById(R.id.comment_content_text);
        assertEquals("Check the date", comment.getText().toString());
    }

    /** The pixels whose red, green and blue are each high (1) or low (0) as given. */
    /** The files tab listing a one-page contract.pdf, with a saved signature waiting to be placed. */
    static DashboardActivity filesTabWithContractAndSignature() throws Exception {
        File contract = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "contract.pdf");
        Files.copy(TestPdfs.pages("contract.pdf", 1, null).toPath(), contract.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // the signature screens leave the saved signature here for the viewer
        Bitmap signature = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.GREEN);
        SignatureImageUtils.lastResultBitmap = signature;
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById(R.id.navigation_dashboard).performClick();
        return dashboard;
    }

    /** The named file tapped in the files list, loaded in the viewer. */
    static PDFViewActivity open(DashboardActivity dashboard, String name) throws Exception {
        ListRows.waitForRow(dashboard, name).performClick();
        PDFViewActivity viewer = (PDFViewActivity) UserPath.follow(shadowOf(dashboard).getNextStartedActivity());
        TestPdfs.waitForLoad(viewer);
        UserPath.idle(3);
        return viewer;
    }

    private static int count(Bitmap shot, int red, int green, int blue) {
        int n = 0;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                int c = shot.getPixel(x, y);
                if (Color.red(c) / 128 == red && Color.green(c) / 128 == green && Color.blue(c) / 128 == blue) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void tool(PDFViewActivity viewer, int option) {
        viewer.findViewById(R.id.tools_container).findViewById(option).performClick();
        UserPath.idle();
    }

    private static void tap(PDFViewActivity viewer, float x, float y) {
        long now = SystemClock.uptimeMillis();
        viewer.pdfView.touchListener.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        UserPath.idle();
        assertTrue(viewer.pdfView.signatureField.isVisible);
    }

    static void touch(PDFViewActivity viewer, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        viewer.pdfView.touchListener.onTouch(viewer.pdfView, MotionEvent.obtain(now, now, action, x, y, 0));
        UserPath.idle();
    }

    /** The edit bar's check. */
    static void confirm(PDFViewActivity viewer) {
        assertTrue(viewer.findViewById(R.id.bookmark_item).isShown());
        viewer.findViewById(R.id.bookmark_item).performClick();
        UserPath.idle(1);
    }

    /** Taps the first row of the sheet's list. */
    private static void pickFirst(Dialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.recycler_items_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        clickable(row.itemView).performClick();
        UserPath.idle();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The picture XObjects that the first page of the PDF draws. */
    static int images(File pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            PDResources resources = document.getPage(0).getResources();
            int images = 0;
            for (COSName name : resources.getXObjectNames()) {
                if (resources.getXObject(name) instanceof PDImageXObject) {
                    images++;
                }
            }
            return images;
        }
    }
}
