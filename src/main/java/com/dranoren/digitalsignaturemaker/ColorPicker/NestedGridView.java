/*
 * A GridView that measures tall enough to show all its rows instead of scrolling itself, so it can
 * sit inside another scrolling container.
 */
package com.dranoren.digitalsignaturemaker.ColorPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NestedGridView extends GridView {
    public NestedGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.GridView, android.widget.AbsListView, android.widget.AdapterView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound replaces the parent's height limit so every row is
        // measured; the width spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }
}
