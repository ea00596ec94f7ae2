/*
 * Writes a decrypted copy of a picked PDF and opens it in the activity's viewer. A first pass
 * opens the file with a password from a string resource and writes the copy only if the typed
 * password matches the reader's. Otherwise a second pass reopens the file with the typed password,
 * and if that fails too, a wrong-password snackbar is shown.
 */
package app.pdf.handlers;

import android.net.Uri;
import android.view.View;

import app.handlers.EncryptedPdfReader;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.RemovePDFPasswordActivity;
import com.itextpdf.text.DocumentException;
import app.handlers.DecryptingStamper;
import snackbar.SnackbarHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class RemovePasswordClickListener implements View.OnClickListener {
    public final RemovePDFPasswordActivity activity;
    public final Uri uri;
    public final String[] password;

    public RemovePasswordClickListener(RemovePDFPasswordActivity activity, Uri uri, String[] password) {
        this.activity = activity;
        this.uri = uri;
        this.password = password;
    }

    @Override
    public void onClick(View v) {
        final Uri path = uri;
        // Element 0 is read at click time, so text entered after this listener was built is used.
        final String[] newPassword = password;

        boolean successful = false;
        InputStream firstStream = null;
        EncryptedPdfReader firstReader = null;
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(path);
            firstStream = inputStream;
            // This first reader opens with bytes from the empty_password string resource, not the
            // typed password.
            final EncryptedPdfReader reader = new EncryptedPdfReader(inputStream, activity.getString(R.string.empty_password).getBytes());
            firstReader = reader;
            final String fileName = files.FileUtils.getFileName(activity, path);
            // The name swaps the PDF extension string for the decrypted suffix string, and
            // uniqueFileName then picks a free path in the PDF tools directory.
            final String name = fileName.replace(activity.getResources().getString(R.string.file_ext_pdf), activity.getString(R.string.decrypted_text));
            final String filePath = activity.uniqueFileName(DigitalSignatureApp.getPdfToolsDirPath() + "/" + name);
            // A byte-for-byte match between the typed password and the reader's password lets the
            // first pass finish the work.
            if (Arrays.equals(newPassword[0].getBytes(), reader.getPassword())) {
                new DecryptingStamper(reader, new FileOutputStream(filePath)).close();
                reader.close();
                activity.openPdfViewer(filePath);
                successful = true;
            }
        } catch (DocumentException | IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // The reader is closed here only on failure, since the success path already closed
                // it.
                if (!successful && firstReader != null) {
                    firstReader.close();
                }
                if (firstStream != null) {
                    firstStream.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Any first-pass failure, including a mismatch, retries with the typed password.
        if (!successful) {
            try {
                InputStream inputStream = activity.getContentResolver().openInputStream(path);
                final EncryptedPdfReader reader = new EncryptedPdfReader(inputStream, newPassword[0].getBytes());
                final String fileName = files.FileUtils.getFileName(activity, path);
                final String name = fileName.replace(activity.getResources().getString(R.string.file_ext_pdf), activity.getString(R.string.decrypted_text));
                final String filePath = activity.uniqueFileName(DigitalSignatureApp.getPdfToolsDirPath() + "/" + name);
                new DecryptingStamper(reader, new FileOutputStream(filePath)).close();
                reader.close();
                activity.openPdfViewer(filePath);
            } catch (DocumentException | IOException ex) {
                ex.printStackTrace();
                // A DocumentException or IOException in this pass shows the wrong-password
                // snackbar on the activity's root content view.
                View content = activity.findViewById(android.R.id.content);
                int[] styleAttrs = SnackbarHelper.STYLE_ATTRS;
                SnackbarHelper.make(content, content.getResources().getText(R.string.wrong_password), 0).show();
            }
        }
        // This runs after both passes, succeeded or not, so the dialog also closes after checked
        // failures.
        activity.loadingDialog.dismiss();
    }
}
