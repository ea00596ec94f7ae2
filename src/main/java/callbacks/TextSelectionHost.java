package callbacks;

/**
 * Marks the screen that PDFView tells about text selections (the configurator's selectionListener).
 */
public interface TextSelectionHost {
}
