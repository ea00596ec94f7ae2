package app.pdfpages;

/** The page size of the PDF: each image's own size, or a preset in points (portrait). */
public enum PageSize {
    Original(0, 0),
    A4(595, 842),
    Letter(612, 792);

    public final int width;
    public final int height;

    PageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
