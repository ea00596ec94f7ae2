package app.fonts;

import android.content.Context;

import com.dranoren.digitalsignaturemaker.R;

import preferences.PreferenceNames;

/**
 * Where the font store is: the "font_store_base_url" setting (its list at /api/fonts, its files under
 * /public/fonts/downloads/), else the app's R.string.font_store_url and R.string.font_downloads_url.
 */
public final class FontStoreSettings {
    public static final String KEY = "font_store_base_url";

    private FontStoreSettings() {
    }

    public static String fontsUrl(Context context) {
        String base = PreferenceNames.getPreferences(context).getString(KEY, null);
        return base != null ? base + "/api/fonts" : context.getString(R.string.font_store_url);
    }

    public static String downloadsUrl(Context context) {
        String base = PreferenceNames.getPreferences(context).getString(KEY, null);
        return base != null ? base + "/public/fonts/downloads/" : context.getString(R.string.font_downloads_url);
    }
}
