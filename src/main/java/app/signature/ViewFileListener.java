/*
 * Decodes the current imageFile into a bitmap kept in a static field, then opens a second dialog
 * whose five options each dismiss it and start a PDF, Doc2Pdf or batch-scan screen.
 */
package app.signature;

import app.dialog.OptionsDialog;
import app.scan.SignatureImageUtils;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.R;

public final class ViewFileListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public ViewFileListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        // decodeFile returns null when the file cannot be decoded, so the static field may hold
        // null; each view overwrites whatever was there.
        SignatureImageUtils.lastResultBitmap = BitmapFactory.decodeFile(outer.imageFile.getAbsolutePath());
        OptionsDialog optionsDialog = new OptionsDialog(outer.context);
        // The layout must contain all five ids looked up below, or the cast call on a missing one
        // throws NullPointerException.
        optionsDialog.setContentView(R.layout.dialog_options_two);
        ((LinearLayout) optionsDialog.findViewById(R.id.llPdf)).setOnClickListener(new OpenPdfListener(outer, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(R.id.llPdfDoc)).setOnClickListener(new OpenDoc2PdfListener(outer, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(R.id.llPdfDocTwo)).setOnClickListener(new OpenDoc2PdfSecondListener(outer, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(R.id.llBatch)).setOnClickListener(new OpenBatchScanGalleryListener(outer, optionsDialog));
        ((LinearLayout) optionsDialog.findViewById(R.id.llScan)).setOnClickListener(new OpenBatchScanListener(outer, optionsDialog));
        optionsDialog.show();
    }
}
