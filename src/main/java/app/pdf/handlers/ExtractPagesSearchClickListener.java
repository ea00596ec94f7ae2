/*
 * Click listener that splits the activity's selected PDF by the page ranges typed into its input
 * field, then reports and lists what was produced. The activity's clickHandler returns the list of
 * resulting files. A non-empty list raises a snackbar with the count and fills the activity's
 * recycler view with a PdfPagesAdapter over that list.
 */
package app.pdf.handlers;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranoren.digitalsignaturemaker.pdftools.ExtractPdfPagesActivity;

import java.util.ArrayList;

import snackbar.SnackbarHelper;

public final class ExtractPagesSearchClickListener implements View.OnClickListener {

    public final ExtractPdfPagesActivity activity;

    public ExtractPagesSearchClickListener(ExtractPdfPagesActivity extractPdfPagesActivity) {
        this.activity = extractPdfPagesActivity;
    }

    @Override
    public void onClick(View view) {
        ExtractPdfPagesActivity extractPdfPagesActivity = this.activity;
        // The range text is read from the EditText at click time, so whatever the user typed last
        // is used; the selected URI is likewise read now, not at construction.
        ArrayList arrayList = extractPdfPagesActivity.clickHandler.splitPdfByRanges(extractPdfPagesActivity.selectedUri, extractPdfPagesActivity.inputLayout.getEditText().getText().toString());
        int size = arrayList.size();
        // An empty result shows no message and leaves the recycler view as it was.
        if (size != 0) {
            String string = extractPdfPagesActivity.getResources().getString(R.string.split_file_created, Integer.valueOf(size));
            SnackbarHelper.make(extractPdfPagesActivity.findViewById(android.R.id.content), string, 0).show();
            PdfPagesAdapter pdfPagesAdapter = new PdfPagesAdapter(extractPdfPagesActivity, arrayList, extractPdfPagesActivity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(extractPdfPagesActivity);
            // 0 is View.VISIBLE, so the list appears before its layout manager and adapter are
            // attached.
            extractPdfPagesActivity.recyclerView.setVisibility(0);
            extractPdfPagesActivity.recyclerView.setLayoutManager(linearLayoutManager);
            extractPdfPagesActivity.recyclerView.setAdapter(pdfPagesAdapter);
        }
    }
}
