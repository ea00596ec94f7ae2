/*
 * Applies a choice from one of two list dialogs on the page-number screen. Mode 0 handles the
 * format list, and any other mode handles the position list. Each known item index k shows label k
 * in its field and stores k + 1 as the matching mode. An index with no case leaves the dialog open
 * and changes nothing.
 */
package app.pdf.handlers;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;

public final class PageStyleDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the format list; any other value selects the position list.
     */
    public final int mode;
    public final AddPdfPageNumbersActivity activity;

    public PageStyleDialogListener(AddPdfPageNumbersActivity addPdfPageNumbersActivity, int i) {
        this.mode = i;
        this.activity = addPdfPageNumbersActivity;
    }

    /**
     * Labels and stored modes are offset by one: item 0 shows label 0 and stores 1, so a stored
     * mode of 0 means no choice was made here.
     */
    @Override
    public final void onClick(DialogInterface dialog, int index) {
        AddPdfPageNumbersActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Accepts indexes 0 to 5, so formatLabels must hold at least six entries; index 2,
                // for example, shows formatLabels[2] and sets positionMode to 3.
                switch (index) {
                    case 0:
                        activity.binding.formatValue.setText(activity.formatLabels[0]);
                        activity.positionMode = 1;
                        // The dialog closes only after a known item is chosen.
                        dialog.dismiss();
                        return;
                    case 1:
                        activity.binding.formatValue.setText(activity.formatLabels[1]);
                        activity.positionMode = 2;
                        dialog.dismiss();
                        return;
                    case 2:
                        activity.binding.formatValue.setText(activity.formatLabels[2]);
                        activity.positionMode = 3;
                        dialog.dismiss();
                        return;
                    case 3:
                        activity.binding.formatValue.setText(activity.formatLabels[3]);
                        activity.positionMode = 4;
                        dialog.dismiss();
                        return;
                    case 4:
                        activity.binding.formatValue.setText(activity.formatLabels[4]);
                        activity.positionMode = 5;
                        dialog.dismiss();
                        return;
                    case 5:
                        activity.binding.formatValue.setText(activity.formatLabels[5]);
                        activity.positionMode = 6;
                        dialog.dismiss();
                        return;
                    // An unknown index reads a constant and calls getClass, which changes no state
                    // and keeps the dialog open.
                    default:
                        int defaultValue = AddPdfPageNumbersActivity.DEFAULT_VALUE;
                        activity.getClass();
                        return;
                }

            default:
                // Accepts indexes 0 to 7, so positionLabels must hold at least eight entries;
                // index 7, for example, shows positionLabels[7] and sets pageSizeMode to 8.
                switch (index) {
                    case 0:
                        activity.binding.positionValue.setText(activity.positionLabels[0]);
                        activity.pageSizeMode = 1;
                        dialog.dismiss();
                        return;
                    case 1:
                        activity.binding.positionValue.setText(activity.positionLabels[1]);
                        activity.pageSizeMode = 2;
                        dialog.dismiss();
                        return;
                    case 2:
                        activity.binding.positionValue.setText(activity.positionLabels[2]);
                        activity.pageSizeMode = 3;
                        dialog.dismiss();
                        return;
                    case 3:
                        activity.binding.positionValue.setText(activity.positionLabels[3]);
                        activity.pageSizeMode = 4;
                        dialog.dismiss();
                        return;
                    case 4:
                        activity.binding.positionValue.setText(activity.positionLabels[4]);
                        activity.pageSizeMode = 5;
                        dialog.dismiss();
                        return;
                    case 5:
                        activity.binding.positionValue.setText(activity.positionLabels[5]);
                        activity.pageSizeMode = 6;
                        dialog.dismiss();
                        return;
                    case 6:
                        activity.binding.positionValue.setText(activity.positionLabels[6]);
                        activity.pageSizeMode = 7;
                        dialog.dismiss();
                        return;
                    case 7:
                        activity.binding.positionValue.setText(activity.positionLabels[7]);
                        activity.pageSizeMode = 8;
                        dialog.dismiss();
                        return;
                    default:
                        int defaultValue = AddPdfPageNumbersActivity.DEFAULT_VALUE;
                        activity.getClass();
                        return;
                }
        }
    }

}
