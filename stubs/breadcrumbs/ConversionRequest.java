package breadcrumbs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import signature.view.PathAdapter;

/**
 * Stand-in for the BreadcrumbsView library's row holder (moe.feng.common.view.breadcrumbs, not
 * served), which the decompiler folded into PathAdapter's breadcrumb mode: a row of the crumb bar
 * that binds one entry of the adapter's list.
 */
public abstract class ConversionRequest extends RecyclerView.ViewHolder {
    public final PathAdapter adapter;

    public ConversionRequest(PathAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    public abstract void bind(Object item);
}
