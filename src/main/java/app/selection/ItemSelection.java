package app.selection;

import java.util.ArrayList;
import java.util.List;

import moe.feng.common.view.breadcrumbs.model.BreadcrumbItem;
import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;

/**
 * The crumb for a folder being opened: the path segments of the crumbs shown so far, to which
 * append adds the opened folder's name. The crumb shows (selects) the last segment.
 */
public class ItemSelection extends BreadcrumbItem {
    private final ArrayList<String> segments = new ArrayList<>();

    public ItemSelection(List<? extends IBreadcrumbItem> crumbs) {
        super(null);
        for (IBreadcrumbItem crumb : crumbs) {
            segments.add(crumb.getSelectedItem());
        }
    }

    /** Adds a path segment below the ones held; it becomes the selected item. */
    public void append(String name) {
        segments.add(name);
    }

    @Override
    public String getSelectedItem() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }
}
