/*
 * One listener class serves three roles, picked by modeIndex. Indexes 0 and 1 expect the host to
 * be a SplitPdfPagesActivity; when their control becomes checked, they post RangeMode or
 * ExtractMode to the activity's split view model, and unchecking does nothing. Any other index
 * treats the host as a Chip and passes the change on to the chip's private internal check
 * listener, which is read by reflection.
 */
package app.split;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.split.SplitMode;

import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;
import com.google.android.material.chip.Chip;

public final class SplitModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int modeIndex;
    /**
     * Typed as KeyEvent.Callback so both an activity and a Chip fit. The cast in each case must
     * match modeIndex, or a ClassCastException is thrown.
     */
    public final KeyEvent.Callback host;

    public SplitModeCheckListener(KeyEvent.Callback callback, int i) {
        this.modeIndex = i;
        this.host = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.modeIndex) {
            case 0: {
                SplitPdfPagesActivity splitPdfPagesActivity = (SplitPdfPagesActivity) this.host;
                // Unchecking posts nothing, so the model keeps the last posted mode.
                if (isChecked) {
                    SplitViewModel splitViewModel = splitPdfPagesActivity.splitViewModel;
                    if (splitViewModel == null) {
                        // the view model was never initialized
                        Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    splitViewModel.modeState.postValue(SplitMode.RangeMode);
                }
                return;
            }
            case 1: {
                SplitPdfPagesActivity splitPdfPagesActivity = (SplitPdfPagesActivity) this.host;
                if (isChecked) {
                    SplitViewModel splitViewModel = splitPdfPagesActivity.splitViewModel;
                    if (splitViewModel == null) {
                        // the view model was never initialized
                        Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
                        throw null;
                    }
                    splitViewModel.modeState.postValue(SplitMode.ExtractMode);
                }
                return;
            }
            default:
                // forward the change to the chip's own listener
                Chip chip = (Chip) this.host;
                // The field is looked up on every change; if the lookup fails, the forward is
                // skipped instead of crashing.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = internalListener(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
        }
    }

    /** The chip's own check listener (Material keeps it in a private field). */
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            // The field name must match the Chip class in the bundled library. If the field is
            // absent or holds another type, the catch returns null.
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            // This is needed to read a private field. Without it, field.get throws
            // IllegalAccessException, which the catch also turns into null.
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
