/*
 * Click handler for one bottom sheet option. It closes the sheet, then starts BatchDocActivity
 * from the owning DocumentBrowserFragment, using that fragment's stored activity as the intent
 * context.
 */
package app.documents.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BatchDocListener implements View.OnClickListener {
    public BatchDocListener(DocumentBrowserFragment owner, BottomSheetDialog argDialog) {
        this.owner = owner;
        this.dialog = argDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        DocumentBrowserFragment fragment = this.owner;
        Activity activity = fragment.activity;
        Intent intent = new Intent(activity, BatchDocActivity.class);
        // The boolean is passed under the key openGalleryOnStart, so this string must match the
        // key BatchDocActivity reads.
        intent.putExtra("openGalleryOnStart", true);
        fragment.startActivity(intent);
    }

    public final DocumentBrowserFragment owner;
    public final BottomSheetDialog dialog;
}
