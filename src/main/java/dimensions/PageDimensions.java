package dimensions;

/** Image sizes by name. From FULL_HD (1920 x 1080) up, page images are scaled to fit the page. */
public enum PageDimensions {
    FULL_HD(1920, 1080);

    private final int width;
    private final int height;

    PageDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int minWidth() {
        return width;
    }

    public int minHeight() {
        return height;
    }
}
