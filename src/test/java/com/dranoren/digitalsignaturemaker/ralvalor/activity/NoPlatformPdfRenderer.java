package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs no native code of android.graphics.pdf.PdfRenderer (it fails with an Error, not an
 * IOException): here it refuses the file as a device's would a bad one, so the menu shows no thumbnail.
 */
@Implements(PdfRenderer.class)
public class NoPlatformPdfRenderer {
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        throw new IOException("no platform PDF renderer under Robolectric");
    }
}
