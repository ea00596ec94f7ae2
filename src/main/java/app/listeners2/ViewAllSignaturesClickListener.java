/*
 * Opens ViewAllSignaturesActivity's options dialog on click. Case 0 and the default run the same
 * null check and showOptionsDialog call, so every index behaves the same. A null activity throws
 * from checkNotNullParameter before the dialog is requested.
 */
package app.listeners2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.dranoren.digitalsignaturemaker.Activities.ViewAllSignaturesActivity;

public final class ViewAllSignaturesClickListener implements View.OnClickListener {
    /**
     * Stored and switched on, but it does not change the outcome, since both branches do the same
     * work.
     */
    public final int index;
    public final ViewAllSignaturesActivity activity;

    public ViewAllSignaturesClickListener(ViewAllSignaturesActivity viewAllSignaturesActivity, int index) {
        this.index = index;
        this.activity = viewAllSignaturesActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ViewAllSignaturesActivity viewAllSignaturesActivity = this.activity;
        switch (index) {
            case 0: {
                int flag = ViewAllSignaturesActivity.DEFAULT_FLAG;
                // Throws if the activity given to the constructor was null.
                Intrinsics.checkNotNullParameter(viewAllSignaturesActivity, "this$0");
                viewAllSignaturesActivity.showOptionsDialog();
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(viewAllSignaturesActivity, "this$0");
                viewAllSignaturesActivity.showOptionsDialog();
                return;
        }
    }
}
