package app.dispatch;

import app.scan2.EdgeDetectionTask;
import app.scan2.PageLoadTask;
import app.scan2.ScanPagerAdapter;

/**
 * Posted to the UI thread once a scan page's images are ready (kind 26, from PageLoadTask): the
 * filtered image (else the preview) is shown with its filter labels, its filter buttons are bound, and the page's corners are
 * detected for the polygon.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        PageLoadTask task = (PageLoadTask) target;
        if (task.cancelled) {
            return;
        }
        ScanPagerAdapter adapter = task.adapter;
        adapter.setPreviewBitmap(task.page, ScanPagerAdapter.isBitmapEmpty(task.page.getFilteredImage()) ? task.page.getPreviewImage() : task.page.getFilteredImage());
        adapter.updatePage(task.page, false, true, false);
        adapter.bindFilterButtons(task.layout, task.page);
        new EdgeDetectionTask(adapter, task.page, false).execute(new Void[0]);
    }
}
