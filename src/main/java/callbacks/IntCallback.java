package callbacks;

/**
 * Marks the viewer screen that PDFView reports page numbers to; it is reached by a cast to the screen.
 */
public interface IntCallback {
}
