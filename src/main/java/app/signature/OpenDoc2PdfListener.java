/*
 * Dismisses its dialog and starts Doc2PdfActivity with no extras; the second Doc2Pdf option does
 * exactly the same, so both rows open an identical screen.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;

public final class OpenDoc2PdfListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public OpenDoc2PdfListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        Intent intent = new Intent(outer.context, Doc2PdfActivity.class);
        outer.context.startActivity(intent);
    }
}
