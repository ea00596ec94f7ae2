/*
 * Closes the bottom sheet and then starts ImageWatermarkActivity with no extras, from the
 * fragment's hostActivity.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;

public final class OpenWatermarkListener implements View.OnClickListener {
    /**
     * Supplies hostActivity as the intent's context and makes the startActivity call.
     */
    public final FileBrowserFragment fragment;
    public final BottomSheetDialog sheet;

    public OpenWatermarkListener(FileBrowserFragment fileBrowserFragment, BottomSheetDialog actionDialog) {
        this.fragment = fileBrowserFragment;
        this.sheet = actionDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        FileBrowserFragment fileBrowserFragment = this.fragment;
        fileBrowserFragment.startActivity(new Intent(fileBrowserFragment.hostActivity, (Class<?>) ImageWatermarkActivity.class));
    }
}
