/*
 * Binds one row of the PDF merge list and handles its four buttons. The constructor finds the
 * name, view, up, down and remove views and sends all four clicks to onClick, which dispatches on
 * the view id. Each edit changes MergePdfActivity.selectedUris in place at this holder's adapter
 * position and calls refreshFileList. It then points the activity's fileAdapter at that list and
 * calls notifyDataSetChanged, so the whole list redraws. The view button leaves the list alone and
 * opens the row's Uri in PDFViewActivity. Every branch casts the adapter's selection to
 * MergePdfActivity, so that activity must be the host.
 */
package app.crop;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagetopdf.common.ExtraKeys;
import app.pdf.handlers.PdfPagesAdapter;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

import java.util.ArrayList;

/**
 * {link RecyclerView.ViewHolder} for a PDF row of the merge list, with buttons to open, remove and reorder it.
 */
public final class PdfItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Supplies the hosting activity through its selection field.
     */
    public final PdfPagesAdapter adapter;

    public final TextView nameText;

    /**
     * The up and down buttons are kept as fields; the view and remove buttons are used only in the
     * constructor.
     */
    public final ImageView moveUpButton;

    public final ImageView moveDownButton;

    public PdfItemViewHolder(PdfPagesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameText = itemView.findViewById(R.id.merge_file_name);
        ImageView viewButton = itemView.findViewById(R.id.view_file);
        moveUpButton = itemView.findViewById(R.id.move_up);
        moveDownButton = itemView.findViewById(R.id.move_down);
        ImageView removeButton = itemView.findViewById(R.id.remove_file);
        moveUpButton.setOnClickListener(this);
        moveDownButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        viewButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        PdfPagesAdapter owner = adapter;

        switch (id) {
            case R.id.move_down: {
                // Move the item one place down.
                MergeHost host = (MergeHost) owner.selection;
                int position = getAdapterPosition();
                MergePdfActivity activity = (MergePdfActivity) host;
                ArrayList list = activity.selectedUris;
                // Removing first and then inserting at position + 1 swaps the row with the next
                // one: [A,B,C] at position 0 becomes [B,C] and then [B,A,C].
                list.add(position + 1, (Uri) list.remove(position));
                activity.refreshFileList();
                PdfPagesAdapter listAdapter = activity.fileAdapter;
                // Assigning the edited list before notifyDataSetChanged makes the adapter redraw
                // from the same list the activity holds.
                listAdapter.owner = list;
                listAdapter.notifyDataSetChanged();
                break;
            }

            case R.id.remove_file: {
                // Remove the item.
                MergeHost host = (MergeHost) owner.selection;
                int position = getAdapterPosition();
                MergePdfActivity activity = (MergePdfActivity) host;
                ArrayList list = activity.selectedUris;
                // Rows after the removed one shift down one index, which is why the whole data set
                // is refreshed rather than one row.
                list.remove(position);
                activity.refreshFileList();
                PdfPagesAdapter listAdapter = activity.fileAdapter;
                listAdapter.owner = list;
                listAdapter.notifyDataSetChanged();
                break;
            }

            case R.id.move_up: {
                // Move the item one place up.
                MergeHost host = (MergeHost) owner.selection;
                int position = getAdapterPosition();
                MergePdfActivity activity = (MergePdfActivity) host;
                ArrayList list = activity.selectedUris;
                // Swaps the row with the one before it: [A,B,C] at position 2 becomes [A,B] and
                // then [A,C,B].
                list.add(position - 1, (Uri) list.remove(position));
                activity.refreshFileList();
                PdfPagesAdapter listAdapter = activity.fileAdapter;
                listAdapter.owner = list;
                listAdapter.notifyDataSetChanged();
                break;
            }

            case R.id.view_file: {
                // Open the item in the PDF viewer.
                MergeHost host = (MergeHost) owner.selection;
                int position = getAdapterPosition();
                MergePdfActivity activity = (MergePdfActivity) host;
                activity.getClass();
                String extraKey = ExtraKeys.KEY;
                Intent intent = new Intent(activity, PDFViewActivity.class);
                // Sends the Uri at this row's position as a Parcelable extra; nothing is changed,
                // so no refresh follows.
                intent.putExtra("external_document_request_uri", (Parcelable) activity.selectedUris.get(position));
                activity.startActivity(intent);
                break;
            }

            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
