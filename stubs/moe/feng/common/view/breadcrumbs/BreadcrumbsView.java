/* Stand-in for the BreadcrumbsView library (moe.feng.common.view.breadcrumbs, not served): plain
 * code with only the members that the app calls. A row of crumbs, "A > B > C"; a tap on a crumb
 * before the last drops the crumbs after it and tells the callback. */
package moe.feng.common.view.breadcrumbs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;

public class BreadcrumbsView extends HorizontalScrollView {
    private final List<IBreadcrumbItem> items = new ArrayList<>();
    private final LinearLayout row;
    private DefaultBreadcrumbsCallback callback;

    public BreadcrumbsView(Context context) {
        this(context, null);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public List<IBreadcrumbItem> getItems() {
        return items;
    }

    public void addItem(IBreadcrumbItem item) {
        items.add(item);
        showItems();
    }

    public void removeItemAfter(int position) {
        while (items.size() > position) {
            items.remove(items.size() - 1);
        }
        showItems();
    }

    public void setCallback(DefaultBreadcrumbsCallback callback) {
        this.callback = callback;
    }

    private void showItems() {
        row.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView crumb = new TextView(getContext());
            crumb.setPadding(12, 8, 12, 8);
            crumb.setText(i == 0 ? items.get(i).getSelectedItem() : "> " + items.get(i).getSelectedItem());
            crumb.setOnClickListener(v -> {
                if (position < items.size() - 1) {
                    IBreadcrumbItem item = items.get(position);
                    removeItemAfter(position + 1);
                    if (callback != null) {
                        callback.onNavigateBack(item, position);
                    }
                }
            });
            row.addView(crumb);
        }
    }
}
