package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file: the one that the settings screen writes, named after the package.
 */
public final class PreferenceNames {
    private PreferenceNames() {
    }

    public static String getName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(getName(context), Context.MODE_PRIVATE);
    }
}
