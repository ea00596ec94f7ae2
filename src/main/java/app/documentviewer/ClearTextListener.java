/*
 * Click listener that empties the activity's search box by setting binding.searchEdit to an empty
 * string, whatever view was clicked.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

public final class ClearTextListener
    implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public ClearTextListener(DocumentReadActivity documentReadActivity) {
        this.activity = documentReadActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.searchEdit.setText("");
    }
}
