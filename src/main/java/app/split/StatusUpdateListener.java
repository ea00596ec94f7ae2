package app.split;

import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows the chosen option of the split screen's mode: 0 the range option, 1 the extract
 * action. The activity takes it over, the label shows whether its option is the chosen one, and
 * the range selector or the page grid comes up for the option that needs it.
 */
public final class StatusUpdateListener implements Function1<Object, Unit> {
    public final SplitPdfPagesActivity activity;
    public final TextView label;
    public final int which;

    public StatusUpdateListener(SplitPdfPagesActivity activity, TextView label, int which) {
        this.activity = activity;
        this.label = label;
        this.which = which;
    }

    @Override
    public Unit invoke(Object value) {
        if (value == null) {
            return Unit.INSTANCE;
        }
        if (which == 0) {
            RangeOption option = (RangeOption) value;
            activity.rangeType = option;
            label.setSelected(option == RangeOption.FixedRange);
            if (option == RangeOption.CustomRange) {
                SplitPdfPagesActivity.showRangeMode(activity);
            }
        } else {
            ExtractAction action = (ExtractAction) value;
            activity.extractMode = action;
            label.setSelected(action == ExtractAction.ExtractAllPages);
            if (action == ExtractAction.SelectPages) {
                SplitPdfPagesActivity.showThumbnailGrid(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
