package app.annotation.edit;

import android.graphics.RectF;

import java.util.List;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import app.pdf.touch.PdfDocument2;
import render.RenderCompleteListener;

/**
 * Undoes AnnotationTask.saveAll's deletion of every note on the page: each note comes back with its
 * name, text, author and date (the lists are parallel, one entry per note), then the note list is
 * read again and the page redrawn. The notes' places were not kept, so pdfium places them.
 */
public final class RestoreCommentsAction implements RenderCompleteListener {
    public final AnnotationTask task;
    public final List<String> names;
    public final List<String> texts;
    public final List<String> creators;
    public final List<String> creationDates;
    public final int kind;

    public RestoreCommentsAction(AnnotationTask task, List<String> names, List<String> texts, List<String> creators,
                                 List<String> creationDates, int kind) {
        this.task = task;
        this.names = names;
        this.texts = texts;
        this.creators = creators;
        this.creationDates = creationDates;
        this.kind = kind;
    }

    @Override
    public void restoreBounds(RectF bounds) {
        PDFView view = (PDFView) task.view;
        PdfDocument2 document = view.pdfFile;
        int page = task.pageIndex;
        for (int i = 0; i < names.size(); i++) {
            long note = document.pdfiumCore.createComment(page, 1, document.pdfDocument);
            document.pdfiumCore.setAnnotText(note, texts.get(i));
            document.pdfiumCore.setAnnotCreator(note, creators.get(i));
            document.pdfiumCore.setAnnotCreationTime(note, creationDates.get(i));
            document.setAnnotationName(note, names.get(i));
            document.closeAnnotation(note);
        }
        task.refreshAnnotations();
        document.reloadPage(page);
        view.redrawArea(page, bounds);
    }
}
