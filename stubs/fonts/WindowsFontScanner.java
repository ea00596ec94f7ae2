/* The watermark screens' name for the watermark renderer stand-in (app.fonts.WindowsFontScanner). */
package fonts;

import android.content.Context;

public class WindowsFontScanner extends app.fonts.WindowsFontScanner {
    public WindowsFontScanner(Context context) {
        super(context);
    }
}
