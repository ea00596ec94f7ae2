package app.platform;

import android.os.Build;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

/** SeekBar calls that exist from Android 8 (API 26) on. */
public final class PlatformCompat {
    private PlatformCompat() {
    }

    /** The slider starts at 0 whatever minimum its style gives it. */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void prepareSeekBar(SeekBar seekBar) {
        seekBar.setMin(0);
    }
}
