package app.preference;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches. It is a preference click listener (the settings screen registers TypedDelegate kind 28
 * on its GDPR entry), so it extends androidx.preference's OnPreferenceClickListener; kind 29 is the signature style sheet's
 * ColorView listener (picker.ProfileListener).
 */
public interface PreferenceListener extends androidx.preference.Preference.OnPreferenceClickListener, picker.ProfileListener {
    void onColorSelected(int i);
    boolean onPreferenceClick(androidx.preference.Preference preference);
}
