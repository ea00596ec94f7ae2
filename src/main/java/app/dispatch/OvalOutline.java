/*
 * Supplies a view outline shaped as an oval that fills a fixed width-by-height box at the view's
 * top-left corner, whatever the view's own size.
 */
package app.dispatch;

public final class OvalOutline extends android.view.ViewOutlineProvider {

    public final int width;
    public final int height;

    public OvalOutline(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getOutline(android.view.View view, android.graphics.Outline outline) {
        outline.setOval(0, 0, this.width, this.height);
    }
}
