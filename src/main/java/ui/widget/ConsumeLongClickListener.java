/*
 * Returning true marks every long press as handled, so no further long-click handling or context
 * menu follows.
 */
package ui.widget;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
