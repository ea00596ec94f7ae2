/*
 * Plain mutable record of an icon, a label and permission strings.
 */
package appinfo;

import android.graphics.drawable.Drawable;

public final class AppEntry {
    public Drawable icon;
    public String label;
    public String[] permissions;
}
