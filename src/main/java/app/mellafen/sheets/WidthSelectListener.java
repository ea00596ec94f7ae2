/*
 * Switches a SizeSheet into width mode. It marks the width button, sets mode 1, rescales the seek
 * bar to the screen width in pixels and restores the saved width. The text shows the bar's
 * maximum, not the restored value.
 */
package app.mellafen.sheets;

import app.platform.PlatformCompat;
import app.storage.AppDatabaseProvider;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;

public final class WidthSelectListener implements View.OnClickListener {

    public final SizeSheet sheet;

    public WidthSelectListener(SizeSheet sizeSheet) {
        this.sheet = sizeSheet;
    }

    @Override
    public void onClick(View view) {
        SizeSheet sizeSheet = this.sheet;
        sizeSheet.widthButton.setSelected(true);
        sizeSheet.heightButton.setSelected(false);
        sizeSheet.mode = 1;
        // PlatformCompat.prepareSeekBar is called only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            PlatformCompat.prepareSeekBar(sizeSheet.seekBar);
        }
        int i = sizeSheet.getContext().getResources().getDisplayMetrics().widthPixels;
        sizeSheet.seekBar.setMax(i);
        TextView textView = sizeSheet.sizeValue;
        textView.setText("" + i);
        // This is the same key that SizeSheet.onCreateView reads; it is set after setMax, so the
        // value is clamped to the new screen-width range.
        int savedWidth = AppDatabaseProvider.getIntPref(sizeSheet.context, 200, sizeSheet.getString(R.string.signature_sticker_width));
        sizeSheet.seekBar.setProgress(savedWidth);
    }
}
