package app.ui.listeners;

import android.graphics.RectF;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.annotation.edit.AnnotationTask;
import app.pdf.touch.PdfDocument2;
import render.RenderCompleteListener;

/**
 * Undoes the deletion of a note: the note comes back on its page with its name, text, author,
 * date and place, and the note list is read again.
 */
public final class ZipLayoutViews implements RenderCompleteListener {
    public final AnnotationTask task;
    public final String name;
    public final String text;
    public final String creator;
    public final String creationDate;
    public final RectF rect;

    public ZipLayoutViews(AnnotationTask task, String name, String text, String creator, String creationDate, RectF rect) {
        this.task = task;
        this.name = name;
        this.text = text;
        this.creator = creator;
        this.creationDate = creationDate;
        this.rect = rect;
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
