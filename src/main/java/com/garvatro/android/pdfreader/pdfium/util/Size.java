/*
 * Holds an immutable whole-number width and height; the public final fields and the two getters
 * return the same values set once.
 */
package com.garvatro.android.pdfreader.pdfium.util;

/**
 * A page size in whole pixels.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
