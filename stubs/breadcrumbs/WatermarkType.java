package breadcrumbs;

import android.view.View;
import android.widget.TextView;

import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;
import signature.view.PathAdapter;

/**
 * Stand-in for the BreadcrumbsView library's crumb row: shows the crumb's selected name.
 */
public final class WatermarkType extends ConversionRequest {
    public WatermarkType(PathAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void bind(Object item) {
        if (itemView instanceof TextView && item instanceof IBreadcrumbItem) {
            ((TextView) itemView).setText(((IBreadcrumbItem) item).getSelectedItem());
        }
    }
}
