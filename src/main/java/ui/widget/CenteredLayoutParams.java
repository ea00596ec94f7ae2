/*
 * LinearLayout parameters with both dimensions set to WRAP_CONTENT (-2) and gravity CENTER (17).
 * The int argument is ignored.
 */
package ui.widget;

import android.widget.LinearLayout;

public final class CenteredLayoutParams extends LinearLayout.LayoutParams {
    public CenteredLayoutParams(int i) {
        super(-2, -2);
        this.gravity = 17;
    }
}
