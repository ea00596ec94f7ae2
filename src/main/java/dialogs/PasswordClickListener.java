/*
 * Reads the typed password, opens the viewer's documentUri, and imports the stream through the
 * DocumentStore under fileId. It stores the result on the viewer and then loads it. If the import
 * fails, the password dialog is shown again.
 */
package dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import java.io.IOException;
import java.io.InputStream;

import store.DocumentStore;

/**
 * OK of the fill-and-sign viewer's password dialog: imports the picked protected PDF with the typed
 * password under fileId and opens it; a wrong password asks again.
 */
public final class PasswordClickListener implements DialogInterface.OnClickListener {
    public final FASDocumentViewer viewer;
    public final EditText passwordInput;
    public final String fileId;
    public final DocumentStore documentStore;

    public PasswordClickListener(FASDocumentViewer viewer, EditText passwordInput, String fileId, DocumentStore documentStore) {
        this.viewer = viewer;
        this.passwordInput = passwordInput;
        this.fileId = fileId;
        this.documentStore = documentStore;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String password = passwordInput.getText().toString();
        // Try-with-resources closes the stream whether the import succeeds or throws.
        try (InputStream in = viewer.getContentResolver().openInputStream(viewer.documentUri)) {
            viewer.documentData = documentStore.importStream(in, fileId, viewer.resolveFileName(viewer.documentUri), password);
        } catch (IOException | RuntimeException e) {
            viewer.showPasswordDialog(fileId, "Wrong password, enter it again", documentStore);
            return;
        }
        // Reached only after documentData has been set, since the catch block returns early.
        viewer.loadDocument(fileId);
    }
}
