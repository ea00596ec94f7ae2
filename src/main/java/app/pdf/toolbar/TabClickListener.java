/*
 * Turns a tap on a swatch into its position in tabRow and selects it in TabBar. Tapping the swatch
 * that is already selected does nothing, so there is no preference write or page refresh.
 */
package app.pdf.toolbar;

import android.view.View;
import android.widget.LinearLayout;

public final class TabClickListener implements View.OnClickListener {
    public final TabBar tabs;
    public final LinearLayout tabRow;

    public TabClickListener(TabBar tabBar, LinearLayout linearLayout) {
        this.tabs = tabBar;
        this.tabRow = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int indexOfChild = this.tabRow.indexOfChild(view);
        if (indexOfChild != this.tabs.selectedIndex) {
            this.tabs.selectTab(indexOfChild);
        }
    }
}
