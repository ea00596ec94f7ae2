/*
 * Click handler for one bottom sheet option. It closes the sheet and then starts Doc2PdfActivity
 * through the owning fragment, the same target that Doc2PdfListener and Doc2PdfThirdListener open.
 */
package app.documents.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class Doc2PdfSecondListener implements View.OnClickListener {
    public Doc2PdfSecondListener(DocumentBrowserFragment owner, BottomSheetDialog argDialog) {
        this.owner = owner;
        this.dialog = argDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before navigating so that it is not left showing when the user
        // comes back.
        this.dialog.dismiss();
        DocumentBrowserFragment fragment = this.owner;
        Activity activity = fragment.activity;
        fragment.startActivity(new Intent(activity, Doc2PdfActivity.class));
    }

    public final DocumentBrowserFragment owner;
    public final BottomSheetDialog dialog;
}
