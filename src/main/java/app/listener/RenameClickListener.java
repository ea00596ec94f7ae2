/*
 * Replaces the options dialog with a name-entry dialog for the scan activity. It reuses an input
 * layout and hides three of its sections. It pre-fills the current fileName, then wires one button
 * to SaveNameClickListener and another to DismissDialogListener.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class RenameClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public final app.dialog.OptionsDialog optionsDialog;

    public RenameClickListener(ScanSignActivity activity, app.dialog.OptionsDialog dialog) {
        this.activity = activity;
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The options menu closes first, so only the new dialog remains on screen.
        this.optionsDialog.dismiss();
        int i = ScanSignActivity.NO_ACTION;
        ScanSignActivity scanSignActivity = this.activity;
        scanSignActivity.getClass();
        Dialog dialog = new Dialog(scanSignActivity);
        dialog.setContentView(2131558961);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches and back presses cannot close it, so only the two wired buttons end the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText editText = (EditText) dialog.findViewById(2131364411);
        TextView textView = (TextView) dialog.findViewById(2131364356);
        ((TextView) dialog.findViewById(2131363921)).setVisibility(8);
        View findViewById = (LinearLayout) dialog.findViewById(2131362770);
        ((LinearLayout) dialog.findViewById(2131362140)).setVisibility(8);
        findViewById.setVisibility(8);
        // The same string serves as both the dialog title and the empty-field hint.
        textView.setText(scanSignActivity.getString(2132017613));
        editText.setHint(scanSignActivity.getString(2132017613));
        editText.setText(scanSignActivity.fileName);
        // Puts the cursor at the end of the pre-filled name so typing appends to it.
        editText.setSelection(editText.length());
        Spinner spinner = (Spinner) dialog.findViewById(2131364094);
        ((TextView) dialog.findViewById(2131364338)).setOnClickListener(new SaveNameClickListener(scanSignActivity, editText, dialog));
        ((TextView) dialog.findViewById(2131364336)).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
