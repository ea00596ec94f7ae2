package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity;

/**
 * The protect screen's keyboard action on its two password fields: the first moves on to the
 * repeat field, the second checks both fields.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    // 0: the password field, 1: the repeat field.
    public final int field;
    public final ProtectPdfActivity activity;

    public PasswordEditorActionListener(ProtectPdfActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (field == 0) {
            return activity.getBinding().repeatPasswordInputView.requestFocus();
        }
        activity.validatePasswords();
        return false;
    }
}
