/*
 * Click handler for a merge-list row, where the action code picks between two behaviours. Code 0
 * removes that row's file from the activity's selectedUris and refreshes the list, and any other
 * code opens the file in PDFViewActivity. The row position is read from the view holder when the
 * click happens and is used directly as an index into selectedUris, so the list order must match
 * the rows. Both branches cast the host to MergePdfActivity.
 */
package app.pdf;

import app.crop.MergeHost;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.handlers.PdfPagesAdapter;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

import app.imagetopdf.common.ExtraKeys;

import java.util.ArrayList;

public final class PdfListClickListener implements View.OnClickListener {
    public final  int action;
    public final MergeHost host;
    public final PdfItemViewHolder adapter;

    public PdfListClickListener(MergeHost mergeHost, PdfItemViewHolder pdfItemViewHolder, int i) {
        this.action = i;
        this.host = mergeHost;
        this.adapter = pdfItemViewHolder;
    }

    public final void onClick(View view) {
        int i = this.action;
        RecyclerView.ViewHolder viewHolder = this.adapter;
        MergeHost mergeHost = this.host;
        switch (i) {
            case 0:
                // Remove the selected file from the merge list
                Intrinsics.checkNotNullParameter(mergeHost, "$onClickListener");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The position is read when the click happens, not when the listener is built, so
                // it follows earlier removals; an invalid position makes remove throw
                // IndexOutOfBoundsException.
                int position = viewHolder.getPosition();
                MergePdfActivity mergePdfActivity = (MergePdfActivity) mergeHost;
                ArrayList arrayList = mergePdfActivity.selectedUris;
                arrayList.remove(position);
                mergePdfActivity.refreshFileList();
                PdfPagesAdapter pdfPagesAdapter = mergePdfActivity.fileAdapter;
                // Gives the adapter the same list instance that was just shortened, then
                // notifyDataSetChanged redraws every row; e.g. removing index 1 of three URIs
                // leaves two rows, and the former index 2 becomes index 1.
                pdfPagesAdapter.owner = arrayList;
                pdfPagesAdapter.notifyDataSetChanged();
                return;
            default:
                // Open the selected file in the viewer
                Intrinsics.checkNotNullParameter(mergeHost, "$onClickListener");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                int position2 = viewHolder.getPosition();
                MergePdfActivity mergePdfActivity2 = (MergePdfActivity) mergeHost;
                String str = ExtraKeys.EXTRA_KEY;
                Intent  intent = new Intent(mergePdfActivity2, PDFViewActivity.class);
                // The chosen Uri is passed as a Parcelable under the external_document_request_uri
                // key, which the viewer activity reads.
                intent.putExtra("external_document_request_uri", (Parcelable) mergePdfActivity2.selectedUris.get(position2));
                mergePdfActivity2.startActivity(intent);
                return;
        }
    }
}
