/*
 * Click handler that, on every tap of the view it is attached to, asks the merge activity to open
 * its file picker.
 */
package app.pdf;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

public final class MergeStartClickListener implements View.OnClickListener {
    public final MergePdfActivity activity;

    public MergeStartClickListener(MergePdfActivity mergePdfActivity) {
        this.activity = mergePdfActivity;
    }

    public void onClick(View view) {
        this.activity.openFilePicker();
    }
}
