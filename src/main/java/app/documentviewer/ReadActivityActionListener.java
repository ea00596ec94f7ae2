/*
 * Sends a single fixed action code to the reading activity's controller when the bound view is
 * clicked.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

public final class ReadActivityActionListener implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public ReadActivityActionListener(DocumentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is an action code the controller interprets; the null is the action's
        // argument.
        activity.controller.doActionEvent(
                788529153, null);
    }
}
