package breadcrumbs;

import android.view.View;

import signature.view.PathAdapter;

/**
 * Stand-in for the BreadcrumbsView library's divider row (the arrow between two crumbs); its
 * layout draws the arrow, so binding has nothing to set.
 */
public final class ElementView extends ConversionRequest {
    public ElementView(PathAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void bind(Object item) {
    }
}
