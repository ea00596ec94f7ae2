/*
 * Forwards a click to a RadioRealButtonGroup by calling its e method with this listener's stored
 * index and the group's N1 field.
 */
package ui.widget;

import android.view.View;

import co.ceryle.radiorealbutton.RadioRealButtonGroup;

public final class ButtonClickListener implements View.OnClickListener {
    public final RadioRealButtonGroup group;
    public final int index;

    public ButtonClickListener(RadioRealButtonGroup group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.group.e(this.index, this.group.N1);
    }
}
