/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.ss.util;

import androidx.core.graphics.ColorUtils;

/** Spreadsheet colours: a theme colour lightened or darkened by a tint, as Excel defines it. */
public class ColorUtil {
    /**
     * The colour with its HSL lightness moved by tint (-1..1): a negative tint darkens
     * (l * (1 + tint)), a positive one lightens (l * (1 - tint) + tint). Alpha is kept.
     */
    public int getColorWithTint(int color, double tint) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        double lightness = hsl[2];
        if (tint < 0) {
            lightness = lightness * (1.0 + tint);
        } else if (tint > 0) {
            lightness = lightness * (1.0 - tint) + tint;
        }
        hsl[2] = (float) Math.max(0.0, Math.min(1.0, lightness));
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), color >>> 24);
    }
}
