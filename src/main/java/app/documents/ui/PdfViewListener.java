/*
 * Click handler for one bottom sheet option. It closes the sheet and then opens PDFViewActivity
 * with a flag, using the owning fragment's stored activity as the intent context.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PdfViewListener implements View.OnClickListener {
    public PdfViewListener(DocumentBrowserFragment owner, BottomSheetDialog argDialog) {
        this.owner = owner;
        this.dialog = argDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        DocumentBrowserFragment fragment = this.owner;
        Intent intent = new Intent(fragment.activity, PDFViewActivity.class);
        // The boolean is sent under the key DisplayButtonsOnStart, so this string must match the
        // key PDFViewActivity reads.
        intent.putExtra("DisplayButtonsOnStart", true);
        fragment.startActivity(intent);
    }

    public final DocumentBrowserFragment owner;
    public final BottomSheetDialog dialog;
}
