package tasks;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterImageActivity;

import java.util.concurrent.Callable;

import app.listeners2.FilterCallable;

/**
 * The background step of a filter choice on the images-to-PDF filter screen (kind 2): applies the
 * filter of the given type code to the page's preview and keeps the result as the screen's
 * previewBitmap, which the result consumer then puts on the page.
 */
public final class FilterApplier implements Callable<Object> {
    public final int filterType;
    public final int kind;
    public final Object owner;

    public FilterApplier(int filterType, int kind, Object owner) {
        this.filterType = filterType;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        FilterImageActivity activity = (FilterImageActivity) owner;
        Bitmap result = FilterCallable.apply(activity, filterType, activity.previewBitmap);
        activity.previewBitmap = result;
        return result;
    }
}
