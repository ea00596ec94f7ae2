package app.render;

import android.content.Context;

import com.dranoren.digitalsignaturemaker.R;

import preferences.PreferenceNames;

/**
 * Where the office converter server is: the "converter_base_url" setting, else the app's
 * R.string.converter_base_url.
 */
public final class ConverterSettings {
    public static final String KEY = "converter_base_url";

    private ConverterSettings() {
    }

    public static String baseUrl(Context context) {
        return PreferenceNames.getPreferences(context).getString(KEY, context.getString(R.string.converter_base_url));
    }
}
