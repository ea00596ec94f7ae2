package editorhost;

/**
 * Marks the viewer screen that the edit history enables and disables the save panel of (the same
 * screen as the PdfEditorHost that undo and redo reach).
 */
public interface RalvaLorHost extends editor.PdfEditorHost {
}
