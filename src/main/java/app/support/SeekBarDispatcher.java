package app.support;

import android.widget.SeekBar;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.R;

import app.mellafen.sheets.SizeSheet;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;
import app.storage.AppDatabaseProvider;

/**
 * The auto-signature size slider (kind 2): the signature canvas takes the chosen width (sheet mode
 * 1) or height (mode 2) in pixels, which is saved under the key the sheet reads back. The
 * watermark screen's size bar (kind 3): the chosen size goes to its view model.
 */
public final class SeekBarDispatcher implements SeekBar.OnSeekBarChangeListener {
    public final SizeSheet sheet;
    public final WatermarkActivity watermarkActivity;
    public final int kind;

    public SeekBarDispatcher(SizeSheet sheet, int kind) {
        this.sheet = sheet;
        this.watermarkActivity = null;
        this.kind = kind;
    }

    public SeekBarDispatcher(WatermarkActivity watermarkActivity, int kind) {
        this.sheet = null;
        this.watermarkActivity = watermarkActivity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || progress <= 0) {
            return;
        }
        if (kind == 3) {
            watermarkActivity.viewModel.mutableFontSize.setValue(progress);
            return;
        }
        MellaFen_Activity activity = sheet.activity;
        if (sheet.mode == 1) {
            activity.canvasLayoutParams.width = progress;
            AppDatabaseProvider.saveInt(sheet.context, progress, sheet.getString(R.string.signature_sticker_width));
        } else {
            activity.canvasLayoutParams.height = progress;
            AppDatabaseProvider.saveInt(sheet.context, progress, sheet.getString(R.string.signature_sticker_height_total));
        }
        activity.signatureCanvas.setLayoutParams(activity.canvasLayoutParams);
        if (sheet.sizeLabel != null) {
            sheet.sizeLabel.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
