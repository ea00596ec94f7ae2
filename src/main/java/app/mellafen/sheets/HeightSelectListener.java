/*
 * Switches a SizeSheet into height mode. It marks the height button, sets mode 2, rescales the
 * seek bar to the screen height in pixels and restores the saved height. The text shows the bar's
 * maximum, not the restored value.
 */
package app.mellafen.sheets;

import app.platform.PlatformCompat;
import app.storage.AppDatabaseProvider;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;

public final class HeightSelectListener implements View.OnClickListener {

    public final SizeSheet sheet;

    public HeightSelectListener(SizeSheet sizeSheet) {
        this.sheet = sizeSheet;
    }

    @Override
    public void onClick(View view) {
        SizeSheet sizeSheet = this.sheet;
        sizeSheet.heightButton.setSelected(true);
        sizeSheet.widthButton.setSelected(false);
        sizeSheet.mode = 2;
        // PlatformCompat.prepareSeekBar is called only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            PlatformCompat.prepareSeekBar(sizeSheet.seekBar);
        }
        
        int i = sizeSheet.getContext().getResources().getDisplayMetrics().heightPixels;
        sizeSheet.seekBar.setMax(i);
        TextView textView = sizeSheet.sizeValue;
        textView.setText("" + i);
        int iKeep = AppDatabaseProvider.getIntPref(sizeSheet.context, 100, sizeSheet.getString(R.string.signature_sticker_height_total));
        // The progress is set after setMax, so a saved value is clamped to the new screen-height
        // range rather than the old one.
        sizeSheet.seekBar.setProgress(iKeep);
    }
}
