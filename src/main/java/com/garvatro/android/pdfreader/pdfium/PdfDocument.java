/*
 * Holds one open native PDF document: its pointer, its file descriptor, and two maps from integer
 * keys to long values for pages and text pages.
 */
package com.garvatro.android.pdfreader.pdfium;

import androidx.collection.ArrayMap;

import android.os.ParcelFileDescriptor;

/**
 * Java holder / wrapper for native PdfDocument structure
 */
@SuppressWarnings("unused")
public class PdfDocument {
    /**
     * Both maps start with zero capacity and grow as entries are put in.
     */
    public final ArrayMap<Integer, Long> pageCache = new ArrayMap<>(0);
    public final ArrayMap<Integer, Long> textPageCache = new ArrayMap<>(0);
    public long nativeDocPtr;
    public ParcelFileDescriptor pfd;
}
