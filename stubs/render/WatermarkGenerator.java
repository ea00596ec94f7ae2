/* The PDF watermark screen's name for the watermark renderer stand-in (app.fonts.WindowsFontScanner). */
package render;

import android.content.Context;

import app.watermark.WatermarkOptions;

public class WatermarkGenerator extends app.fonts.WindowsFontScanner {
    public WatermarkGenerator(Context context) {
        super(context);
    }

    public static void checkOptions(WatermarkOptions options) {
        validate(options);
    }
}
