/*
 * Leaves selection mode from the selection bar: shows a short toast, turns off the adapter's
 * selection mode, rebinds the list, then swaps the selection bar for the action bar.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CancelSelectionClickListener implements View.OnClickListener {
    public final DocumentBrowserFragment fragment;

    public CancelSelectionClickListener(DocumentBrowserFragment fragment) {this.fragment = fragment;}
    public void onClick(View v) {
        Context context = v.getContext();
        Toast.makeText(context, fragment.getString(R.string.selection_cancelled), Toast.LENGTH_SHORT).show();
        // Only the adapter's flag is reset; the fragment's own selectionMode and selectedFiles
        // keep their values.
        fragment.adapter.selectionMode = false;
        fragment.adapter.notifyDataSetChanged();
        fragment.selectionBar.setVisibility(View.GONE);
        fragment.actionBar.setVisibility(View.VISIBLE);
    }

}
