/*
 * Shared click handler for the merge screen, where the action code picks what a tap does. Code 0
 * runs the activity's back navigation, and any other code opens the file picker. If no app can
 * handle the picker, a long Snackbar with the noApp text is shown instead.
 */
package app.pdf;

import com.google.android.material.snackbar.Snackbar;

import android.content.ActivityNotFoundException;
import android.view.View;

import app.receiver.ActivityHolder;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

import java.util.Objects;

public final class MergeToolbarClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means go back, and every other value, including negatives,
     * opens the picker.
     */
    public final  int action;
    public final MergePdfActivity activity;

    public MergeToolbarClickListener(MergePdfActivity mergePdfActivity, int i) {
        this.action = i;
        this.activity = mergePdfActivity;
    }

    public final void onClick(View view) {
        int i = this.action;
        MergePdfActivity mergePdfActivity = this.activity;
        switch (i) {
            case 0:
                mergePdfActivity.onBackPressed();
                return;
            default:
                mergePdfActivity.getClass();
                try {
                    mergePdfActivity.openFilePicker();
                    return;
                } catch (ActivityNotFoundException e) {
                    // No app can handle the picker; tell the user
                    ActivityHolder activityHolder = mergePdfActivity.activity;
                    // Throws NullPointerException if the activity has no ActivityHolder, so the
                    // Snackbar fallback depends on that field being set.
                    Objects.requireNonNull(activityHolder);
                    View findViewById = activityHolder.findViewById(16908290);
                    Snackbar.make(findViewById, findViewById.getResources().getText(R.string.noApp), Snackbar.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
