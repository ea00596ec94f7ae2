/*
 * Mutable holder for a gradient drawable and its stroke color and width.
 */
package app.shape;

import android.graphics.drawable.GradientDrawable;

public final class ShapeStyle {
    public GradientDrawable drawable;
    public int strokeColor;
    public int strokeWidth;
}
