/*
 * Click listener that calls the held activity's onBackPressed, so tapping its view runs the
 * activity's own Back handling.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

public final class BackPressListener
    implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public BackPressListener(DocumentReadActivity documentReadActivity) {
        this.activity = documentReadActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
