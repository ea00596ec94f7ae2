/*
 * The float form of Size: an immutable width and height whose public final fields and getters
 * return exactly what the constructor stored.
 */
package com.garvatro.android.pdfreader.pdfium.util;

/**
 * A page size in fractional pixels.
 */
public class SizeF {
    public final float width;
    public final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
