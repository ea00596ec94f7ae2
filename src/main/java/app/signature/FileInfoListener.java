/*
 * Dismisses the file dialog and shows an alert with the current imageFile's name, absolute path
 * and a readable size, built as HTML so the bold labels and line breaks render through
 * Html.fromHtml.
 */
package app.signature;

import app.dialog.OptionsDialog;
import app.receiver.AlertDialogBuilder;
import app.imageutil2.DialogClickListener;

import android.text.Html;
import android.view.View;

import java.io.File;
import java.text.DecimalFormat;

public final class FileInfoListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public FileInfoListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        File file = outer.imageFile;
        StringBuilder stringBuilder = new StringBuilder("<b>File Name: </b><br>");
        String str = file.getName();
        stringBuilder.append(str);
        stringBuilder.append("<br><br><b>File Path : </b><br>");
        str = file.getAbsolutePath();
        stringBuilder.append(str);
        stringBuilder.append("<br><br><b>File Size : </b><br>");
        long length = file.length();
        // File.length() gives 0 for a missing file, so this branch prints a bare 0 with no unit.
        if (length <= 0) {
            str = "0";
        } else {
            // Indices 0 to 4 cover sizes below 1024^5 bytes.
            String[] unit = {"B", "kB", "MB", "GB", "TB"};
            double d = (double) length;
            // The floor of log base 1024 picks the unit: 1536 bytes gives about 1.058, so index 1,
            // and 1536 / 1024 prints as 1.5 kB.
            int digitGroups = (int) (Math.log10(d) / Math.log10(1024.0d));
            double pow = Math.pow(1024.0d, (double) digitGroups);
            // Keeps at most one decimal and groups thousands; for example 1023 bytes stays in
            // index 0 and prints as 1,023 B.
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            str = decimalFormat.format(d / pow) + " " + unit[digitGroups];
        }
        stringBuilder.append(str);
        new AlertDialogBuilder(outer.context).setTitle("File Information").setMessage(Html.fromHtml(stringBuilder.toString())).setPositiveButton("OK", new DialogClickListener(outer, 4)).show();
    }
}
