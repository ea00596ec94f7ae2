/* Stand-in for the BreadcrumbsView library (moe.feng.common.view.breadcrumbs, not served): plain
 * code with only the members that the app calls. */
package moe.feng.common.view.breadcrumbs.model;

/** One crumb of a breadcrumb bar. */
public interface IBreadcrumbItem {
    String getSelectedItem();
}
