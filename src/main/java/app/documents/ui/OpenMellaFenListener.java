/*
 * One entry of a bottom sheet opened from FileBrowserFragment. The intent carries no extras.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

/**
 * Dismisses the action sheet first, then starts MellaFen_Activity from the fragment's host
 * activity.
 */
public final class OpenMellaFenListener implements View.OnClickListener {
    /**
     * Supplies hostActivity as the intent's context and makes the startActivity call.
     */
    public final FileBrowserFragment fragment;
    /**
     * The sheet this entry belongs to, which is closed on every click.
     */
    public final BottomSheetDialog sheet;

    public OpenMellaFenListener(FileBrowserFragment fileBrowserFragment, BottomSheetDialog actionDialog) {
        this.fragment = fileBrowserFragment;
        this.sheet = actionDialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        FileBrowserFragment fileBrowserFragment = this.fragment;
        fileBrowserFragment.startActivity(new Intent(fileBrowserFragment.hostActivity, (Class<?>) MellaFen_Activity.class));
    }
}
