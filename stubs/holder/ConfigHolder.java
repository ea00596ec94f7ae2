/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. The context that a test config is read from.
 */
package holder;

import android.content.Context;

public class ConfigHolder {
    public Context context;
}
