/*
 * Keeps every open document, page, text page, search, bookmark or link, annotation and added
 * picture or path as a pdfbox object in one synchronized table under a rising long handle. A
 * caller must therefore open a document before loading its pages, and load a page before asking
 * for its text page, annotations or searches. Pictures and strokes are appended to the page as new
 * content streams and tracked by handle, so nativeDeletePathByName can later pull the stream, its
 * "q" stream and its XObject out again for each one with that name. Annotation setters drop the
 * appearance (/AP), and nativeCommitPageChanges rebuilds it for markup kinds only. An appearance
 * set through nativeSetAp is kept, because the commit rebuilds only a missing one. A handle leaves
 * the table only through a close or delete call, and closing a document does not drop the handles
 * of its pages.
 */
package com.garvatro.android.pdfreader.pdfium;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.garvatro.android.pdfreader.pdfium.util.Size;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSFloat;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the native jniPdfium library (PDFium) that PdfiumCore calls and that these machines
 * lack. It does the same work in Java over pdfbox-android: documents, pages, text pages, bookmarks,
 * links, annotations and searches are kept in a table and handed out as long handles, as the native code does.
 * Like the native code, it throws PdfPasswordException for a missing or wrong password and
 * IOException for a file that is no PDF.
 */
final class JniPdfium {
    private static final HashMap<Long, Object> handles = new HashMap<>();
    private static long nextHandle = 1;

    private JniPdfium() {
    }

    private static final class Doc {
        PDDocument document;
        PDFRenderer renderer;
    }

    private static final class Page {
        Doc doc;
        PDPage page;
        int index;
    }

    private static final class TextPage {
        Page page;
        final StringBuilder text = new StringBuilder();
        final List<PdfiumCore.RectangleF> boxes = new ArrayList<>();
    }

    private static final class Search {
        TextPage textPage;
        String what;
        int start;
        int current = -1;
    }

    /** A picture put on a page: its own content stream, the "q" stream put before the page's content with it, its XObject and name. */
    private static final class Added {
        Page page;
        COSBase stream;
        COSBase saveState;
        COSName xobject;
        String name;
    }

    private static final class Item {
        PDOutlineItem item;
        PDAnnotationLink link;
    }

    private static synchronized long put(Object o) {
        long h = nextHandle++;
        handles.put(h, o);
        return h;
    }

    private static synchronized Object get(long h) {
        return handles.get(h);
    }

    private static synchronized void remove(long h) {
        handles.remove(h);
    }

    /** Throws a checked exception without declaring it, as JNI code does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException raise(Throwable t) throws T {
        throw (T) t;
    }

    // ---- documents and pages

    static long nativeOpenDocument(int fd, String password) {
        try (InputStream in = new FileInputStream(new File("/proc/self/fd/" + fd))) {
            Doc doc = new Doc();
            doc.document = PDDocument.load(in, password == null ? "" : password);
            // pdfbox reads a cut file leniently (an empty page tree); PDFium refuses a document without pages
            if (doc.document.getNumberOfPages() == 0) {
                doc.document.close();
                throw new IOException("file not in PDF format or corrupted");
            }
            doc.renderer = new PDFRenderer(doc.document);
            return put(doc);
        } catch (InvalidPasswordException e) {
            throw JniPdfium.<RuntimeException>raise(new PdfPasswordException());
        } catch (IOException e) {
            throw JniPdfium.<RuntimeException>raise(new IOException("cannot create document: " + e.getMessage(), e));
        }
    }

    static void nativeCloseDocument(long docPtr) {
        Doc doc = (Doc) get(docPtr);
        remove(docPtr);
        if (doc != null) {
            try {
                doc.document.close();
            } catch (IOException ignore) {
            }
        }
    }

    static long nativeLoadPage(long docPtr, int pageIndex) {
        Doc doc = (Doc) get(docPtr);
        Page page = new Page();
        page.doc = doc;
        page.index = pageIndex;
        page.page = doc.document.getPage(pageIndex);
        return put(page);
    }

    static void nativeClosePage(long pagePtr) {
        remove(pagePtr);
    }

    static int nativeGetPageCount(long docPtr) {
        return ((Doc) get(docPtr)).document.getNumberOfPages();
    }

    /** Width and height in points as the page is shown, its rotation applied. */
    private static float[] pointSize(PDPage page) {
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return turned ? new float[]{box.getHeight(), box.getWidth()} : new float[]{box.getWidth(), box.getHeight()};
    }

    static int nativeGetPageWidthPoint(long pagePtr) {
        return (int) pointSize(((Page) get(pagePtr)).page)[0];
    }

    static int nativeGetPageHeightPoint(long pagePtr) {
        return (int) pointSize(((Page) get(pagePtr)).page)[1];
    }

    static Size nativeGetPageSizeByIndex(long docPtr, int index, int dpi) {
        float[] size = pointSize(((Doc) get(docPtr)).document.getPage(index));
        return new Size((int) (size[0] * dpi / 72f), (int) (size[1] * dpi / 72f));
    }

    /** Draws the page scaled to drawSizeX x drawSizeY with its top left at startX, startY. */
    static void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                       int drawSizeX, int drawSizeY, boolean annot) {
        // The annot argument is ignored here: pdfbox's renderImage draws the page's annotations
        // either way, while PDFium's FPDF_RenderPageBitmap draws them only when the FPDF_ANNOT
        // flag is passed. The page is also rendered into a separate image and then scaled onto the
        // target box, rather than drawn straight into the caller's bitmap as PDFium does.
        Page page = (Page) get(pagePtr);
        float[] size = pointSize(page.page);
        try {
            // renderPageToGraphics onto a caller's canvas paints the whole canvas black here; the
            // page's own image, drawn over the target box, is right
            Bitmap image = page.doc.renderer.renderImage(page.index, Math.max(drawSizeX / size[0], drawSizeY / size[1]));
            new Canvas(bitmap).drawBitmap(image, null, new RectF(startX, startY, startX + drawSizeX, startY + drawSizeY), new Paint(Paint.FILTER_BITMAP_FLAG));
            image.recycle();
        } catch (IOException e) {
            throw JniPdfium.<RuntimeException>raise(e);
        }
    }

    static String nativeGetDocumentMetaText(long docPtr, String tag) {
        String value = ((Doc) get(docPtr)).document.getDocumentInformation().getCOSObject().getString(COSName.getPDFName(tag));
        return value == null ? "" : value;
    }

    static boolean nativeSaveDoc(long docPtr, String path) {
        PDDocument document = ((Doc) get(docPtr)).document;
        try {
            document.setAllSecurityToBeRemoved(false);
            document.save(new File(path));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Puts the picture read from fd on the page: lower left corner x, y and width, height in page points, as the callers pass them. */
    static long nativeAddImage(long docPtr, int fd, long pagePtr, float x1, float y1, float x2, float y2,
                               int mode, String name, int flags) {
        Doc doc = (Doc) get(docPtr);
        Page page = (Page) get(pagePtr);
        Bitmap picture = BitmapFactory.decodeFile("/proc/self/fd/" + fd);
        if (picture == null) {
            return -1;
        }
        Added added = new Added();
        added.page = page;
        added.name = name;
        try (PDPageContentStream stream = new PDPageContentStream(doc.document, page.page, PDPageContentStream.AppendMode.APPEND, true, true)) {
            PDImageXObject image = LosslessFactory.createFromImage(doc.document, picture);
            stream.drawImage(image, x1, y1, x2, y2);
            for (COSName xobject : page.page.getResources().getXObjectNames()) {
                if (page.page.getResources().getCOSObject().getCOSDictionary(COSName.XOBJECT).getDictionaryObject(xobject) == image.getCOSObject()) {
                    added.xobject = xobject;
                }
            }
        } catch (IOException e) {
            return -1;
        }
        return track(added);
    }

    /** Keeps the content stream just appended to the page (and its "q" stream) with what was added. */
    private static long track(Added added) {
        COSBase contents = added.page.page.getCOSObject().getDictionaryObject(COSName.CONTENTS);
        if (contents instanceof COSArray) {
            COSArray streams = (COSArray) contents;
            added.saveState = streams.size() > 1 ? streams.get(0) : null;
            added.stream = streams.get(streams.size() - 1);
        } else {
            added.stream = contents;
        }
        return put(added);
    }

    /**
     * Strokes the marks "x,y,x,y:x,y,...:" (one stroke a part, y up) onto the page in the colour
     * color: the lowest point on y, the left edge at x, scale page points a mark unit and lines
     * strokeWidth points wide. Returns -1 when the scale is no number (a mark without height).
     */
    static long nativeAddPath(long pagePtr, float x, float y, float scale, int color, int strokeWidth,
                              int penStyle, String strokes, float boxScale) {
        Page page = (Page) get(pagePtr);
        if (strokes == null || Float.isNaN(scale) || Float.isInfinite(scale)) {
            return -1;
        }
        int lowest = Integer.MAX_VALUE;
        for (String stroke : strokes.split(":")) {
            String[] c = stroke.split(",");
            for (int i = 1; i < c.length; i += 2) {
                lowest = Math.min(lowest, Integer.parseInt(c[i].trim()));
            }
        }
        Added added = new Added();
        added.page = page;
        try (PDPageContentStream stream = new PDPageContentStream(page.doc.document, page.page, PDPageContentStream.AppendMode.APPEND, true, true)) {
            stream.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
            stream.setLineWidth(strokeWidth);
            stream.setLineCapStyle(1);
            stream.setLineJoinStyle(1);
            for (String stroke : strokes.split(":")) {
                String[] c = stroke.split(",");
                for (int i = 0; i + 1 < c.length; i += 2) {
                    float px = x + Integer.parseInt(c[i].trim()) * scale;
                    float py = y + (Integer.parseInt(c[i + 1].trim()) - lowest) * scale;
                    if (i == 0) {
                        stream.moveTo(px, py);
                    } else {
                        stream.lineTo(px, py);
                    }
                }
            }
            stream.stroke();
        } catch (IOException e) {
            return -1;
        }
        return track(added);
    }

    /** Takes every picture named name off the page: its content, its "q" stream and its XObject. */
    static void nativeDeletePathByName(long pagePtr, String name) {
        Page page = (Page) get(pagePtr);
        ArrayList<Long> named = new ArrayList<>();
        synchronized (JniPdfium.class) {
            for (java.util.Map.Entry<Long, Object> entry : handles.entrySet()) {
                if (entry.getValue() instanceof Added) {
                    Added added = (Added) entry.getValue();
                    if (added.page.doc == page.doc && added.page.index == page.index && name.equals(added.name)) {
                        named.add(entry.getKey());
                    }
                }
            }
        }
        COSDictionary pageDictionary = page.page.getCOSObject();
        for (long handle : named) {
            Added added = (Added) get(handle);
            COSBase contents = pageDictionary.getDictionaryObject(COSName.CONTENTS);
            if (contents instanceof COSArray) {
                ((COSArray) contents).remove(added.stream);
                if (added.saveState != null) {
                    ((COSArray) contents).remove(added.saveState);
                }
            } else if (contents == added.stream) {
                pageDictionary.removeItem(COSName.CONTENTS);
            }
            COSDictionary xobjects = page.page.getResources().getCOSObject().getCOSDictionary(COSName.XOBJECT);
            if (xobjects != null && added.xobject != null) {
                xobjects.removeItem(added.xobject);
            }
            remove(handle);
        }
    }

    /** Names the added path or picture, so that it can be found again by that name. */
    static void nativeSetPathName(long pathPtr, long docPtr, String name) {
        Object added = get(pathPtr);
        if (added instanceof Added) {
            ((Added) added).name = name;
        }
    }

    /**
     * The page's pictures and paths are written into its content as they are made; its markup
     * annotations that have no appearance yet (new, or changed since) get one here, so that they draw.
     */
    static boolean nativeCommitPageChanges(long pagePtr) {
        Page page = (Page) get(pagePtr);
        if (page == null) {
            return false;
        }
        COSArray annots = annots(page, false);
        for (int i = 0; annots != null && i < annots.size(); i++) {
            try {
                PDAnnotation annotation = PDAnnotation.createAnnotation(annots.getObject(i));
                if (annotation.getAppearance() == null && annotation instanceof PDAnnotationMarkup) {
                    annotation.constructAppearances(page.doc.document);
                }
            } catch (IOException ignore) {
            }
        }
        return true;
    }

    // ---- annotations

    /** Annotation kinds by PDFium's FPDF_ANNOT_ numbers. */
    private static final List<String> SUBTYPES = java.util.Arrays.asList("", "Text", "Link", "FreeText", "Line",
            "Square", "Circle", "Polygon", "PolyLine", "Highlight", "Underline", "Squiggly", "StrikeOut", "Stamp",
            "Caret", "Ink", "Popup", "FileAttachment", "Sound", "RichMedia", "Widget", "Screen", "PrinterMark",
            "TrapNet", "Watermark", "3D", "Redact");

    /** An annotation handed out: its page and its dictionary. */
    private static final class Annot {
        Page page;
        COSDictionary dictionary;
    }

    /** The page's /Annots array; made when make is set and the page has none. */
    private static COSArray annots(Page page, boolean make) {
        COSBase annots = page.page.getCOSObject().getDictionaryObject(COSName.ANNOTS);
        if (!(annots instanceof COSArray) && make) {
            annots = new COSArray();
            page.page.getCOSObject().setItem(COSName.ANNOTS, annots);
        }
        return annots instanceof COSArray ? (COSArray) annots : null;
    }

    private static Annot annot(long annotPtr) {
        return (Annot) get(annotPtr);
    }

    /** The annotation changed: its appearance is made again when the page is committed. */
    private static void changed(Annot annot) {
        annot.dictionary.removeItem(COSName.AP);
    }

    private static String string(long annotPtr, COSName key) {
        String value = annot(annotPtr).dictionary.getString(key);
        return value == null ? "" : value;
    }

    private static boolean setString(long annotPtr, COSName key, String value) {
        annot(annotPtr).dictionary.setString(key, value);
        return true;
    }

    static long nativeGetAnnotCount(long pagePtr) {
        COSArray annots = annots((Page) get(pagePtr), false);
        return annots == null ? 0 : annots.size();
    }

    static long nativeGetAnnot(long pagePtr, int annotIndex) {
        Page page = (Page) get(pagePtr);
        COSArray annots = annots(page, false);
        if (annots == null || annotIndex < 0 || annotIndex >= annots.size() || !(annots.getObject(annotIndex) instanceof COSDictionary)) {
            return 0;
        }
        Annot annot = new Annot();
        annot.page = page;
        annot.dictionary = (COSDictionary) annots.getObject(annotIndex);
        return put(annot);
    }

    static void nativeCloseAnnot(long annotPtr) {
        remove(annotPtr);
    }

    static int nativeGetAnnotType(long annotPtr) {
        return Math.max(0, SUBTYPES.indexOf(annot(annotPtr).dictionary.getNameAsString(COSName.SUBTYPE)));
    }

    /** A new annotation of the kind subtype (an FPDF_ANNOT_ number) at the end of the page's list. */
    static long nativeCreateComment(long pagePtr, int subtype) {
        Page page = (Page) get(pagePtr);
        Annot annot = new Annot();
        annot.page = page;
        annot.dictionary = new COSDictionary();
        annot.dictionary.setItem(COSName.TYPE, COSName.ANNOT);
        annot.dictionary.setName(COSName.SUBTYPE, SUBTYPES.get(subtype));
        annot.dictionary.setItem(COSName.P, page.page);
        annot.dictionary.setInt(COSName.F, 4);
        annot.dictionary.setItem(COSName.RECT, new PDRectangle(0, 0, 0, 0).getCOSArray());
        annots(page, true).add(annot.dictionary);
        return put(annot);
    }

    /** An ink annotation with one stroke through the page points "x,y,x,y,...", its colour and line width. */
    static long nativeCreateFreeDraw(long pagePtr, float x, float y, float strokeWidth, int red, int green, int blue,
                                     int alpha, String points, float scaleX, float scaleY) {
        long handle = nativeCreateComment(pagePtr, 15);
        Annot annot = annot(handle);
        String[] parts = points.split("[:,]");
        COSArray stroke = new COSArray();
        for (String part : parts) {
            if (!part.isEmpty()) {
                stroke.add(new COSFloat(Float.parseFloat(part)));
            }
        }
        COSArray inkList = new COSArray();
        inkList.add(stroke);
        annot.dictionary.setItem(COSName.INKLIST, inkList);
        COSDictionary border = new COSDictionary();
        border.setFloat(COSName.W, strokeWidth);
        annot.dictionary.setItem(COSName.BS, border);
        nativeSetAnnotColor(handle, red, green, blue, alpha);
        return handle;
    }

    /** The ink annotation's points as "x,y,x,y," in whole page points, its strokes parted by ':'. */
    static String nativeGetAnnotFreeDrawPath(long annotPtr) {
        COSBase inkList = annot(annotPtr).dictionary.getDictionaryObject(COSName.INKLIST);
        StringBuilder path = new StringBuilder();
        for (int s = 0; inkList instanceof COSArray && s < ((COSArray) inkList).size(); s++) {
            float[] stroke = ((COSArray) ((COSArray) inkList).getObject(s)).toFloatArray();
            for (float v : stroke) {
                path.append(Math.round(v)).append(',');
            }
            path.append(':');
        }
        return path.toString();
    }

    static int nativeGetAnnotFreeDrawWidth(long annotPtr) {
        COSBase border = annot(annotPtr).dictionary.getDictionaryObject(COSName.BS);
        return border instanceof COSDictionary ? (int) ((COSDictionary) border).getFloat(COSName.W, 1) : 1;
    }

    /** The colour packed as alpha, red, green and blue bytes from high to low. */
    static long nativeGetAnnotColor(long annotPtr) {
        COSDictionary dictionary = annot(annotPtr).dictionary;
        COSBase c = dictionary.getDictionaryObject(COSName.C);
        float[] rgb = c instanceof COSArray && ((COSArray) c).size() == 3 ? ((COSArray) c).toFloatArray() : new float[]{0, 0, 0};
        long alpha = Math.round(dictionary.getFloat(COSName.CA, 1) * 255);
        return alpha << 24 | (long) Math.round(rgb[0] * 255) << 16 | (long) Math.round(rgb[1] * 255) << 8 | Math.round(rgb[2] * 255);
    }

    static long nativeGetFreeDrawAnnotColor(long annotPtr) {
        return nativeGetAnnotColor(annotPtr);
    }

    static boolean nativeSetAnnotColor(long annotPtr, int red, int green, int blue, int alpha) {
        Annot annot = annot(annotPtr);
        COSArray c = new COSArray();
        c.add(new COSFloat(red / 255f));
        c.add(new COSFloat(green / 255f));
        c.add(new COSFloat(blue / 255f));
        annot.dictionary.setItem(COSName.C, c);
        annot.dictionary.setFloat(COSName.CA, alpha / 255f);
        changed(annot);
        return true;
    }

    /** Sets the box from two corners in page points, in either order. */
    static boolean nativeSetAnnotRect(long annotPtr, float x1, float y1, float x2, float y2) {
        Annot annot = annot(annotPtr);
        PDRectangle rect = new PDRectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        annot.dictionary.setItem(COSName.RECT, rect.getCOSArray());
        changed(annot);
        return true;
    }

    /** The box in page points, as left, top, right, bottom with top above bottom. */
    static RectF nativeGetAnnotRect(long annotPtr) {
        COSBase r = annot(annotPtr).dictionary.getDictionaryObject(COSName.RECT);
        if (!(r instanceof COSArray)) {
            return null;
        }
        PDRectangle rect = new PDRectangle((COSArray) r);
        return new RectF(rect.getLowerLeftX(), rect.getUpperRightY(), rect.getUpperRightX(), rect.getLowerLeftY());
    }

    static int nativeGetAnnotQuadPointsCount(long annotPtr) {
        COSBase quads = annot(annotPtr).dictionary.getDictionaryObject(COSName.QUADPOINTS);
        return quads instanceof COSArray ? ((COSArray) quads).size() / 8 : 0;
    }

    /** Adds the quad of the box left x1, top y1, right x2, bottom y2: upper left, upper right, lower left, lower right. */
    static boolean nativeAppendAnnotQuadPoints(long annotPtr, float x1, float y1, float x2, float y2) {
        return nativeSetAnnotQuadPoints(annotPtr, nativeGetAnnotQuadPointsCount(annotPtr), x1, y1, x2, y2);
    }

    static boolean nativeSetAnnotQuadPoints(long annotPtr, int quadIndex, float x1, float y1, float x2, float y2) {
        Annot annot = annot(annotPtr);
        COSBase old = annot.dictionary.getDictionaryObject(COSName.QUADPOINTS);
        COSArray quads = old instanceof COSArray ? (COSArray) old : new COSArray();
        float[] quad = {x1, y1, x2, y1, x1, y2, x2, y2};
        for (int i = 0; i < 8; i++) {
            if (quadIndex * 8 + i < quads.size()) {
                quads.set(quadIndex * 8 + i, new COSFloat(quad[i]));
            } else {
                quads.add(new COSFloat(quad[i]));
            }
        }
        annot.dictionary.setItem(COSName.QUADPOINTS, quads);
        changed(annot);
        return true;
    }

    /** The appearance drawn from the content ap (page points; "/GS gs" names its graphics state). */
    static void nativeSetAp(long annotPtr, String ap) {
        Annot annot = annot(annotPtr);
        PDAppearanceStream stream = new PDAppearanceStream(annot.page.doc.document);
        COSBase r = annot.dictionary.getDictionaryObject(COSName.RECT);
        stream.setBBox(r instanceof COSArray ? new PDRectangle((COSArray) r) : new PDRectangle());
        PDResources resources = new PDResources();
        PDExtendedGraphicsState state = new PDExtendedGraphicsState();
        state.setStrokingAlphaConstant(annot.dictionary.getFloat(COSName.CA, 1));
        resources.put(COSName.getPDFName("GS"), state);
        stream.setResources(resources);
        try (java.io.OutputStream out = stream.getCOSObject().createOutputStream()) {
            out.write(ap.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        } catch (IOException e) {
            return;
        }
        PDAppearanceDictionary appearance = new PDAppearanceDictionary();
        appearance.setNormalAppearance(stream);
        annot.dictionary.setItem(COSName.AP, appearance.getCOSObject());
    }

    /** The text, ending in a NUL as PDFium's UTF-16 strings do. */
    static String nativeGetAnnotText(long annotPtr) {
        return string(annotPtr, COSName.CONTENTS) + '\0';
    }

    static boolean nativeSetAnnotText(long annotPtr, String text) {
        return setString(annotPtr, COSName.CONTENTS, text);
    }

    static String nativeGetAnnotCreator(long annotPtr) {
        return string(annotPtr, COSName.T);
    }

    static boolean nativeSetAnnotCreator(long annotPtr, String creator) {
        return setString(annotPtr, COSName.T, creator);
    }

    static String nativeGetAnnotCreationTime(long annotPtr) {
        return string(annotPtr, COSName.CREATION_DATE);
    }

    static boolean nativeSetAnnotCreationTime(long annotPtr, String creationTime) {
        return setString(annotPtr, COSName.CREATION_DATE, creationTime);
    }

    static String nativeGetAnnotName(long annotPtr) {
        return string(annotPtr, COSName.NM);
    }

    static boolean nativeSetAnnotName(long annotPtr, String name) {
        return setString(annotPtr, COSName.NM, name);
    }

    /** The index of the annotation named name on the page, or -1. */
    static int nativeGetAnnotByName(long pagePtr, String name) {
        COSArray annots = annots((Page) get(pagePtr), false);
        for (int i = 0; annots != null && i < annots.size(); i++) {
            if (annots.getObject(i) instanceof COSDictionary && name.equals(((COSDictionary) annots.getObject(i)).getString(COSName.NM))) {
                return i;
            }
        }
        return -1;
    }

    static int nativeGetAnnotIndex(long annotPtr, long pagePtr) {
        COSArray annots = annots((Page) get(pagePtr), false);
        for (int i = 0; annots != null && i < annots.size(); i++) {
            if (annots.getObject(i) == annot(annotPtr).dictionary) {
                return i;
            }
        }
        return -1;
    }

    /** Takes the page's annotation at annotIndex off it; another index changes nothing. */
    static boolean nativeDeleteAnnot(int annotIndex, long pagePtr) {
        COSArray annots = annots((Page) get(pagePtr), false);
        if (annots == null || annotIndex < 0 || annotIndex >= annots.size()) {
            return false;
        }
        annots.remove(annotIndex);
        return true;
    }

    // ---- bookmarks

    static Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) {
        PDOutlineItem first;
        if (bookmarkPtr == null) {
            PDDocumentOutline outline = ((Doc) get(docPtr)).document.getDocumentCatalog().getDocumentOutline();
            first = outline == null ? null : outline.getFirstChild();
        } else {
            first = ((Item) get(bookmarkPtr)).item.getFirstChild();
        }
        return first == null ? null : item(first, null);
    }

    static Long nativeGetSiblingBookmark(long docPtr, long bookmarkPtr) {
        PDOutlineItem next = ((Item) get(bookmarkPtr)).item.getNextSibling();
        return next == null ? null : item(next, null);
    }

    private static long item(PDOutlineItem outlineItem, PDAnnotationLink link) {
        Item item = new Item();
        item.item = outlineItem;
        item.link = link;
        return put(item);
    }

    static String nativeGetBookmarkTitle(long bookmarkPtr) {
        return ((Item) get(bookmarkPtr)).item.getTitle();
    }

    static long nativeGetBookmarkDestIndex(long docPtr, long bookmarkPtr) {
        PDOutlineItem item = ((Item) get(bookmarkPtr)).item;
        try {
            Integer index = pageOf((Doc) get(docPtr), item.getDestination(), item.getAction());
            return index == null ? -1 : index;
        } catch (IOException e) {
            return -1;
        }
    }

    private static Integer pageOf(Doc doc, PDDestination destination, PDAction action) throws IOException {
        if (destination == null && action instanceof PDActionGoTo) {
            destination = ((PDActionGoTo) action).getDestination();
        }
        if (!(destination instanceof PDPageDestination)) {
            return null;
        }
        PDPageDestination pageDestination = (PDPageDestination) destination;
        if (pageDestination.getPage() != null) {
            int index = doc.document.getPages().indexOf(pageDestination.getPage());
            return index < 0 ? null : index;
        }
        int number = pageDestination.getPageNumber();
        return number < 0 ? null : number;
    }

    // ---- links

    static long[] nativeGetPageLinks(long pagePtr) {
        Page page = (Page) get(pagePtr);
        ArrayList<Long> links = new ArrayList<>();
        try {
            for (PDAnnotation annotation : page.page.getAnnotations()) {
                if (annotation instanceof PDAnnotationLink) {
                    links.add(item(null, (PDAnnotationLink) annotation));
                }
            }
        } catch (IOException ignore) {
        }
        long[] result = new long[links.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = links.get(i);
        }
        return result;
    }

    static Integer nativeGetDestPageIndex(long docPtr, long linkPtr) {
        PDAnnotationLink link = ((Item) get(linkPtr)).link;
        try {
            return pageOf((Doc) get(docPtr), link.getDestination(), link.getAction());
        } catch (IOException e) {
            return null;
        }
    }

    static String nativeGetLinkURI(long docPtr, long linkPtr) {
        PDAction action = ((Item) get(linkPtr)).link.getAction();
        return action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
    }

    /** The link's box in page points, as left, top, right, bottom with top above bottom. */
    static RectF nativeGetLinkRect(long linkPtr) {
        PDRectangle r = ((Item) get(linkPtr)).link.getRectangle();
        return r == null ? null : new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
    }

    // ---- coordinates (rotation 0)

    static Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double x, double y) {
        // The rotate argument is ignored and rotation 0 is always assumed, unlike PDFium's
        // FPDF_PageToDevice, which applies the rotation it is given. Example: a 612 x 792 point
        // page drawn into a 1224 x 1584 box at 0, 0 maps the page point 100, 692 to the device
        // point 200, 200, since y is flipped (792 - 692 = 100, times 2).
        float[] size = pointSize(((Page) get(pagePtr)).page);
        return new Point((int) (startX + x * sizeX / size[0]), (int) (startY + (size[1] - y) * sizeY / size[1]));
    }

    static Point nativeDeviceCoordsToPage(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double x, double y) {
        // As above, rotate is ignored, unlike PDFium's FPDF_DeviceToPage. The mapping is the
        // inverse of nativePageCoordsToDevice, and the result is truncated to whole points.
        float[] size = pointSize(((Page) get(pagePtr)).page);
        return new Point((int) ((x - startX) * size[0] / sizeX), (int) (size[1] - (y - startY) * size[1] / sizeY));
    }

    // ---- text

    static long nativeTextLoadPage(long pagePtr) {
        final Page page = (Page) get(pagePtr);
        final TextPage textPage = new TextPage();
        textPage.page = page;
        final float height = pointSize(page.page)[1];
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                private PdfiumCore.RectangleF last = new PdfiumCore.RectangleF();

                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    for (TextPosition p : positions) {
                        PdfiumCore.RectangleF box = new PdfiumCore.RectangleF();
                        box.left = p.getXDirAdj();
                        box.right = p.getXDirAdj() + p.getWidthDirAdj();
                        box.bottom = height - p.getYDirAdj();
                        box.top = box.bottom + p.getHeightDir();
                        String unicode = p.getUnicode();
                        for (int i = 0; i < unicode.length(); i++) {
                            textPage.text.append(unicode.charAt(i));
                            textPage.boxes.add(box);
                        }
                        last = box;
                    }
                }

                @Override
                protected void writeWordSeparator() {
                    separator(' ');
                }

                @Override
                protected void writeLineSeparator() {
                    separator('\n');
                }

                private void separator(char c) {
                    textPage.text.append(c);
                    textPage.boxes.add(last);
                }
            };
            stripper.setSortByPosition(true);
            stripper.setStartPage(page.index + 1);
            stripper.setEndPage(page.index + 1);
            stripper.getText(page.doc.document);
        } catch (IOException ignore) {
        }
        return put(textPage);
    }

    static long nativeTextCountChars(long textPagePtr) {
        return ((TextPage) get(textPagePtr)).text.length();
    }

    static String nativeTextGetText(long textPagePtr, int index, int count) {
        StringBuilder text = ((TextPage) get(textPagePtr)).text;
        int from = Math.max(0, Math.min(index, text.length()));
        return text.substring(from, Math.min(text.length(), from + Math.max(0, count)));
    }

    static PdfiumCore.RectangleF nativeCharGetRect(long textPagePtr, int index) {
        List<PdfiumCore.RectangleF> boxes = ((TextPage) get(textPagePtr)).boxes;
        return index >= 0 && index < boxes.size() ? boxes.get(index) : null;
    }

    /** Index of the character whose box holds the page point, else of the nearest within 5 points, else -1. */
    static long nativeTextCharIndex(long textPagePtr, int x, int y) {
        List<PdfiumCore.RectangleF> boxes = ((TextPage) get(textPagePtr)).boxes;
        int best = -1;
        double bestDistance = 5;
        for (int i = 0; i < boxes.size(); i++) {
            PdfiumCore.RectangleF b = boxes.get(i);
            double dx = x < b.left ? b.left - x : Math.max(0, x - b.right);
            double dy = y < b.bottom ? b.bottom - y : Math.max(0, y - b.top);
            double distance = Math.hypot(dx, dy);
            if (distance < bestDistance || (distance == 0 && best < 0)) {
                best = i;
                bestDistance = distance;
                if (distance == 0) {
                    break;
                }
            }
        }
        return best;
    }

    static long nativeTextFindStart(long textPagePtr, String findWhat, long flags, int startIndex) {
        // The flags argument is ignored, so matching is always case-insensitive and never limited
        // to whole words. PDFium's FPDFText_FindStart, by contrast, honours FPDF_MATCHCASE and
        // FPDF_MATCHWHOLEWORD.
        Search search = new Search();
        search.textPage = (TextPage) get(textPagePtr);
        search.what = findWhat.toLowerCase(Locale.ROOT);
        search.start = startIndex;
        return put(search);
    }

    static boolean nativeTextFindNext(long searchPtr) {
        Search search = (Search) get(searchPtr);
        String text = search.textPage.text.toString().toLowerCase(Locale.ROOT);
        int found = text.indexOf(search.what, search.current < 0 ? search.start : search.current + 1);
        if (found < 0 || search.what.isEmpty()) {
            return false;
        }
        search.current = found;
        return true;
    }

    static boolean nativeTextFindPrev(long searchPtr) {
        Search search = (Search) get(searchPtr);
        if (search.current <= 0) {
            return false;
        }
        String text = search.textPage.text.toString().toLowerCase(Locale.ROOT);
        int found = text.lastIndexOf(search.what, search.current - 1);
        if (found < 0) {
            return false;
        }
        search.current = found;
        return true;
    }

    static int nativeTextGetSchResultIndex(long searchPtr) {
        return ((Search) get(searchPtr)).current;
    }

    static int nativeTextGetSchCount(long searchPtr) {
        Search search = (Search) get(searchPtr);
        return search.current < 0 ? 0 : search.what.length();
    }

    static void nativeTextFindClose(long searchPtr) {
        remove(searchPtr);
    }
}
