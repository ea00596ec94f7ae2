/* Stand-in for the BreadcrumbsView library (moe.feng.common.view.breadcrumbs, not served): plain
 * code with only the members that the app calls. */
package moe.feng.common.view.breadcrumbs.model;

/** A crumb that shows one name. */
public class BreadcrumbItem implements IBreadcrumbItem {
    private final String name;

    public BreadcrumbItem(String name) {
        this.name = name;
    }

    public static BreadcrumbItem createSimpleItem(String name) {
        return new BreadcrumbItem(name);
    }

    @Override
    public String getSelectedItem() {
        return name;
    }
}
