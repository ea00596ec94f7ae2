package app.pdf.touch;

/**
 * What the renderer learned of a page besides its bitmap: the language of its text (handed to the
 * viewer with the page's tile, app.tasks.BackgroundTask kind 6).
 */
public final class PageInfo {
    public final String lang;

    public PageInfo(String lang) {
        this.lang = lang;
    }
}
