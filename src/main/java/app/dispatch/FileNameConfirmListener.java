/*
 * Confirms the file name typed in the save dialog and starts saving the viewer's document as a PDF
 * under that name. An empty name only shows a message. A name whose file already exists opens that
 * file in the viewer. Otherwise a cancellable progress dialog is shown and, when the viewer has a
 * saved document, a DocumentRenderTask is started from that document's path to the new file and
 * the name dialog is closed.
 */
package app.dispatch;

import com.dranoren.digitalsignaturemaker.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import app.imagetopdf.ui.FontMetricsCodec;
import app.pdf2.TaskCancelListener;

import java.io.File;

public final class FileNameConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText nameInput;
    public final FASDocumentViewer viewer;

    public FileNameConfirmListener(FASDocumentViewer fASDocumentViewer, EditText editText, AlertDialog alertDialog) {
        this.viewer = fASDocumentViewer;
        this.nameInput = editText;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EditText editText = this.nameInput;
        Editable text = editText.getText();
        FASDocumentViewer fASDocumentViewer = this.viewer;
        // A name made only of spaces counts as empty; the name dialog stays open so the user can
        // try again.
        if (text == null || editText.getText().toString().trim().equals("")) {
            Toast.makeText(fASDocumentViewer.appContext, R.string.empty_file_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares the untrimmed text, so a name that differs from documentName only by spaces
        // still toggles the keyboard.
        if (!editText.getText().toString().equals(fASDocumentViewer.documentName)) {
            ((InputMethodManager) fASDocumentViewer.getSystemService("input_method")).toggleSoftInput(1, 0);
        }
        // Adds .pdf unless the trimmed name already contains it anywhere: report becomes
        // report.pdf, while report.pdf and a.pdf.txt are kept as they are.
        String str = editText.getText().toString().trim().contains(".pdf") ? editText.getText().toString().trim() : editText.getText().toString().trim() + ".pdf";
        File externalFilesDir = fASDocumentViewer.getApplicationContext().getExternalFilesDir("");
        File file = Build.VERSION.SDK_INT >= 30 ? new File(externalFilesDir.getPath() + "/" + str) : new File(externalFilesDir.getPath() + "/" + str);
        // Stored on the viewer before the existence check, so pdfFile names the chosen file on
        // both paths.
        fASDocumentViewer.pdfFile = file;
        if (file.exists()) {
            Toast.makeText(fASDocumentViewer.appContext, fASDocumentViewer.getResources().getString(R.string.file_already_exists), Toast.LENGTH_SHORT).show();
            fASDocumentViewer.openPdfViewer();
            return;
        }
        // The progress dialog is assigned to the viewer before the task starts, because
        // DocumentRenderTask dismisses viewer.progressDialog on a false result.
        fASDocumentViewer.progressDialog = new ProgressDialog(fASDocumentViewer);
        fASDocumentViewer.progressDialog.setTitle(fASDocumentViewer.getResources().getString(R.string.saving_document_title));
        fASDocumentViewer.progressDialog.setMessage(fASDocumentViewer.getResources().getString(R.string.saving_document_message));
        fASDocumentViewer.progressDialog.setCancelable(true);
        fASDocumentViewer.progressDialog.setCanceledOnTouchOutside(false);
        // Button -2 is the negative button; its DialogButtonListener with code 1 cancels this
        // progress dialog.
        fASDocumentViewer.progressDialog.setButton(-2, fASDocumentViewer.getResources().getString(R.string.saving_document_cancel), new DialogButtonListener(fASDocumentViewer, 1));
        fASDocumentViewer.progressDialog.setOnCancelListener(new TaskCancelListener(fASDocumentViewer, 1));
        fASDocumentViewer.progressDialog.show();
        if (fASDocumentViewer.savedDocument != null) {
            fASDocumentViewer.pageAdapter = new DocumentRenderTask(fASDocumentViewer, fASDocumentViewer.savedDocument.path, fASDocumentViewer.pdfFile.getAbsolutePath(), new FontMetricsCodec(this, 2));
            fASDocumentViewer.pageAdapter.execute(new Void[0]);
            this.dialog.dismiss();
        }
    }
}
