/*
 * Click handler for one bottom sheet option. It closes the sheet and then has the owning
 * DocumentBrowserFragment start CardScannerActivity, with no extras.
 */
package app.documents.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.cardscanner.CardScannerActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CardScannerListener implements View.OnClickListener {
    public CardScannerListener(DocumentBrowserFragment owner, BottomSheetDialog argDialog) {
        this.owner = owner;
        this.dialog = argDialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before navigating; otherwise it would still be open behind the
        // started screen.
        this.dialog.dismiss();
        DocumentBrowserFragment fragment = this.owner;
        Activity activity = fragment.activity;
        fragment.startActivity(new Intent(activity, CardScannerActivity.class));
    }

    public final DocumentBrowserFragment owner;
    public final BottomSheetDialog dialog;
}
