package app.dialogs;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;

/**
 * A tap in a single-choice dialog. Kind 8 is the page-number screen's label format: the chosen
 * label shows in its row, and the format is kept one-based (item 0 stores 1), as the screen's
 * other choices are.
 */
public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final int kind;

    public SingleChoiceListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        AddPdfPageNumbersActivity screen = (AddPdfPageNumbersActivity) this.activity;
        screen.binding.secondChoiceText.setText(screen.fontLabels[index]);
        screen.labelFormat = index + 1;
        dialog.dismiss();
    }
}
