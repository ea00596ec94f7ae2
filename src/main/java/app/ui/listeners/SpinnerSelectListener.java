package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.mellafen.sheets.SignatureStyleSheet;
import app.pdfpages.PageSize;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImageToPdfActivity;

/**
 * Stores a spinner's selected position where its screen keeps it. kind 3: the save format of
 * MellaFen_Activity (saveAttemptCount: 0 PNG, 1 JPEG, 2 PDF); kind 4: the gradient kind of SignatureStyleSheet;
 * kind 5: the page size of ImageToPdfActivity (positions follow page_size_entries and PageSize).
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public SpinnerSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 3:
                ((MellaFen_Activity) target).saveAttemptCount = position;
                return;
            case 4:
                ((SignatureStyleSheet) target).gradientType = position;
                return;
            default:
                ImageToPdfActivity activity = (ImageToPdfActivity) target;
                PageSize[] sizes = PageSize.values();
                if (activity.viewModel != null && position >= 0 && position < sizes.length) {
                    activity.viewModel.pageSizeLive.setValue(sizes[position]);
                }
        }
    }

    /** No selection keeps the last stored value. */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
