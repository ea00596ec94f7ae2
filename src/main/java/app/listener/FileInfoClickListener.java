/*
 * Shows an alert with the viewed image's file name, absolute path and readable size, after closing
 * the options dialog. The file comes from imageUri's path, and its size is expressed in base-1024
 * units.
 */
package app.listener;

import android.text.Html;
import android.view.View;

import listeners.ButtonActionListener;

import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

import java.io.File;
import java.text.DecimalFormat;

public final class FileInfoClickListener implements View.OnClickListener {

    public final ViewUriActivity activity;

    public final app.dialog.OptionsDialog optionsDialog;

    public FileInfoClickListener(ViewUriActivity activity, app.dialog.OptionsDialog dialog) {
        this.activity = activity;
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.optionsDialog.dismiss();
        ViewUriActivity viewUriActivity = this.activity;
        File file = new File(viewUriActivity.imageUri.getPath());
        String name = file.getName();
        String absolutePath = file.getAbsolutePath();
        // File.length returns 0 for a missing file, so a missing file is reported with size "0"
        // and no unit.
        long length = file.length();
        String str = "0";
        // The unit index is floor(log1024(length)). For example, 1536 bytes gives
        // log10(1536)/log10(1024) ≈ 1.06, so the index is 1, and 1536/1024 = 1.5 is shown as "1.5
        // kB". DecimalFormat keeps at most one decimal and groups thousands.
        String format = length <= 0 ? str : new DecimalFormat("#,##0.#").format(length / Math.pow(1024.0d, (int) (Math.log10(length) / Math.log10(1024.0d)))) + " " + new String[]{"B", "kB", "MB", "GB", "TB"}[(int) (Math.log10(length) / Math.log10(1024.0d))];
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(viewUriActivity);
        androidx.appcompat.app.AlertDialog.Builder params = alertDialogBuilder;
        params.setTitle(viewUriActivity.getText(2132017727));
        // Html.fromHtml renders the bold labels and the line breaks between the three fields.
        params.setMessage(Html.fromHtml("<b>File Name: </b><br>" + name + "<br><br><b>File Path : </b><br>" + absolutePath + "<br><br><b>File Size : </b><br>" + format));
        // The single positive button closes the dialog through ButtonActionListener action 10.
        alertDialogBuilder.setPositiveButton(viewUriActivity.getString(2132018063), new ButtonActionListener(viewUriActivity, 10));
        alertDialogBuilder.show();
    }
}
