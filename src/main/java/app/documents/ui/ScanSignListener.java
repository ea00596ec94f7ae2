/*
 * Click handler for one bottom sheet option. It closes the sheet and then has the owning
 * DocumentBrowserFragment start ScanSignActivity, with no extras.
 */
package app.documents.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ScanSignListener implements View.OnClickListener {
    public ScanSignListener(DocumentBrowserFragment owner, BottomSheetDialog argDialog) {
        this.owner = owner;
        this.dialog = argDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so that it is not still showing when the user returns.
        this.dialog.dismiss();
        DocumentBrowserFragment fragment = this.owner;
        Activity activity = fragment.activity;
        fragment.startActivity(new Intent(activity, ScanSignActivity.class));
    }

    public final DocumentBrowserFragment owner;
    public final BottomSheetDialog dialog;
}
