package app.documents.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dialog option handler. It dismisses the dialog first, then opens MellaFen_Activity using
 * the fragment's stored activity as the intent context.
 */
public final class MellaFenListener implements View.OnClickListener {
    public MellaFenListener(DocumentBrowserFragment owner, BottomSheetDialog argDialog) {
        this.owner = owner;
        this.dialog = argDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        DocumentBrowserFragment fragment = this.owner;
        Activity activity = fragment.activity;
        fragment.startActivity(new Intent(activity, MellaFen_Activity.class));
    }

    public final DocumentBrowserFragment owner;
    public final BottomSheetDialog dialog;
}
