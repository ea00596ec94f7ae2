package app.documents.ui.handlers;

import app.events.EventListener;
import app.selection.FileSelectionListener;

import java.io.File;

/** Hands a file picked from a list's item menu on to the list's screen. */
public final class ItemLongClickHandler implements EventListener {
    public final FileSelectionListener owner;
    public final int kind;

    public ItemLongClickHandler(FileSelectionListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFileSelected(File file) {
        this.owner.open(file);
    }
}
