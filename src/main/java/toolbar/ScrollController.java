package toolbar;

import android.view.View;

import com.dranoren.digitalsignaturemaker.pdftools.merge.MergePdfActivity;

/** The merge screen's "add files" area: opens the PDF picker. */
public final class ScrollController implements View.OnClickListener {
    public final MergePdfActivity activity;

    public ScrollController(MergePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openFilePicker();
    }
}
