package history;

/**
 * The edit history that a PDFView records its annotation edits in.
 */
public interface ActionHistory {
}
