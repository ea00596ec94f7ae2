/*
 * Dismisses its dialog and starts PDFViewActivity with DisplayButtonsOnStart set to true; no file
 * or path is put on the intent, only this flag.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class OpenPdfListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public OpenPdfListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        Intent intent = new Intent(outer.context, PDFViewActivity.class);
        intent.putExtra("DisplayButtonsOnStart", true);
        outer.context.startActivity(intent);
    }
}
