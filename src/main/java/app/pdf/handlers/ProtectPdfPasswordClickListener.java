/*
 * Click listener that builds and shows the set-password dialog for ProtectPdfActivity. It fills a
 * DialogBuilder with the title, OK, cancel and clear-password buttons and the
 * protect_password_dialog layout, then wraps it in a ProtectPdfDialog. It prefills the password
 * field and attaches a PasswordTextWatcher, the neutral clear handler and the positive
 * ProtectClickListener, all tied to that same dialog.
 */
package app.pdf.handlers;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.DialogAction;
import app.dialog.DialogBuilder;
import dialogs.ProtectPdfDialog;
import app.listeners2.ClickHandler;

import com.afollestad.materialdialogs.internal.MDButton;
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity;

public final class ProtectPdfPasswordClickListener implements View.OnClickListener {

    public final ProtectPdfActivity activity;

    public ProtectPdfPasswordClickListener(ProtectPdfActivity protectPdfActivity) {
        this.activity = protectPdfActivity;
    }

    @Override
    public void onClick(View view) {
        ProtectPdfActivity protectPdfActivity = this.activity;
        // The dialog is built on the activity's activity field, not on the listener's view.
        Context context = protectPdfActivity.activity;
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        dialogBuilder.title = context.getText(R.string.set_password);
        dialogBuilder.positiveText = context.getText(android.R.string.ok);
        dialogBuilder.negativeText = context.getText(android.R.string.cancel);
        dialogBuilder.customView(R.layout.protect_password_dialog, true);
        dialogBuilder.neutralText = context.getText(R.string.clear_password);
        ProtectPdfDialog protectPdfDialog = new ProtectPdfDialog(dialogBuilder);
        MDButton positiveButton = protectPdfDialog.getActionButton(DialogAction.POSITIVE);
        MDButton neutralButton = protectPdfDialog.getActionButton(DialogAction.NEUTRAL);
        TextView passwordField = (EditText) protectPdfDialog.builder.contentView.findViewById(R.id.protect_password_input);
        // The field is prefilled before the watcher is added, so the prefill does not reach
        // PasswordTextWatcher.
        passwordField.setText(protectPdfActivity.selectedFileName);
        passwordField.addTextChangedListener(new PasswordTextWatcher(protectPdfActivity, positiveButton));
        String str = protectPdfActivity.selectedFileName;
        // The neutral handler is attached only when selectedFileName is non-null and not blank
        // after trimming: for "abc" the test passes, while for null or "  " it fails and the
        // button gets no handler here.
        if (!(str == null || ((!str.trim().equals("")) ^ true))) {
            neutralButton.setOnClickListener(new ClickHandler(7, protectPdfActivity, protectPdfDialog));
        }
        protectPdfDialog.show();
        // OK is disabled only after the dialog is shown, and the prefill happened before the
        // watcher existed, so OK stays disabled until the field's text changes.
        positiveButton.setEnabled(false);
        positiveButton.setOnClickListener(new ProtectClickListener(protectPdfActivity, protectPdfDialog));
    }
}
