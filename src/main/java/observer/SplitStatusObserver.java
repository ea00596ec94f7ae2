/*
 * Observes the split screen's mode. Each new mode is stored on the activity, the three labels get
 * that mode's title and option names, and the view model's matching option state is reset to its
 * first choice. Range mode picks custom range; every other mode is treated as extract mode and
 * picks extract all pages.
 */
package observer;

import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;

import app.split.ExtractAction;
import app.split.RangeOption;
import app.split.SplitMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows the split screen's mode: the activity takes it over, the labels name the mode and its
 * two options, and the mode's first option is chosen.
 */
public final class SplitStatusObserver implements Function1<Object, Unit> {
    public final int kind;
    public final SplitPdfPagesActivity activity;
    public final TextView titleLabel;
    public final TextView firstOptionLabel;
    public final TextView secondOptionLabel;

    public SplitStatusObserver(int kind, SplitPdfPagesActivity activity, TextView titleLabel,
                               TextView firstOptionLabel, TextView secondOptionLabel) {
        this.kind = kind;
        this.activity = activity;
        this.titleLabel = titleLabel;
        this.firstOptionLabel = firstOptionLabel;
        this.secondOptionLabel = secondOptionLabel;
    }

    @Override
    public Unit invoke(Object value) {
        // The cast throws a ClassCastException if the observed value is not a SplitMode.
        SplitMode mode = (SplitMode) value;
        activity.splitMode = mode;
        if (mode == SplitMode.RangeMode) {
            titleLabel.setText(R.string.split_by_range);
            firstOptionLabel.setText(R.string.custom_range);
            secondOptionLabel.setText(R.string.fixed_range);
            // Setting the option here means a change of mode always starts on its first option,
            // whatever was chosen before.
            activity.splitViewModel.rangeActionState.setValue(RangeOption.CustomRange);
        } else {
            titleLabel.setText(R.string.extract_pages);
            firstOptionLabel.setText(R.string.extract_all_pages);
            secondOptionLabel.setText(R.string.select_pages);
            activity.splitViewModel.extractActionState.setValue(ExtractAction.ExtractAllPages);
        }
        // Function1 needs a return value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
