package app.annotation.actions;

import android.graphics.RectF;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.annotation.edit.AnnotationTask;
import app.pdf.touch.PdfDocument2;
import render.RenderCompleteListener;

/**
 * Undoes a note that AnnotationTask added: the note named name goes off its page, the note list
 * is read again and the area is drawn anew.
 */
public final class ActionStack implements RenderCompleteListener {
    public final AnnotationTask task;
    public final String name;
    public final int kind;

    public ActionStack(AnnotationTask task, String name, int kind) {
        this.task = task;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void restoreBounds(RectF bounds) {
        PDFView view = (PDFView) task.view;
        PdfDocument2 document = view.pdfFile;
        int index = document.indexOfAnnot(task.pageIndex, name);
        if (index >= 0) {
            document.removeAnnotation(index, task.pageIndex);
        }
        task.refreshAnnotations();
        document.reloadPage(task.pageIndex);
        view.redrawArea(task.pageIndex, bounds);
    }
}
