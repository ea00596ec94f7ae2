package editorhost;

/**
 * The screen that places a chosen signature or stamp on the page (the configurator's
 * signatureListener).
 */
public interface SignatureSheetHost {
    /** Arms the stamp tool: the next tap on a page places the stamp there. */
    void insertStamp();
}
