package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;

import app.scan.SignatureImageUtils;
import views.ViewFinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: a saved signature is placed on a page, confirmed, and the document kept with it holds the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoPlatformPdfRenderer.class)
public class FillAndSignJobTest {
    @After
    public void noSignatureLeftPending() {
        SignatureImageUtils.lastResultBitmap = null;
    }

    @Test
    public void aSavedSignaturePlacedOnThePageIsWrittenIntoThePdf() throws Exception {
        File pdf = TestPdfs.pages("contract.pdf", 1, null);
        // the signature screens leave the saved signature here for the viewer
        Bitmap signature = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.RED);
        SignatureImageUtils.lastResultBitmap = signature;

        PDFViewActivity viewer = UserPath.open(PDFViewActivity.class,
                new Intent().putExtra("external_document_request_uri", Uri.fromFile(pdf)));
        TestPdfs.waitForLoad(viewer);
        UserPath.idle(3);
        assertTrue(viewer.pdfView.signatureField.pendingPlacement);

        // a tap on the page places it, the edit bar's check confirms it
        long now = SystemClock.uptimeMillis();
        viewer.pdfView.touchListener.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 120, 0));
        assertTrue(viewer.pdfView.signatureField.isVisible);
        viewer.findViewById(R.id.bookmark_item).performClick();
        UserPath.idle(1);

        File kept = new File(ViewFinder.getInProgressDirPath(viewer), "contract.pdf");
        try (PDDocument document = PDDocument.load(kept)) {
            PDResources resources = document.getPage(0).getResources();
            int images = 0;
            for (COSName name : resources.getXObjectNames()) {
                if (resources.getXObject(name) instanceof PDImageXObject) {
                    images++;
                }
            }
            assertEquals(1, images);
        }
    }
}
