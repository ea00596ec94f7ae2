/*
 * Handles a tap on the camera entry of the document creation sheet: it closes the sheet, then
 * opens BatchDocActivity with openGalleryOnStart set to false.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BatchScanClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;
    public final BottomSheetDialog dialog;
    public BatchScanClickListener(DocumentBrowserFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment; this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        DocumentBrowserFragment fragment1 = this.fragment;
        // The intent's context is the fragment's activity field, which is assigned in onAttach,
        // and the fragment itself starts the activity.
        Intent intent = new Intent(fragment1.activity, BatchDocActivity.class);
        intent.putExtra("openGalleryOnStart", false);
        fragment1.startActivity(intent);
    }
}
