/*
 * Makes three compression check buttons behave as a single choice and stores the matching value in
 * the activity's selectedOption.
 */
package app.pdf.handlers;

import android.widget.CompoundButton;

import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;

public final class CompressionLevelListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 is the first button (100), 1 the second (50), and any other value the third (25).
     */
    public final int compressionIndex;
    public final CompressPDFActivity activity;


    public CompressionLevelListener(CompressPDFActivity compressPDFActivity, int i) {
        this.compressionIndex = i;
        this.activity = compressPDFActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CompressPDFActivity compressPDFActivity = this.activity;
        switch (this.compressionIndex) {
            case 0:
                if (z) {
                    compressPDFActivity.selectedOption = 100;
                    compressPDFActivity.binding.thirdOptionButton.setChecked(false);
                    compressPDFActivity.binding.secondOptionButton.setChecked(false);
                    return;
                }
                int defaultMode = CompressPDFActivity.DEFAULT_MODE;
                compressPDFActivity.getClass();
                return;
            case 1:
                if (z) {
                    compressPDFActivity.selectedOption = 50;
                    compressPDFActivity.binding.thirdOptionButton.setChecked(false);
                    compressPDFActivity.binding.firstOptionButton.setChecked(false);
                    return;
                }
                defaultMode = CompressPDFActivity.DEFAULT_MODE;
                compressPDFActivity.getClass();
                return;
            default:
                if (z) {
                    compressPDFActivity.selectedOption = 25;
                    compressPDFActivity.binding.secondOptionButton.setChecked(false);
                    compressPDFActivity.binding.firstOptionButton.setChecked(false);
                    return;
                }
                return;
        }
    }

}
