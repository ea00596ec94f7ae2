package com.garvatro.android.pdfreader.pdfium;

import W.f_2;

import android.os.ParcelFileDescriptor;

/**
 * Java holder / wrapper for native PdfDocument structure
 */
@SuppressWarnings("unused")
public class PdfDocument {
    public final f_2 pageCache = new f_2(0);
    public final f_2 textPageCache = new f_2(0);
    /**
     * Handle of the native document structure that this Java object wraps.
     */
    public long nativeDocument;
    public ParcelFileDescriptor fileDescriptor;
}
