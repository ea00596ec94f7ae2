/*
 * An immutable menu entry holding an icon resource id, a label, and the click listener MenuAdapter
 * attaches to its row.
 */
package app.menu;

import android.view.View;

public final class MenuItem2 {
    public final int iconRes;
    public final String label;
    public final View.OnClickListener onClick;

    public MenuItem2(
            int iconRes,
            String label,
            View.OnClickListener onClick
    ) {
        this.iconRes = iconRes;
        this.label = label;
        this.onClick = onClick;
    }
}
