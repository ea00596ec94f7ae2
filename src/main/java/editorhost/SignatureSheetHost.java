package editorhost;

/**
 * The screen that places a chosen signature, stamp or date on the page (the configurator's
 * signatureListener; the date-format list hands the picked format on to it).
 */
public interface SignatureSheetHost {
    /** Arms the date/stamp tool: the next tap on a page places it there. */
    void insertStamp();
}
