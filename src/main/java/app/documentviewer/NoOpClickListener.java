/*
 * Click listener whose onClick does nothing; OfficeViewerHost sets it as the "GO TO" snackbar
 * action, so tapping that action runs no code here.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

public final class NoOpClickListener
    implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public NoOpClickListener(DocumentReadActivity documentReadActivity) {
        this.activity = documentReadActivity;
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
