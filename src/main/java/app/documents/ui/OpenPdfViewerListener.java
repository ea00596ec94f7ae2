/*
 * Closes the bottom sheet and opens PDFViewActivity with DisplayButtonsOnStart set to true. It
 * uses the fragment's hostActivity as the context and the fragment to start the activity.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class OpenPdfViewerListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;
    public final BottomSheetDialog sheet;

    public OpenPdfViewerListener(FileBrowserFragment fileBrowserFragment, BottomSheetDialog actionDialog) {
        this.fragment = fileBrowserFragment;
        this.sheet = actionDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        Intent intent = new Intent(this.fragment.hostActivity, (Class<?>) PDFViewActivity.class);
        // This is the only extra sent; no file or path is passed with it.
        intent.putExtra("DisplayButtonsOnStart", true);
        this.fragment.startActivity(intent);
    }
}
