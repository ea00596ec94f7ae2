/*
 * Shows the activity_guide layout and hands its PDFView, with a ScrollController built for
 * "guide.pdf", to a PdfTouchHandler whose attach call sets the view up.
 */
package com.dranoren.digitalsignaturemaker.scan_signature;

import app.pdf.source.ScrollController;

import android.os.Bundle;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.receiver.p_2;

import app.pdf.touch.PdfTouchHandler;

public final class ScanGuideActivity extends p_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_guide);
        // Valid only after setContentView; if pdfview is missing from the layout, pDFView is null
        // and getClass throws.
        PDFView pDFView = (PDFView) findViewById(R.id.pdfview);
        pDFView.getClass();
        new PdfTouchHandler(pDFView, new ScrollController("guide.pdf")).attach();
    }
}
