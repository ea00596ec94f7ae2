/*
 * Stand-in for the Play Core client that app.imagetopdf.ui.MultiTypeWrapper (kind 9) builds from the
 * app context and package name; Play services are not rebuilt.
 */
package app.update;

import android.content.Context;

public class AppUpdateManager {
    public final Context context;
    public final String packageName;

    public AppUpdateManager(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
