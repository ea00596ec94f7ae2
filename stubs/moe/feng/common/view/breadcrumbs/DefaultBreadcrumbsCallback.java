/* Stand-in for the BreadcrumbsView library (moe.feng.common.view.breadcrumbs, not served): plain
 * code with only the members that the app calls. */
package moe.feng.common.view.breadcrumbs;

import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;

/** Told when the user goes back to a crumb, or picks another item at a crumb's place. */
public abstract class DefaultBreadcrumbsCallback<T extends IBreadcrumbItem> {
    public abstract void onNavigateBack(T item, int position);

    public abstract void onNavigateNewLocation(T newItem, int changedPosition);
}
