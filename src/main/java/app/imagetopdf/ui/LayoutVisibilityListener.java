/*
 * Ties a layout's visibility to a checkable button. The layout shows while the button is checked
 * and is set to GONE when unchecked, so it also gives up its space.
 */
package app.imagetopdf.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class LayoutVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final LinearLayout layout;

    public LayoutVisibilityListener(final LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final int visibility = isChecked ? View.VISIBLE : View.GONE;

        this.layout.setVisibility(visibility);
    }
}
