package callbacks;

/**
 * Told by PDFView when the page shown changes; pages count from 0.
 */
public interface PageChangeHost {
    void onPageChanged(int page, int pageCount);
}
