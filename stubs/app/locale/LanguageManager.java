/*
 * Stand-in for a locale library internal that only a branch of app.dispatch3.MultiCallback names; nothing
 * in the app creates one. Applies the app's languages: the first one becomes the default locale.
 */
package app.locale;

import android.content.Context;

import java.util.List;
import java.util.Locale;

public class LanguageManager {
    public final Context context;

    public LanguageManager(Context context) {
        this.context = context;
    }

    public void applyLocales(List<Locale> locales) {
        if (!locales.isEmpty()) {
            Locale.setDefault(locales.get(0));
        }
    }
}
