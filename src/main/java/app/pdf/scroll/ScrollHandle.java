package app.pdf.scroll;

/**
 * The page indicator beside a PDFView, told the page shown (counting from 1).
 */
public interface ScrollHandle {
    void setPageNum(int pageNum);
}
