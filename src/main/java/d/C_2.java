package d;

import androidx.activity.OnBackPressedCallback;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

/**
 * Back on the viewer (kind 8): with edits not yet saved it asks whether to keep them; otherwise the
 * screen closes as usual.
 */
public final class C_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public C_2(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        PDFViewActivity activity = (PDFViewActivity) target;
        if (activity.editHistory != null && !activity.editHistory.hasNoChanges()) {
            activity.showConfirmDialog();
            return;
        }
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
