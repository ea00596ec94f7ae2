/*
 * Wraps another drawable but reports fixed intrinsic dimensions chosen at construction, so layouts
 * size it by those numbers instead of by the wrapped drawable.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class FixedSizeDrawable extends DrawableWrapperCompat {
    public final int width;
    public final int height;

    public FixedSizeDrawable(final Drawable drawable, final int width, final int height) {
        super(drawable);
        this.width = width;
        this.height = height;
    }

    /**
     * A 48×48 drawable wrapped with width 24 and height 24 reports 24 here and 24 from
     * getIntrinsicWidth.
     */
    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }
}
