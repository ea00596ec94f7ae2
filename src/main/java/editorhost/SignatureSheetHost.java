package editorhost;

/**
 * Marks the screen that places a chosen signature on the page (the configurator's signatureListener).
 */
public interface SignatureSheetHost {
}
