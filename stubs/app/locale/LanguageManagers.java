/*
 * Stand-in for a locale library internal that only a branch of app.dispatch3.MultiCallback names; nothing
 * in the app creates one. Makes the language manager of a context.
 */
package app.locale;

import android.content.Context;

public final class LanguageManagers {
    private LanguageManagers() {
    }

    public static LanguageManager create(Context context) {
        return new LanguageManager(context);
    }
}
