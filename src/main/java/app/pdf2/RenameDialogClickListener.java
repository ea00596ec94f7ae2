/*
 * Handles the confirm button of a text-entry dialog by reopening the document. The typed text is
 * passed as the second argument of openDocument.
 */
package app.pdf2;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

public final class RenameDialogClickListener implements DialogInterface.OnClickListener {

    public final PDFViewActivity activity;
    public final EditText nameField;

    public RenameDialogClickListener(PDFViewActivity pdfViewActivity, EditText editText) {
        this.activity = pdfViewActivity;
        this.nameField = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        String str = this.nameField.getText().toString();
        // With an empty field nothing is done, not even cancelling the dialog.
        if (str.length() > 0) {
            dialog.cancel();
            PDFViewActivity pdfViewActivity = this.activity;
            Uri uri = pdfViewActivity.externalUri;
            if (uri != null) {
                // openDocument receives the typed text in the same slot where the password dialog
                // passes its password.
                pdfViewActivity.openDocument(uri, str);
                return;
            }
            // With no externalUri to open, the password dialog is shown again with a null
            // argument.
            pdfViewActivity.showPasswordDialog(null);
        }
    }
}
