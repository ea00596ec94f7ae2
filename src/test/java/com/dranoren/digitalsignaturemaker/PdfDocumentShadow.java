/*
 * Keeps each page's drawing as a bitmap instead of native PDF output. Calls must come in the order
 * startPage, then drawing on the returned page's canvas, then finishPage, for one page at a time.
 * finishPage moves the current bitmap and its info into two parallel lists, and getPages reports
 * only the finished pages. writeTo turns those bitmaps into a PDF with pdfbox.
 */
package com.dranoren.digitalsignaturemaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test shadow of android.graphics.pdf.PdfDocument (Skia's PDF backend, native, which Robolectric lacks):
 * each page's canvas draws into a white bitmap of the page's size (one pixel a point; real pixels under
 * @GraphicsMode(NATIVE)), and writeTo writes the pages through pdfbox, each bitmap filling its page.
 * Use with @Config(shadows = PdfDocumentShadow.class).
 */
@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    /**
     * Holds the info of each finished page, at the same index as its bitmap in pages.
     */
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * Set only between startPage and finishPage; a second startPage before a finish discards the
     * first page's bitmap.
     */
    private Bitmap current;

    /**
     * Left empty so that no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // One pixel per point: a 595 × 842 page gets a 595 × 842 bitmap.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        // Page's constructor is not public, so reflection builds the page around a canvas that
        // draws into the bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        infos.add(page.getInfo());
        pages.add(current);
        // Cleared so the bitmap belongs to the finished list alone.
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return infos;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // pdfbox on Android must be initialised with a context before it builds documents.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // Lossless encoding keeps the drawn pixels exact, so tests that read the
                    // output back see what was drawn.
                    content.drawImage(LosslessFactory.createFromImage(document, bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
    }
}
