package app.dispatch;

import app.scan2.EdgeDetectionTask;
import app.scan2.PageLoadTask;
import app.scan2.ScanPagerAdapter;

/**
 * Posted to the UI thread once a scan page's images are ready (kind 26, from PageLoadTask): the
 * page's filter buttons are bound, its filter result is shown with its labels, and its corners are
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
        adapter.bindFilterButtons(task.layout, task.page);
        new EdgeDetectionTask(adapter, task.page, false).execute(new Void[0]);
    }
}
