/*
 * Dismisses the view-options dialog and starts BatchDocActivity with openGalleryOnStart set to
 * false; the batch option opens the same screen with the extra set to true.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

public final class OpenBatchScanListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public OpenBatchScanListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        Intent intent = new Intent(outer.context, BatchDocActivity.class);
        intent.putExtra("openGalleryOnStart", false);
        outer.context.startActivity(intent);
    }
}
