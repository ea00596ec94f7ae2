package appcontext;

import android.content.Context;

/** The application's context, for code that runs outside any screen. Set by the application. */
public final class ApplicationHolder {
    public static Context context;

    private ApplicationHolder() {
    }
}
