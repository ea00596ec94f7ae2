/*
 * Watches a password field for ProtectPdfActivity and keeps a button usable only while the trimmed
 * text is non-empty. Once an edit completes, it either stores the raw text in the activity's
 * selectedFileName or shows a snackbar saying the password cannot be blank.
 */
package app.pdf.handlers;

import com.dranoren.digitalsignaturemaker.R;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.internal.MDButton;
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity;

import java.util.Objects;

import snackbar.SnackbarHelper;

public final class PasswordTextWatcher implements TextWatcher {
    public final ProtectPdfActivity activity;
    public final View button;

    public PasswordTextWatcher(ProtectPdfActivity activity, MDButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Trimming makes whitespace-only input count as empty, so "  " leaves the button disabled.
        button.setEnabled(charSequence.toString().trim().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The stored value is the untrimmed text, so surrounding spaces become part of the
        // password. Blank input keeps the previous selectedFileName.
        if (editable == null || editable.toString().trim().equals("")) {
            Activity hostActivity = activity.activity;
            // Throws NullPointerException here if the activity's host field is unset, before any
            // snackbar is built.
            Objects.requireNonNull(hostActivity);
            View view = hostActivity.findViewById(android.R.id.content);
            SnackbarHelper.make(view, view.getResources().getText(R.string.password_cannot_be_blank), 0).show();
        } else activity.selectedFileName = editable.toString();
    }
}
