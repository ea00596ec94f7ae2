/*
 * Holds one glyph's shapes, character, size, style and font family, with a hash mixing only the
 * character, family and style.
 */
package app.glyph;

import colors.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public final class GlyphKey {
    public final List shapes;
    public final char character;
    public final double size;
    public final String style;
    public final String fontFamily;

    public GlyphKey(ArrayList shapes, char c, double d, String str, String str2) {
        this.shapes = shapes;
        this.character = c;
        this.size = d;
        this.style = str;
        this.fontFamily = str2;
    }

    public static int computeHash(char c, String str, String str2) {
        // ColorUtils.combine receives the first string and the character times 31 ('A', 65, gives
        // 2015), and the second string's hashCode is added, so a null second string throws
        // NullPointerException.
        int combined = ColorUtils.combine(str, c * 31, 31);
        return str2.hashCode() + combined;
    }

    @Override
    public final int hashCode() {
        // Font family goes in as the first string and style as the second; size and shapes never
        // affect the hash.
        return computeHash(this.character, this.fontFamily, this.style);
    }
}
