/*
 * Loads the PDF with pdfbox when create receives the file descriptor, then answers page count and
 * page sizes from that document's media boxes. create must run before any other call, since every
 * query reads the loaded document. Rendering only fills the target bitmap with white, so page
 * content is never drawn. ensurePdfDestroyed closes the document.
 */
package com.dranoren.digitalsignaturemaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of the platform PDF engine behind android.graphics.pdf.PdfRenderer (pdfium, native, which
 * Robolectric lacks): page count and page sizes come from pdfbox; a page renders as a white sheet.
 * Use with @Config(shadows = PdfProcessorShadow.class).
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class PdfProcessorShadow {
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, @ClassName("android.graphics.pdf.LoadParams") Object params) throws IOException {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        // Reads the whole file through the descriptor's stream into a pdfbox document that lives
        // until ensurePdfDestroyed.
        document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    /**
     * Takes a zero-based page index, as the renderer passes it.
     */
    private PDRectangle box(int index) {
        return document.getPage(index).getMediaBox();
    }

    @Implementation
    protected int getPageWidth(int index) {
        // The cast drops any fraction: a box 595.28 points wide reports 595.
        return (int) box(index).getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) box(index).getHeight();
    }

    /**
     * Needs no work, because pdfbox keeps every page of the loaded document.
     */
    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform,
                              @ClassName("android.graphics.pdf.RenderParams") Object params, boolean forPrinting) {
        // Clip, transform and parameters are ignored; the whole bitmap turns white.
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected boolean scaleForPrinting() {
        return false;
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        // The null check makes a repeated destroy do nothing.
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
