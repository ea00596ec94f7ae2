/*
 * Bottom sheet action that closes the sheet and then opens BatchDocActivity with
 * openGalleryOnStart set to false. The fragment starts it, using its hostActivity as the intent's
 * context.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

public final class OpenBatchScannerListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;
    public final BottomSheetDialog sheet;

    public OpenBatchScannerListener(FileBrowserFragment fileBrowserFragment, BottomSheetDialog actionDialog) {
        this.fragment = fileBrowserFragment;
        this.sheet = actionDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        Intent intent = new Intent(this.fragment.hostActivity, (Class<?>) BatchDocActivity.class);
        // Sending false under this key is the only thing that separates this listener from the
        // gallery entry.
        intent.putExtra("openGalleryOnStart", false);
        this.fragment.startActivity(intent);
    }
}
