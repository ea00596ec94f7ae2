/*
 * Click listener that hands every click to the DocumentReadActivity controller's doActionEvent
 * with the fixed action code 788529154 and a null argument, whatever view was clicked.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

public final class ActionEventListener
    implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public ActionEventListener(DocumentReadActivity documentReadActivity) {
        this.activity = documentReadActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.controller.doActionEvent(788529154, null);
    }
}
