package settings;

import android.content.Context;

import preferences.PreferenceNames;

/** Writes one value into the app's default preferences, where the screens read it back. */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static void saveInt(Context context, int value, String key) {
        PreferenceNames.getPreferences(context).edit().putInt(key, value).apply();
    }
}
