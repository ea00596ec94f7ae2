/*
 * Dismisses the view-options dialog and starts BatchDocActivity with openGalleryOnStart set to
 * true; the scan option opens the same screen with the extra set to false.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

public final class OpenBatchScanGalleryListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public OpenBatchScanGalleryListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        Intent intent = new Intent(outer.context, BatchDocActivity.class);
        intent.putExtra("openGalleryOnStart", true);
        outer.context.startActivity(intent);
    }
}
