/*
 * Handles taps on the viewer's file options sheet, where mode picks one action on the file at
 * activity.filePath: confirm-and-delete, rename, an info dialog with name, path, date and size,
 * sharing through a chooser, or saving a copy through the system create-document picker. Every
 * branch starts its own dialog or activity first and then dismisses the OptionsDialog. Delete and
 * rename pass a FileRenameCallback; after a successful rename its mode 1 updates the activity and
 * recreates it. Save-copy results return to the activity under request code 21342.
 */
package app.documentviewer;

import com.dranoren.digitalsignaturemaker.R;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.dialog.OptionsDialog;

import app.documents.ui.DeleteFileListener;
import app.documents.ui.RenameFileListener;
import app.listeners2.DialogActionClickListener;
import app.receiver.AlertDialogBuilder;
import app.scan2.DialogClickListener;

import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;

import java.io.File;
import java.text.SimpleDateFormat;

public final class FileMenuListener
implements View.OnClickListener {
    /**
     * 0 is delete, 1 rename, 2 info, 3 share; any other value falls through to the save-copy
     * branch.
     */
    public final int mode;
    public final DocumentReadActivity activity;
    public final OptionsDialog dialog;

    public FileMenuListener(DocumentReadActivity documentReadActivity, OptionsDialog optionsDialog, int n) {
        this.mode = n;
        this.activity = documentReadActivity;
        this.dialog = optionsDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OptionsDialog dialog = this.dialog;
        DocumentReadActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int flag = DocumentReadActivity.STATE_FLAG;
                File file = new File(activity.filePath);
                FileRenameCallback callback = new FileRenameCallback(activity, 0);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle("Confirm Delete");
                String message = "Are you sure you want to delete this file: " + file.getName() + "?";
                builder.setMessage(message);
                // DeleteFileListener gets the file and callback; the sheet is dismissed right
                // after the confirmation appears, so only the confirmation stays on screen.
                builder.setPositiveButton("Delete", new DeleteFileListener(activity, callback, file));
                builder.setNegativeButton("Cancel", new DialogClickListener(4));
                builder.show();
                dialog.dismiss();
                return;
            }
            case 1: {
                int flag = DocumentReadActivity.STATE_FLAG;
                File file = new File(activity.filePath);
                FileRenameCallback callback = new FileRenameCallback(activity, 1);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle("Rename file");
                String name = file.getName();
                // Requiring an index above 0 means ".pdf" keeps no extension, while
                // "report.v2.pdf" keeps ".pdf".
                int lastIndexOf = name.lastIndexOf('.');
                String extension = lastIndexOf > 0 ? name.substring(lastIndexOf) : "";
                EditText text = new EditText(activity);
                text.setInputType(InputType.TYPE_CLASS_TEXT);
                // The box is prefilled with the whole name, extension included, while the
                // extension found above goes separately to RenameFileListener.
                text.setText(file.getName());
                builder.setView(text);
                builder.setPositiveButton("OK", new RenameFileListener(text, extension, file, activity, callback));
                builder.setNegativeButton("Cancel", new DialogClickListener(3));
                builder.show();
                dialog.dismiss();
                return;
            }
            case 2: {
                int flag = DocumentReadActivity.STATE_FLAG;
                Dialog infoDialog = new Dialog(activity);
                infoDialog.setContentView(R.layout.dialog_file_info);
                // A transparent window background lets only the dialog_file_info layout's own
                // drawing show.
                infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                infoDialog.show();
                File file = new File(activity.filePath);
                TextView titleView = (TextView) infoDialog.findViewById(R.id.info_title);
                TextView nameView = (TextView) infoDialog.findViewById(R.id.info_name);
                TextView pathView = (TextView) infoDialog.findViewById(R.id.info_path);
                TextView dateView = (TextView) infoDialog.findViewById(R.id.info_date);
                TextView sizeView = (TextView) infoDialog.findViewById(R.id.info_size);
                ((TextView) infoDialog.findViewById(R.id.info_ok)).setOnClickListener(new DialogActionClickListener(infoDialog, 2));
                // File.length gives 0 for a missing file, which lands in the byte branch;
                // thresholds are powers of 1024, so 1536 bytes falls in the KB range and is
                // divided to 1.5 before formatDecimal.
                double length = file.length();
                // Human-readable file size.
                String size = length < 1024.0 ? DocumentReadActivity.formatDecimal(length) + " byte"
                        : length >= 1024.0 && length < 1.048576E06 ? DocumentReadActivity.formatDecimal(length / 1024.0) + " KB"
                        : length >= 1.048576E06 && length < 1.073741824E09
                        ? DocumentReadActivity.formatDecimal(length / 1.048576E06) + " MB"
                        : length >= 1.073741824E09 && length < 1.099511627776E12
                        ? DocumentReadActivity.formatDecimal(length / 1.073741824E09) + " GB"
                        : length >= 1.099511627776E12 && length < 1.125899906842624E15
                        ? DocumentReadActivity.formatDecimal(length / 1.099511627776E12) + " TB"
                        : length >= 1.125899906842624E15 && length < 1.152921504606847E18
                        ? DocumentReadActivity.formatDecimal(length / 1.125899906842624E15) + " PB"
                        : length >= 1.152921504606847E18 ? DocumentReadActivity.formatDecimal(length / 1.152921504606847E18) + " EB"
                        : "???";
                // Fields are comma-separated with a 12-hour clock and an AM/PM marker, in the
                // default locale.
                String date = (Build.VERSION.SDK_INT >= 24 ? new SimpleDateFormat("dd,MMMM,yyyy hh,mm,a")
                        : new SimpleDateFormat("dd,MMMM,yyyy hh,mm,a")).format(Long.valueOf(file.lastModified()));
                titleView.setText(file.getName());
                nameView.setText(file.getName());
                pathView.setText(file.getAbsolutePath());
                dateView.setText(date);
                sizeView.setText(size);
                dialog.dismiss();
                return;
            }
            case 3: {
                int flag = DocumentReadActivity.STATE_FLAG;
                Intent intent = new Intent("android.intent.action.SEND");
                // getUriForFile throws IllegalArgumentException unless a FileProvider is declared
                // with the authority packageName + ".provider" and covers this file's directory.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.filePath));
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Without the read grant the receiving app could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_file)));
                dialog.dismiss();
                return;
            }
            default: {
                // Every character other than letters, digits, underscore, hyphen and dot becomes
                // an underscore, e.g. "my file (1).pdf" becomes "my_file__1_.pdf", and this is the
                // suggested title.
                activity.extraText = activity.fileName.replaceAll("[^a-zA-Z0-9_\\-\\.]", "_");
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                String path = activity.filePath;
                // Takes the text after the last dot of the full path, e.g. "/docs/report.PDF"
                // gives "PDF", lowercased to "pdf" for the MimeTypeMap lookup; with no dot, or an
                // unknown extension, the type is null.
                int lastIndexOf = path.lastIndexOf('.');
                String extension;
                if (lastIndexOf >= 0) {
                    extension = path.substring(lastIndexOf + 1);
                } else {
                    extension = null;
                }
                intent.setType(extension != null
                        ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase())
                        : null);
                intent.putExtra("android.intent.extra.TITLE", activity.extraText);
                activity.startActivityForResult(intent, 21342);
                dialog.dismiss();
                return;
            }
        }
    }
}
