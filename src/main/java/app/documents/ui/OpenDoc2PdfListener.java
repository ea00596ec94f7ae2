/*
 * Dismisses its bottom sheet and then has the fragment start Doc2PdfActivity, passing no extras.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;

public final class OpenDoc2PdfListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;
    /**
     * The sheet this entry belongs to, which is closed on every click.
     */
    public final BottomSheetDialog sheet;

    public OpenDoc2PdfListener(FileBrowserFragment fileBrowserFragment, BottomSheetDialog actionDialog) {
        this.fragment = fileBrowserFragment;
        this.sheet = actionDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        FileBrowserFragment fileBrowserFragment = this.fragment;
        fileBrowserFragment.startActivity(new Intent(fileBrowserFragment.hostActivity, (Class<?>) Doc2PdfActivity.class));
    }
}
