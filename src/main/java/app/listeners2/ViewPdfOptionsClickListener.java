/*
 * Click handler on the PDF screen that builds and shows its options dialog. Each tap creates a new
 * OptionsDialog from pdf_show_share_dialog and wires seven rows to their listeners, each of which
 * receives this dialog. Every row id must exist in that layout, because each findViewById result
 * is cast to LinearLayout and used without a null check.
 */
package app.listeners2;

import android.view.View;
import android.widget.LinearLayout;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.dranoren.digitalsignaturemaker.R;

public final class ViewPdfOptionsClickListener implements android.view.View.OnClickListener {
    public final ViewPdf_Signature_Activity activity;

    public ViewPdfOptionsClickListener(com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity editPdfActivity) {
        this.activity = editPdfActivity;
    }

    @Override
    public void onClick(View view) {
        com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity editPdfActivity = activity;
        // Because a new dialog is built on every tap, the listeners never refer to a dialog from
        // an earlier tap.
        OptionsDialog dialog = new OptionsDialog(editPdfActivity);
        // setContentView must run before the findViewById calls, which search the dialog's
        // content.
        dialog.setContentView(R.layout.pdf_show_share_dialog);
        SharePdfClickListener sharePdfClickListener = new SharePdfClickListener(editPdfActivity, dialog);
        ((LinearLayout) dialog.findViewById(R.id.sharePdf)).setOnClickListener(sharePdfClickListener);
        OpenDocumentClickListener openDocumentClickListener = new OpenDocumentClickListener(editPdfActivity, dialog);
        ((LinearLayout) dialog.findViewById(R.id.openDocument)).setOnClickListener(openDocumentClickListener);
        SharePdfClickListener2 sharePdfClickListener2 = new SharePdfClickListener2(editPdfActivity, dialog);
        ((LinearLayout) dialog.findViewById(R.id.sharePdf2)).setOnClickListener(sharePdfClickListener2);
        DeletePdfClickListener deletePdfClickListener = new DeletePdfClickListener(editPdfActivity, dialog);
        ((LinearLayout) dialog.findViewById(R.id.deletePdf)).setOnClickListener(deletePdfClickListener);
        RenamePdfClickListener renamePdfClickListener = new RenamePdfClickListener(editPdfActivity, dialog);
        ((LinearLayout) dialog.findViewById(R.id.renamePdf)).setOnClickListener(renamePdfClickListener);
        // The dismiss row is given only the dialog, not the activity.
        DismissClickListener dismissClickListener = new DismissClickListener(dialog);
        ((LinearLayout) dialog.findViewById(R.id.dismiss)).setOnClickListener(dismissClickListener);
        FileInfoClickListener fileInfoClickListener = new FileInfoClickListener(editPdfActivity, dialog);
        ((LinearLayout) dialog.findViewById(R.id.PdfInfo)).setOnClickListener(fileInfoClickListener);
        dialog.show();
    }
}
