package app.ui.listeners;

import android.graphics.RectF;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.annotation.edit.AnnotationTask;
import app.pdf.render.PageTile;
import app.pdf.touch.PdfDocument2;
import app.refresh.RefreshCallback;
import render.RenderCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Undoes the deletion of a note: the note comes back on its page with its name, text, author,
 * date and place, and the note list is read again. Made with no note, it is a PDFView's store of
 * rendered page tiles instead (cache and add), and it carries the comment menu's refresh
 * callback that app.handlers.TypedDelegate reads.
 */
public final class ZipLayoutViews implements RenderCompleteListener {
    public final AnnotationTask task;
    public final String name;
    public final String text;
    public final String creator;
    public final String creationDate;
    public final RectF rect;
    /** The cached page tiles (at most 8, app.tasks.BackgroundTask kind 6); lock on it. */
    public final List cache = new ArrayList();
    /** The page tiles that are not cached. */
    public final List tiles = new ArrayList();
    /** What the comment menu's items are handed to; null when none is set. */
    public RefreshCallback refresh;

    /** A store of page tiles, with no note to restore. */
    public ZipLayoutViews() {
        this(null, null, null, null, null, null);
    }

    public ZipLayoutViews(AnnotationTask task, String name, String text, String creator, String creationDate, RectF rect) {
        this.task = task;
        this.name = name;
        this.text = text;
        this.creator = creator;
        this.creationDate = creationDate;
        this.rect = rect;
    }

    /** Keeps a tile that is not cached. */
    public void add(PageTile tile) {
        synchronized (tiles) {
            tiles.add(tile);
        }
    }

    @Override
    public void restoreBounds(RectF bounds) {
        PDFView view = (PDFView) task.view;
        PdfDocument2 document = view.pdfFile;
        int page = task.pageIndex;
        long note = document.pdfiumCore.createComment(page, 1, document.pdfDocument);
        document.setAnnotationRect(note, rect.left, rect.top, rect.right, rect.bottom);
        document.pdfiumCore.setAnnotText(note, text);
        document.pdfiumCore.setAnnotCreator(note, creator);
        document.pdfiumCore.setAnnotCreationTime(note, creationDate);
        document.setAnnotationName(note, name);
        document.closeAnnotation(note);
        task.refreshAnnotations();
        document.reloadPage(page);
        view.redrawArea(page, bounds);
    }
}
