package history;

/**
 * The edit history that a PDFView records its annotation edits in.
 */
public interface ActionHistory {
    /** Writes the document with its edits where the history keeps them. */
    void commit();

    /** Forgets every edit. */
    void clear();
}
