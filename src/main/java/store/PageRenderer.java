package store;

import android.graphics.Bitmap;
import android.util.SizeF;

import java.util.ArrayList;

import app.pages.PageSet;

/**
 * An open document of the fill-and-sign screen: its pages, each with the elements placed on it,
 * and the observable that tells the viewer of edits. Subclasses read the page sizes and draw the
 * pages from the stored file.
 */
public abstract class PageRenderer {
    public final String fileId;
    public final ArrayList<PageSet> pages = new ArrayList<>();
    public PageObservable observable = new PageObservable();

    public PageRenderer(String fileId) {
        this.fileId = fileId;
    }

    public PageSet getPage(int index) {
        return pages.get(index);
    }

    /** The size of page index in PDF points. */
    public abstract SizeF getPageSize(int index);

    /** Draws page index scaled to fill the whole bitmap. */
    public abstract void renderPage(int index, Bitmap bitmap);

    public abstract void close();
}
