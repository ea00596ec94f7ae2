package theme;

import android.content.Context;

import colors.ColorUtils;

/** The PDF tools' status bar colour: the theme colour their toolbars use. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int getStatusBarColor(Context context) {
        return ColorUtils.resolveColor(2, context);
    }
}
