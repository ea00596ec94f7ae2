package delegates;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

/**
 * The settings screen's theme choice (kind 28): applies the picked night mode at once; the
 * preference then stores the value ("-1" system, "1" light, "2" dark), which the splash screen
 * applies again on the next start.
 */
public final class PreferenceChangeDelegate implements Preference.OnPreferenceChangeListener {
    public final Object target;
    public final int kind;

    public PreferenceChangeDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (Integer.parseInt(String.valueOf(newValue))) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
        return true;
    }
}
