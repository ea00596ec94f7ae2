/*
 * Builds, in code, a horizontal bar centred vertically: a back button that starts hidden, then a
 * single-line title taking the remaining width.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** A bar with a back button and a title, as the zip screen shows it. */
public class AppToolBar extends LinearLayout {
    public final AppButton navButton;
    public final AppTextView titleView;

    public AppToolBar(Context context) {
        this(context, null);
    }

    public AppToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.navButton = new AppButton(context);
        // GONE takes no space, so the title starts at the left edge; getBtnBackNav exposes the
        // button so it can be shown and given a click handler from outside.
        this.navButton.setVisibility(View.GONE);
        this.navButton.setBackground(null);
        addView(this.navButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.titleView = new AppTextView(context);
        this.titleView.setSingleLine(true);
        // Width 0 with weight 1 gives the title exactly the space the button leaves, so long text
        // stays on its one line there instead of pushing the button aside.
        addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public View getBtnBackNav() {
        return this.navButton;
    }

    public void setToolbarTitle(String title) {
        this.titleView.setText(title);
    }
}
