/*
 * Click listener that calls showPageNumberDialog on the held DocumentReadActivity for every click,
 * without looking at which view was clicked.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

public final class ActivityClickListener
    implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public ActivityClickListener(DocumentReadActivity documentReadActivity) {
        this.activity = documentReadActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPageNumberDialog();
    }
}
