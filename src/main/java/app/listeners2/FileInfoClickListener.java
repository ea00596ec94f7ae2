/*
 * Closes the saved-PDF options sheet and shows a dialog with four lines about
 * activity.selectedFile, read from the file system at the moment of the tap; its OK button only
 * closes it.
 */
package app.listeners2;

import android.text.format.Formatter;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import app.dialog.OptionsDialog;

/** Shows the saved PDF's name, folder, size and last change. */
public final class FileInfoClickListener implements View.OnClickListener {
    public final ViewPdf_Signature_Activity activity;
    public final OptionsDialog dialog;

    public FileInfoClickListener(ViewPdf_Signature_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        File file = activity.selectedFile;
        // Formatter.formatShortFileSize gives a short, locale-aware size, for example 1536 bytes
        // as about 1.5 kB. DateFormat uses the device's default style and locale for the time.
        String info = "Name: " + file.getName()
                + "\nFolder: " + file.getParent()
                + "\nSize: " + Formatter.formatShortFileSize(activity, file.length())
                + "\nModified: " + DateFormat.getDateTimeInstance().format(new Date(file.lastModified()));
        new MaterialAlertDialogBuilder(activity)
                .setTitle(file.getName())
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
