package app.pdf.render;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One rendered part of a page: the bitmap of the page area `bounds` (relative to the page, 0..1).
 * Cached tiles go into the viewer's bounded tile list (app.tasks.BackgroundTask kind 6); two tiles
 * of the same page area are equal, so one area is cached once.
 */
public final class PageTile {
    public final int page;
    public final RectF bounds;
    public final Bitmap bitmap;
    public final boolean cached;

    public PageTile(int page, RectF bounds, Bitmap bitmap, boolean cached) {
        this.page = page;
        this.bounds = bounds;
        this.bitmap = bitmap;
        this.cached = cached;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PageTile)) {
            return false;
        }
        PageTile tile = (PageTile) other;
        return tile.page == page && tile.bounds.equals(bounds);
    }

    @Override
    public int hashCode() {
        return 31 * page + bounds.hashCode();
    }
}
