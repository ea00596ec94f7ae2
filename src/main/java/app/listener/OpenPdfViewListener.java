/*
 * Closes the options dialog and starts PDFViewActivity with the boolean extra
 * DisplayButtonsOnStart set to true. No document URI goes into the intent, so this flag is the
 * only data the viewer gets from here.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

public final class OpenPdfViewListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final Context context;

    public OpenPdfViewListener(OptionsDialog optionsDialog, ViewUriActivity viewUriActivity) {
        this.dialog = optionsDialog;
        this.context = viewUriActivity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra("DisplayButtonsOnStart", true);
        context.startActivity(intent);
    }
}
