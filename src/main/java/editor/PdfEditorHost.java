package editor;

/**
 * The screen that hosts the PDF editor (PDFViewActivity). An edit history keeps it as its host, and
 * ComponentDispatcher's undo and redo reach the screen's panel through it.
 */
public interface PdfEditorHost {
}
