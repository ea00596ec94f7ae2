/*
 * Runs the protect screen's password check on every text change. Both variants call the same
 * activity method, and the before and after hooks do nothing.
 */
package app.protect.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity;

public final class ProtectPdfTextWatcher implements TextWatcher {

    // Selects which password field this watcher is attached to.
    public final int variant;
    public final ProtectPdfActivity activity;

    public ProtectPdfTextWatcher(ProtectPdfActivity protectPdfActivity, int variant) {
        this.variant = variant;
        this.activity = protectPdfActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int defaultIndex = ProtectPdfActivity.DEFAULT_INDEX;
        ProtectPdfActivity protectPdfActivity = this.activity;
        // Each edit, including deletions, calls validatePasswords right away, so the check follows
        // the fields as the user types.
        switch (this.variant) {
            case 0:
                protectPdfActivity.validatePasswords();
                break;
            default:
                protectPdfActivity.validatePasswords();
                break;
        }
    }
}
