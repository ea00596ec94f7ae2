/*
 * Wraps a native PDF engine for an Android reader: opening and closing documents, page size and
 * rendering, outline, metadata, links, text search and annotation editing. Each call forwards to a
 * static method in JniPdfium, and the native handles it returns are kept on a PdfDocument: the
 * document handle in nativeDocPtr, page handles in pageCache and text-page handles in
 * textPageCache, all keyed by page index. Callers open a document with newDocument, load pages
 * with openPage before any page query, render or annotation edit, and load text pages with
 * loadTextPage before text queries; textFindStart does both loads on demand. Most native calls are
 * serialized on one static lock shared by every instance, and closeDocument releases page handles,
 * then the document, then its file descriptor.
 */
package com.garvatro.android.pdfreader.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.garvatro.android.pdfreader.pdfium.util.Size;

import pdfmodel.Bookmark;
import pdfmodel.DocumentMeta;
import pdfmodel.LinkEntry;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class PdfiumCore
{
    private static final String TAG = "PdfiumCore";
    
    /**
     * Static and public, so one monitor serializes native engine calls across every PdfiumCore
     * instance and any outside code that also synchronizes on it.
     */
    public static final Object lock = new Object();
    
    /**
     * Cached reflective handle to the descriptor field of FileDescriptor, looked up on the first
     * getFileDescriptorNumber call and reused afterwards.
     */
    public static Field descriptorField = null;

    /**
     * Screen density fixed at construction and passed to the native size and render calls, so
     * pixel results follow the device density.
     */
    public final int mCurrentDpi;

    static {
        // The libraries load one at a time in this order, with the JNI bridge last; the first
        // failure ends the block, so any library after it is never attempted.
        try {
            System.loadLibrary("c++");
            System.loadLibrary("c");
            System.loadLibrary("chrome_zlib");
            System.loadLibrary("icui18n.cr");
            System.loadLibrary("icuuc.cr");
            System.loadLibrary("pdfium.cr");
            System.loadLibrary("jniPdfium");
        } catch (UnsatisfiedLinkError ule) {
            // A load failure is only logged, so the class still initializes and the missing native
            // code surfaces later as an UnsatisfiedLinkError on the first native call.
            Log.e(TAG, "Native libraries failed to load - " + ule);
        }
    }

    public PdfiumCore(Context ctx)
    {
        // densityDpi is dots per inch, for example 480 on a screen three times the 160 dpi
        // baseline.
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
        Log.d(TAG, "Starting PdfiumAndroid 2.400");
    }

    /**
     * Reads the raw descriptor number through reflection on {@link FileDescriptor}.
     * @return the descriptor number, or -1 if it cannot be read
     */
    public static int getFileDescriptorNumber(ParcelFileDescriptor fd)
    {
        int detachedFd = -1;
        try
        {
            // The lookup runs only while the cache is empty, so the reflection cost is paid once
            // per process.
            if (descriptorField == null)
            {
                descriptorField = FileDescriptor.class.getDeclaredField("descriptor");
                // Lets the later getInt read the field whatever its declared access.
                descriptorField.setAccessible(true);
            }
            // A null fd is not caught and throws NullPointerException.
            detachedFd = descriptorField.getInt(fd.getFileDescriptor());
        }
        catch (NoSuchFieldException | IllegalAccessException e)
        {
            // A runtime whose FileDescriptor names the field otherwise gives the number through
            // the public call.
            detachedFd = fd.getFd();
        }
        // The reflective path and the getFd fallback both assign the number, so either one's
        // result is returned.
        return detachedFd;
    }

    //================= Open/Close Document ==========================//
    /**
     * Open a password protected document
     */
    public final PdfDocument newDocument(ParcelFileDescriptor fd, String password)
    {
        long docPtr;
        // The document object exists before the native open so it can take ownership of the
        // descriptor, which closeDocument closes later.
        PdfDocument doc = new PdfDocument();

        doc.pfd = fd;
        synchronized (lock)
        {
            // Only the raw descriptor number goes to native code; the returned handle is stored
            // without a check, so a caller sees whatever the native open produced.
            docPtr = nativeOpenDocument(getFileDescriptorNumber(fd), password);
            doc.nativeDocPtr = docPtr;
        }

        return doc;
    }

    /**
     * Loads a page from a previously opened document.
     */
    public final void openPage(PdfDocument doc, int pageIndex)
    {
        synchronized (lock)
        {
            // Calling again for the same index replaces the stored handle in pageCache with the
            // newly loaded one.
            long pagePtr = nativeLoadPage(doc.nativeDocPtr, pageIndex);
            doc.pageCache.put(pageIndex, pagePtr);
        }
    }

    /**
     * Close io resources associated with document
     */
    public final void closeDocument(PdfDocument doc)
    {
        synchronized (lock)
        {
            // Page handles are closed before the document handle they were loaded from.
            for (Integer index : doc.pageCache.keySet())
            {
                nativeClosePage(doc.pageCache.get(index));
            }
            doc.pageCache.clear();

            // Skipping a zero handle lets a document that was never opened, or is closed twice,
            // avoid passing 0 to native code.
            if (doc.nativeDocPtr != 0L)
            {
                nativeCloseDocument(doc.nativeDocPtr);
            }
            // Resetting to 0 makes a second closeDocument skip the native close.
            doc.nativeDocPtr = 0L;

            if (doc.pfd != null)
            {
                try
                {
                    // A failure to close the descriptor is ignored; the field is still cleared so
                    // a later call skips this step.
                    doc.pfd.close();
                }
                catch (IOException ignore) {}
                doc.pfd = null;
            }
        }
    }

    //================= Page Info ==========================//
    /**
     * Get total number of pages in document
     *
     * @return total pages of document
     */
    public final int getPageCount(PdfDocument doc)
    {
        synchronized (lock)
        {
            return nativeGetPageCount(doc.nativeDocPtr);
        }
    }

    /**
     * Get page width in PostScript point (1/72th of an inch)
     * Must call {@link #openPage} before this method
     *
     * @return width of page
     */
    public final int getPageWidthPoint(PdfDocument doc, int pageIndex)
    {
        // Returns 0 instead of throwing when the page is not in pageCache; for example, a Letter
        // page opened with openPage gives 612, that is 8.5 inches times 72.
        int width = 0;
        synchronized (lock)
        {
            Long pagePtr = doc.pageCache.get(pageIndex);
            if(pagePtr!=null)
                width = nativeGetPageWidthPoint(pagePtr);
        }
        return width;
    }

    /**
     * Get page height in PostScript point (1/72th of an inch)
     * Must call {@link #openPage} before this method
     *
     * @return height of page
     */
    public final int getPageHeightPoint(PdfDocument doc, int pageIndex)
    {
        int height = 0;
        synchronized (lock)
        {
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null)
            {
                height = nativeGetPageHeightPoint(pagePtr);
            }
        }
        return height;
    }

    /**
     * Get size of page in pixels
     */
    public final Size getPageSize(PdfDocument doc, int pageIndex)
    {
        synchronized (lock)
        {
            // Reads the size through the document handle and page index rather than pageCache, so
            // it does not depend on openPage having run.
            return nativeGetPageSizeByIndex(doc.nativeDocPtr, pageIndex, mCurrentDpi);
        }
    }


    //================= Page Rendering ==========================//

    /**
     * Render page fragment on {@link Bitmap}. <br/>
     * Page must be opened before rendering.
     * @param bitmap
     *            bitmap to render page content
     * @param startX
     *            left X coordinate where to begin drawing page
     * @param startY
     *            top Y coordinate where to begin drawing page
     * @param drawSizeX
     *            the amount of pixels to draw on X axis
     * @param drawSizeY
     *            the amount of pixels to draw on Y axis
     * @see #openPage(PdfDocument, int)
     */
    public final void renderPage(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                    int drawSizeX, int drawSizeY, boolean renderAnnot)
    {
        try {
            synchronized (lock)
            {
                // If the page was never opened, pageCache.get returns null and unboxing it to long
                // throws NullPointerException, caught below; the bitmap is then left untouched and
                // only a log line is written.
                nativeRenderPageBitmap(doc.pageCache.get(pageIndex), bitmap, mCurrentDpi,
                        startX, startY, drawSizeX, drawSizeY, renderAnnot);
            }
        } catch (NullPointerException e) {
            Log.e(TAG, "mContext may be null");
        } catch (Exception e) {
            // Any other exception from the native call is logged and swallowed, so callers get no
            // signal that rendering failed.
            Log.e(TAG, "Exception throw from native");
        }
    }

    //================= Bookmarks ==========================//
    public final ArrayList<Bookmark> getBookmarks(PdfDocument doc)
    {
        ArrayList<Bookmark> topLevel = new ArrayList<>();
        synchronized (lock)
        {
            // Null in place of a bookmark handle asks for the first entry with no parent; a null
            // answer leaves the returned list empty.
            Long first = nativeGetFirstChildBookmark(doc.nativeDocPtr, null);
            if(first != null) {
                appendBookmarks(topLevel, doc, first);
            }
        }
        return topLevel;
    }

    /**
     * Adds the bookmark, its children and its following siblings to the list.
     */
    public final void appendBookmarks(ArrayList<Bookmark> bookmarks, PdfDocument doc, long bookmarkPtr)
    {
        // Runs without taking the lock itself; getBookmarks holds it for the whole walk.
        Bookmark bookmark = new Bookmark();
        bookmark.title = nativeGetBookmarkTitle(bookmarkPtr);
        bookmark.pageIndex = nativeGetBookmarkDestIndex(doc.nativeDocPtr, bookmarkPtr);
        bookmarks.add(bookmark);

        // Children are appended into the new entry's own children list, so it relies on a new
        // Bookmark already holding a non-null list.
        Long child = nativeGetFirstChildBookmark(doc.nativeDocPtr, bookmarkPtr);
        if (child != null)
        {
            appendBookmarks(bookmark.children, doc, child);
        }

        // Siblings are also reached by recursion, so stack depth grows with both nesting and
        // sibling count: an outline of 1000 flat top-level entries nests about 1000 calls deep.
        Long sibling = nativeGetSiblingBookmark(doc.nativeDocPtr, bookmarkPtr);
        if (sibling != null)
        {
            appendBookmarks(bookmarks, doc, sibling);
        }
    }


    //================= Meta Data ==========================//
    public final DocumentMeta getDocumentMeta(PdfDocument doc)
    {
        synchronized (lock)
        {
            DocumentMeta meta = new DocumentMeta();
            // Keys are the standard entries of the PDF document information dictionary; each value
            // is whatever the native call returns for that key.
            meta.title = nativeGetDocumentMetaText(doc.nativeDocPtr, "Title");
            meta.author = nativeGetDocumentMetaText(doc.nativeDocPtr, "Author");
            meta.subject = nativeGetDocumentMetaText(doc.nativeDocPtr, "Subject");
            meta.keywords = nativeGetDocumentMetaText(doc.nativeDocPtr, "Keywords");
            meta.creator = nativeGetDocumentMetaText(doc.nativeDocPtr, "Creator");
            meta.producer = nativeGetDocumentMetaText(doc.nativeDocPtr, "Producer");
            meta.creationDate = nativeGetDocumentMetaText(doc.nativeDocPtr, "CreationDate");
            meta.modDate = nativeGetDocumentMetaText(doc.nativeDocPtr, "ModDate");
            return meta;
        }
    }


    //================= Page Links ==========================//
    public final ArrayList<LinkEntry> getPageLinks(PdfDocument doc, int pageIndex)
    {
        synchronized (lock)
        {
            ArrayList<LinkEntry> result = new ArrayList<>();
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null)
            {
                // Returns an empty list when the page is not opened, because only an opened page
                // has a handle to ask for links.
                long[] linkPagePtrs = nativeGetPageLinks(pagePtr);
                for (long linkPtr : linkPagePtrs)
                {
                    Integer index = nativeGetDestPageIndex(doc.nativeDocPtr, linkPtr);
                    String uri = nativeGetLinkURI(doc.nativeDocPtr, linkPtr);
                    RectF rect = nativeGetLinkRect(linkPtr);
                    // A link is kept only if it has a rectangle and at least one target; one with
                    // a rectangle but neither a page index nor a URI is dropped, and one with both
                    // keeps both.
                    if (rect != null && (index != null || uri != null))
                    {
                        LinkEntry link = new LinkEntry();
                        link.rect = rect;
                        link.pageIndex = index;
                        link.uri = uri;
                        result.add(link);
                    }
                }
            }
            return result;
        }
    }

    public final Point mapPageCoordsToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, double x, double y)
    {
        // Rotation is fixed at 0; an unopened page makes the Long unboxing throw
        // NullPointerException, which is not caught here.
        return nativePageCoordsToDevice(doc.pageCache.get(pageIndex), startX, startY, sizeX, sizeY, 0, x, y);
    }


    public final Point mapDeviceCoordsToPage(PdfDocument doc, int pageIndex, int currentXOffset, int currentYOffset,
                                       int documentWidth, int documentHeight, double x, double y)
    {
        // Checks the document, its page map and the page entry before the native call, so a
        // missing page never reaches the unboxing.
        if (doc != null && doc.pageCache != null && doc.pageCache.get(pageIndex) != null)
        {
            return nativeDeviceCoordsToPage(doc.pageCache.get(pageIndex), currentXOffset, currentYOffset, documentWidth, documentHeight, 0, x, y);
        }
        else
        {
            Log.e("----1010----", "1111");
            // Without a page handle the given offsets come back unchanged as the point.
            return new Point(currentXOffset, currentYOffset);
        }
    }

    public final long textCountChars(PdfDocument doc, int pageIndex)
    {
        long count = 0;
        try
        {
            // Uses textPageCache, so loadTextPage must have run; a missing entry throws on
            // unboxing, the trace is printed, and 0 is returned.
            count = nativeTextCountChars(doc.textPageCache.get(pageIndex));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return count;
    }

    public final String textGetText(PdfDocument doc, int pageIndex, int index, int count)
    {
        String text = "";
        try {
            // Any exception, including an unloaded text page, yields the empty string, so that
            // result cannot be told apart from a page with no text in the range.
            text = nativeTextGetText(doc.textPageCache.get(pageIndex), index, count);
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Plain edge holder filled by nativeCharGetRect for one character's box.
     */
    public static class RectangleF {
        public float left;
        public float top;
        public float right;
        public float bottom;
    }

    public final RectangleF getCharRect(int pageNo, int index, PdfDocument doc) {
        // No null check: an unloaded text page throws NullPointerException to the caller.
        return nativeCharGetRect(doc.textPageCache.get(pageNo), index);
    }

    public final long textCharIndex(PdfDocument doc, int pageIndex, int x, int y)
    {
        // Same precondition as getCharRect: the text page must be loaded, or the unboxing throws.
        return nativeTextCharIndex(doc.textPageCache.get(pageIndex), x, y);
    }

    // NATIVE METHODS
    private long nativeOpenDocument(int fd, String password) { return JniPdfium.nativeOpenDocument(fd, password); }
    /**
     * Each private native* method here forwards to the same-named static in JniPdfium with
     * identical arguments, so the public methods above stay the same whichever class holds the
     * native bindings.
     */
    private void nativeCloseDocument(long nativeDocPtr) { JniPdfium.nativeCloseDocument(nativeDocPtr); }
    private long nativeLoadPage(long nativeDocPtr, int pageIndex) { return JniPdfium.nativeLoadPage(nativeDocPtr, pageIndex); }
    private void nativeClosePage(long nativePagePtr) { JniPdfium.nativeClosePage(nativePagePtr); }

    private long nativeGetBookmarkDestIndex(long nativeDocPtr, long bookmarkPtr) { return JniPdfium.nativeGetBookmarkDestIndex(nativeDocPtr, bookmarkPtr); }
    private String nativeGetBookmarkTitle(long bookmarkPtr) { return JniPdfium.nativeGetBookmarkTitle(bookmarkPtr); }
    /**
     * Boxed Long lets null stand for "no parent" as input and "no bookmark" as output.
     */
    private Long nativeGetFirstChildBookmark(long nativeDocPtr, Long bookmarkPtr) { return JniPdfium.nativeGetFirstChildBookmark(nativeDocPtr, bookmarkPtr); }
    private Long nativeGetSiblingBookmark(long nativeDocPtr, long bookmarkPtr) { return JniPdfium.nativeGetSiblingBookmark(nativeDocPtr, bookmarkPtr); }

    private int nativeGetPageCount(long nativeDocPtr) { return JniPdfium.nativeGetPageCount(nativeDocPtr); }
    private int nativeGetPageWidthPoint(long nativePagePtr) { return JniPdfium.nativeGetPageWidthPoint(nativePagePtr); }
    private int nativeGetPageHeightPoint(long nativePagePtr) { return JniPdfium.nativeGetPageHeightPoint(nativePagePtr); }
    private Size nativeGetPageSizeByIndex(long pointer, int index, int dpi) { return JniPdfium.nativeGetPageSizeByIndex(pointer, index, dpi); }

    private void nativeRenderPageBitmap(long nativePagePtr, Bitmap bitmap, int dpi, int startX, int startY, int drawSizeX, int drawSizeY, boolean annot) { JniPdfium.nativeRenderPageBitmap(nativePagePtr, bitmap, dpi, startX, startY, drawSizeX, drawSizeY, annot); }

    private String nativeGetDocumentMetaText(long nativeDocPtr, String tag) { return JniPdfium.nativeGetDocumentMetaText(nativeDocPtr, tag); }

    /**
     * Boxed Integer so a link without an internal destination can come back as null, which
     * getPageLinks tests.
     */
    private Integer nativeGetDestPageIndex(long nativeDocPtr, long linkPtr) { return JniPdfium.nativeGetDestPageIndex(nativeDocPtr, linkPtr); }
    private String nativeGetLinkURI(long nativeDocPtr, long linkPtr) { return JniPdfium.nativeGetLinkURI(nativeDocPtr, linkPtr); }
    private RectF nativeGetLinkRect(long linkPtr) { return JniPdfium.nativeGetLinkRect(linkPtr); }
    private long[] nativeGetPageLinks(long pagePtr) { return JniPdfium.nativeGetPageLinks(pagePtr); }

    /**
     * Both coordinate mappers take a rotation argument; the public callers in this class pass 0.
     */
    private Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double x, double y) { return JniPdfium.nativePageCoordsToDevice(pagePtr, startX, startY, sizeX, sizeY, rotate, x, y); }
    private Point nativeDeviceCoordsToPage(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double x, double y) { return JniPdfium.nativeDeviceCoordsToPage(pagePtr, startX, startY, sizeX, sizeY, rotate, x, y); }


    private long nativeTextLoadPage(long nativePagePtr) { return JniPdfium.nativeTextLoadPage(nativePagePtr); }

    private long nativeTextFindStart(long textPagePtr, String findWhat, long flags, int startIndex) { return JniPdfium.nativeTextFindStart(textPagePtr, findWhat, flags, startIndex); }

    private void nativeTextFindClose(long searchHandlePtr) { JniPdfium.nativeTextFindClose(searchHandlePtr); }

    private int nativeTextGetSchResultIndex(long searchHandlePtr) { return JniPdfium.nativeTextGetSchResultIndex(searchHandlePtr); }

    private long nativeTextCountChars(long nativeTextPagePtr) { return JniPdfium.nativeTextCountChars(nativeTextPagePtr); }

    private String nativeTextGetText(long textPagePtr, int index, int count) { return JniPdfium.nativeTextGetText(textPagePtr, index, count); }

    private long nativeTextCharIndex(long textPagePtr, int x, int y) { return JniPdfium.nativeTextCharIndex(textPagePtr, x, y); }

    private boolean nativeTextFindNext(long searchHandlePtr) { return JniPdfium.nativeTextFindNext(searchHandlePtr); }

    private boolean nativeTextFindPrev(long searchHandlePtr) { return JniPdfium.nativeTextFindPrev(searchHandlePtr); }


    private int nativeTextGetSchCount(long searchHandlePtr) { return JniPdfium.nativeTextGetSchCount(searchHandlePtr); }

    private String nativeGetAnnotText(long annotPtr) { return JniPdfium.nativeGetAnnotText(annotPtr); }

    private int nativeGetAnnotType(long annotPtr) { return JniPdfium.nativeGetAnnotType(annotPtr); }

    private long nativeGetAnnotCount(long pagePtr) { return JniPdfium.nativeGetAnnotCount(pagePtr); }

    private long nativeGetAnnot(long pagePtr, int annotIndex) { return JniPdfium.nativeGetAnnot(pagePtr, annotIndex); }

    private String nativeGetAnnotName(long annotPtr) { return JniPdfium.nativeGetAnnotName(annotPtr); }

    private boolean nativeSetAnnotRect(long annotPtr, float x1, float y1, float x2, float y2) { return JniPdfium.nativeSetAnnotRect(annotPtr, x1, y1, x2, y2); }

    private RectF nativeGetAnnotRect(long data) { return JniPdfium.nativeGetAnnotRect(data); }

    private long nativeGetAnnotColor(long annotPtr) { return JniPdfium.nativeGetAnnotColor(annotPtr); }

    private void nativeSetAp(long annotPtr, String ap) { JniPdfium.nativeSetAp(annotPtr, ap); }

    private int nativeGetAnnotIndex(long annotPtr, long pagePtr) { return JniPdfium.nativeGetAnnotIndex(annotPtr, pagePtr); }

    private void nativeCloseAnnot(long annotData) { JniPdfium.nativeCloseAnnot(annotData); }

    private int nativeGetAnnotQuadPointsCount(long annotPtr) { return JniPdfium.nativeGetAnnotQuadPointsCount(annotPtr); }

    private long nativeCreateFreeDraw(long pagePtr, float x, float y, float strokeWidth, int red, int green, int blue, int alpha, String name, float scaleX, float scaleY) { return JniPdfium.nativeCreateFreeDraw(pagePtr, x, y, strokeWidth, red, green, blue, alpha, name, scaleX, scaleY); }

    private int nativeGetAnnotByName(long pagePtr, String name) { return JniPdfium.nativeGetAnnotByName(pagePtr, name); }

    private boolean nativeAppendAnnotQuadPoints(long annotPtr, float x1, float y1, float x2, float y2) { return JniPdfium.nativeAppendAnnotQuadPoints(annotPtr, x1, y1, x2, y2); }

    private long nativeGetFreeDrawAnnotColor(long annotPtr) { return JniPdfium.nativeGetFreeDrawAnnotColor(annotPtr); }

    private boolean nativeSetAnnotText(long annotPtr, String text) { return JniPdfium.nativeSetAnnotText(annotPtr, text); }

    private String nativeGetAnnotCreationTime(long annotPtr) { return JniPdfium.nativeGetAnnotCreationTime(annotPtr); }

    private boolean nativeSetAnnotCreationTime(long annotPtr, String creationTime) { return JniPdfium.nativeSetAnnotCreationTime(annotPtr, creationTime); }

    private String nativeGetAnnotCreator(long annotPtr) { return JniPdfium.nativeGetAnnotCreator(annotPtr); }

    private boolean nativeSetAnnotCreator(long annotPtr, String creator) { return JniPdfium.nativeSetAnnotCreator(annotPtr, creator); }

    /**
     * Unlike its neighbours this is declared native on PdfiumCore itself, so its implementation
     * must be registered for this class rather than JniPdfium.
     */
    private native String nativeGetAnnotAp(long annotPtr);

    private String nativeGetAnnotFreeDrawPath(long annotPtr) { return JniPdfium.nativeGetAnnotFreeDrawPath(annotPtr); }

    private int nativeGetAnnotFreeDrawWidth(long annotPtr) { return JniPdfium.nativeGetAnnotFreeDrawWidth(annotPtr); }

    private boolean nativeSetAnnotName(long annotPtr, String name) { return JniPdfium.nativeSetAnnotName(annotPtr, name); }

    private void nativeDeletePathByName(long pagePtr, String name) { JniPdfium.nativeDeletePathByName(pagePtr, name); }

    private void nativeSetPathName(long pathPtr, long nativeDocPtr, String name) { JniPdfium.nativeSetPathName(pathPtr, nativeDocPtr, name); }

    private boolean nativeCommitPageChanges(long pagePtr) { return JniPdfium.nativeCommitPageChanges(pagePtr); }

    private long nativeAddPath(long pagePtr, float x, float y, float strokeWidth, int red, int green, int blue, String name, float opacity) { return JniPdfium.nativeAddPath(pagePtr, x, y, strokeWidth, red, green, blue, name, opacity); }

    private long nativeCreateComment(long pagePtr, int subtype) { return JniPdfium.nativeCreateComment(pagePtr, subtype); }

    private boolean nativeSetAnnotQuadPoints(long annotPtr, int quadIndex, float x1, float y1, float x2, float y2) { return JniPdfium.nativeSetAnnotQuadPoints(annotPtr, quadIndex, x1, y1, x2, y2); }

    private boolean nativeSetAnnotColor(long annotPtr, int red, int green, int blue, int alpha) { return JniPdfium.nativeSetAnnotColor(annotPtr, red, green, blue, alpha); }

    private boolean nativeSaveDoc(long nativeDocPtr, String path) { return JniPdfium.nativeSaveDoc(nativeDocPtr, path); }

    private long nativeAddImage(long nativeDocPtr, int fd, long pagePtr, float x1, float y1, float x2, float y2, int mode, String name, int flags) { return JniPdfium.nativeAddImage(nativeDocPtr, fd, pagePtr, x1, y1, x2, y2, mode, name, flags); }

    private RectangleF nativeCharGetRect(long textPagePtr, int index) { return JniPdfium.nativeCharGetRect(textPagePtr, index); }

    private boolean nativeDeleteAnnot(int annotIndex, long pagePtr) { return JniPdfium.nativeDeleteAnnot(annotIndex, pagePtr); }


    public final long textFindStart(PdfDocument doc, int pageIndex, String text)
    {
        long result = 0;
        try {
            // The page and then its text page are loaded on demand, in that order, because a text
            // page is built from the page handle.
            if (!doc.pageCache.containsKey(pageIndex)) {
                this.openPage(doc, pageIndex);
            }
            if (!doc.textPageCache.containsKey(pageIndex)) {
                this.loadTextPage(doc, pageIndex);
            }
            // Flags 0 and start index 0 begin the search at the first character; any exception on
            // the way leaves the result at 0.
            result = nativeTextFindStart(doc.textPageCache.get(pageIndex), text, 0, 0);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Search handles are passed straight through without the lock; the returned handle from
     * textFindStart is what these take.
     */
    public final void textFindClose(long searchHandle)
    { nativeTextFindClose(searchHandle); }

    public final boolean textFindNext(long searchHandle)
    { return nativeTextFindNext(searchHandle); }

    public final boolean textFindPrev(long searchHandle)
    { return nativeTextFindPrev(searchHandle); }

    public final void loadTextPage(final PdfDocument doc, int pageIndex)
    {
        synchronized (lock)
        {
            // Requires openPage first: without a page entry the unboxing throws
            // NullPointerException, which propagates here but is caught inside textFindStart.
            long tempLong = nativeTextLoadPage(doc.pageCache.get(pageIndex));
            // A second load for the same index replaces the stored text-page handle.
            doc.textPageCache.put(pageIndex, tempLong);
        }
    }

    public final int getTextGetSchCount(long searchHandle)
    {
        return nativeTextGetSchCount(searchHandle);
    }

    public final int getTextGetSchResultIndex(long searchHandle)
    {
        return nativeTextGetSchResultIndex(searchHandle);
    }

    public final String getAnnotText(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotText(annotPtr);
        }
    }

    public final int getAnnotType(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotType(annotPtr);
        }
    }

    public final long getAnnotCount(PdfDocument doc, int pageIndex)
    {
        synchronized (lock)
        {
            // Returns 0 when the page is not opened, the same value as a page with no annotations.
            long result = 0l;
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                result = nativeGetAnnotCount(pagePtr);
            }
            return result;
        }
    }

    public final long getAnnot(int pageIndex, int annotIndex, PdfDocument doc)
    {
        synchronized (lock)
        {
            // Returns 0 instead of an annotation handle when the page is not opened.
            long result = 0l;
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                result = nativeGetAnnot(pagePtr, annotIndex);
            }
            return result;
        }
    }

    public final String getAnnotName(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotName(annotPtr);
        }
    }

    public final boolean setAnnotRect(long annotPtr, float x1, float y1, float x2, float y2)
    {
        synchronized (lock)
        {
            return nativeSetAnnotRect(annotPtr, x1, y1, x2, y2);
        }
    }

    public final RectF getAnnotRect(long annotPtr)
    {
        synchronized (lock)
        {
            // A null rectangle from native code is passed on to the caller as null.
            RectF obj =  nativeGetAnnotRect(annotPtr);
            if (obj == null) {
                return null;
            }
            return obj;
        }
    }

    /**
     * Free-draw annotations (type 15) keep their color separately.
     */
    public final long getAnnotColor(long annotPtr)
    {
        synchronized (lock)
        {
            long result = 0l;
            // getAnnotType takes the same lock again; Java monitors are reentrant, so the nested
            // synchronized block does not block the current thread.
            if(getAnnotType(annotPtr) != 15)
            {
                result = nativeGetAnnotColor(annotPtr);
            }
            else
            {
                result = nativeGetFreeDrawAnnotColor(annotPtr);
            }
            return result;
        }
    }

    public final void setAp(long annotPtr, String ap)
    {
        synchronized (lock)
        {
            nativeSetAp(annotPtr, ap);
        }
    }

    public final int getAnnotIndex(PdfDocument doc, long annotPtr, int pageIndex)
    {
        synchronized (lock)
        {
            Long pagePtr = doc.pageCache.get(pageIndex);
            // 0 is also returned for an unopened page, so by the value alone a caller cannot tell
            // that case from a real index of 0.
            int result = 0;
            if (pagePtr != null) {
                result = nativeGetAnnotIndex(annotPtr, pagePtr);
            }
            return result;
        }
    }

    /**
     * Releases a handle from getAnnot or a create call; unlike its neighbours it runs outside the
     * lock.
     */
    public final void closeAnnot(long annotPtr)
    { nativeCloseAnnot(annotPtr); }

    public final int getAnnotQuadPointsCount(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotQuadPointsCount(annotPtr);
        }
    }

    public final long addFreeDraw(PdfDocument doc, int pageIndex, float x, float y, float strokeWidth, int red, int green, int blue, int alpha, String name)
    {
        synchronized (lock)
        {
            long result = 0;
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                // Both scale factors are 1, so the given coordinates and stroke width reach native
                // code unscaled; 0 comes back when the page is not opened.
                result = nativeCreateFreeDraw(pagePtr, x, y, strokeWidth, red, green, blue, alpha, name, 1, 1);
            }
            return result;
        }
    }

    public final int getAnnotByName(PdfDocument doc, int pageIndex, String name)
    {
        synchronized (lock)
        {
            int result = 0;
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                // Same rule as getAnnotIndex: 0 for an unopened page shares its value with a real
                // result of 0.
                result = nativeGetAnnotByName(pagePtr, name);
            }
            return result;
        }
    }

    public final boolean appendAnnotQuadPoints(long annotPtr, float x1, float y1, float x2, float y2)
    {
        synchronized (lock)
        {
            return nativeAppendAnnotQuadPoints(annotPtr, x1, y1, x2, y2);
        }
    }

    public final boolean setAnnotText(long annotPtr, String text)
    {
        synchronized (lock)
        {
            return nativeSetAnnotText(annotPtr, text);
        }
    }

    public final String getAnnotCreationTime(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotCreationTime(annotPtr);
        }
    }

    public final boolean setAnnotCreationTime(long annotPtr, String creationTime)
    {
        synchronized (lock)
        {
            return nativeSetAnnotCreationTime(annotPtr, creationTime);
        }
    }

    public final String getAnnotCreator(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotCreator(annotPtr);
        }
    }

    public final boolean setAnnotCreator(long annotPtr, String creator)
    {
        synchronized (lock)
        {
            return nativeSetAnnotCreator(annotPtr, creator);
        }
    }

    public final String getAnnotAp(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotAp(annotPtr);
        }
    }

    public final String getAnnotFreeDrawPath(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotFreeDrawPath(annotPtr);
        }
    }

    public final int getAnnotFreeDrawWidth(long annotPtr)
    {
        synchronized (lock)
        {
            return nativeGetAnnotFreeDrawWidth(annotPtr);
        }
    }

    public final boolean setAnnotName(long annotPtr, String name)
    {
        synchronized (lock)
        {
            return nativeSetAnnotName(annotPtr, name);
        }
    }

    public final void deletePathByName(PdfDocument doc, int pageIndex, String name)
    {
        synchronized (lock)
        {
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                nativeDeletePathByName(pagePtr, name);
            }
        }
    }

    public final void setPathName(long pathPtr, PdfDocument doc, String name)
    {
        synchronized (lock)
        {
            // Uses the document handle, not a page handle, so no openPage is needed for this call.
            nativeSetPathName(pathPtr, doc.nativeDocPtr, name);
        }
    }

    public final boolean commitPageChanges(PdfDocument doc, int pageIndex)
    {
        synchronized (lock)
        {
            // Returns false both when the page is not opened and when the native commit reports
            // failure.
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                boolean result = false;
                result = nativeCommitPageChanges(pagePtr);
                return result;
            }
            return false;
        }
    }

    public final long addPath(PdfDocument doc, int pageIndex, float x, float y, float strokeWidth, int red, int green, int blue, String name, float opacity)
    {
        synchronized (lock)
        {
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                // This method reports an unopened page with -1, unlike the annotation creators
                // here, which use 0.
                long result = -1;
                result = nativeAddPath(pagePtr, x, y, strokeWidth, red, green, blue, name, opacity);
                return result;
            }
            return -1;
        }
    }

    public final long createComment(int pageIndex, int subtype, PdfDocument doc)
    {
        synchronized (lock)
        {
            // The subtype number is passed to native code unchanged; 0 means no page handle was
            // available.
            long result = 0l;
            Long pagePtr = doc.pageCache.get(pageIndex);
            if (pagePtr != null) {
                result = nativeCreateComment(pagePtr, subtype);
                return result;
            }
            return 0;
        }
    }

    /**
     * Sets the annotation color, always fully opaque.
     */
    public final boolean getAnnotColor(int red, int green, int blue, long annotPtr)
    {
        synchronized (lock)
        {
            // The handle comes last here but first in the native call, so the argument order
            // differs between the two.
            return nativeSetAnnotColor(annotPtr, red, green, blue, 255);
        }
    }

    public final boolean setAnnotQuadPoints(long annotPtr, float x1, float y1, float x2, float y2)
    {
        synchronized (lock)
        {
            // Always writes quad index 0, replacing the first quad; appendAnnotQuadPoints adds
            // further quads.
            return nativeSetAnnotQuadPoints(annotPtr,0,x1,y1,x2,y2);
        }
    }

    public final boolean saveDoc(PdfDocument doc, String path)
    {
        synchronized (lock)
        {
            // Saves through the document handle to the given path; the boolean is the native
            // result unchanged.
            return nativeSaveDoc(doc.nativeDocPtr, path);
        }
    }

    public final long addImage(PdfDocument doc, ParcelFileDescriptor fd, int pIndex, float x1, float y1, float x2, float y2, int mode, String name, int flags)
    {
        synchronized (lock)
        {
            Long pagePtr = doc.pageCache.get(pIndex);
            if (pagePtr != null) {
                // The array is sized by the number of cached pages but only slot 0 is written and
                // returned.
                long results[] = new long[doc.pageCache.size()];
                int slot = 0;
                // The image descriptor number is read the same way as in newDocument; the
                // ParcelFileDescriptor is not closed here and stays with the caller.
                results[slot] = nativeAddImage(doc.nativeDocPtr,getFileDescriptorNumber(fd), pagePtr,x1,y1,x2,y2,mode,name,flags);
                return results[slot];
            }
            // -1 signals that the target page was not opened.
            return -1;
        }
    }

    public final void deleteAnnot(int annotIndex, int pageIndex, PdfDocument doc)
    {
        synchronized (lock)
        {
            // No check on the page entry: an unopened page makes the Long unboxing throw
            // NullPointerException to the caller.
            nativeDeleteAnnot(annotIndex,doc.pageCache.get(pageIndex));
        }

    }
}
