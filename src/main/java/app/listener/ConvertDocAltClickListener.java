/*
 * Closes the options dialog and starts Doc2PdfActivity from the ViewUriActivity given at
 * construction, with no extras. This behaves exactly like ConvertDocClickListener.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

public final class ConvertDocAltClickListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final Context context;

    public ConvertDocAltClickListener(OptionsDialog optionsDialog, ViewUriActivity viewUriActivity) {
        this.dialog = optionsDialog;
        this.context = viewUriActivity;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the dialog from staying over the new screen.
        dialog.dismiss();
        context.startActivity(new Intent(context, Doc2PdfActivity.class));
    }
}
