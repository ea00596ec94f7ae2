package app.widgets;

import android.widget.CompoundButton;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

/**
 * A switch of the create-PDF dialog. Kind 3: the grayscale switch, read as isDialogShown when the
 * pages are written.
 */
public final class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SwitchToggleListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((DisplaySelectedImageActivity) target).isDialogShown = isChecked;
    }
}
