package history;

import android.app.Activity;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.util.Stack;

/**
 * The edit history of the document open in the viewer: the undo and redo stacks, how many edits
 * are pending, and where the document came from and where its changes are kept.
 */
public class PageState implements ActionHistory {
    public final int kind;
    /** The viewer screen whose save panel follows the pending edits. */
    public Object host;
    public PDFView pdfView;
    public Activity activity;
    public int position;
    public boolean modified;
    public Stack undoStack = new Stack();
    public Stack redoStack = new Stack();
    public int count;
    public String originalPath;
    public String savePath;
    public String changesPath;

    public PageState(int kind) {
        this.kind = kind;
    }

    /** Whether edits are pending. */
    public final boolean isActive() {
        return count > 0;
    }

    public final boolean hasNoChanges() {
        return undoStack.isEmpty();
    }

    /** Writes the document with its edits to the changes file, when there is one. */
    public final void commit() {
        modified = true;
        if (pdfView != null && changesPath != null) {
            pdfView.saveTo(changesPath);
        }
    }

    /** Records a new edit: it can be undone, and what was undone before can no longer be redone; the document with it is kept. */
    public final void addAction(EditAction action) {
        redoStack.clear();
        pushUndo(action);
        commit();
    }

    /** Puts an edit (new or redone) on the undo stack. */
    public final void pushUndo(EditAction action) {
        undoStack.push(action);
        count++;
        modified = true;
    }

    /** Forgets every edit. */
    public final void clear() {
        undoStack.clear();
        redoStack.clear();
        count = 0;
        modified = false;
    }
}
