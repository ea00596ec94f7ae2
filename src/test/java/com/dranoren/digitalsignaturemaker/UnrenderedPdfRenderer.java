package com.dranoren.digitalsignaturemaker;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no PDF page renderer (its PdfRenderer stops with a NoSuchMethodError inside libcore); with this
 * shadow it refuses a document the way the platform's does one it can't open, so thumbnail code takes its fallback.
 */
@Implements(PdfRenderer.class)
public class UnrenderedPdfRenderer {
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        throw new IOException("no PDF renderer in Robolectric");
    }
}
