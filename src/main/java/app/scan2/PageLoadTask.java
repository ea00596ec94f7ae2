/*
 * Prepares one pager page in the background while its progress bar is shown. onPreExecute shows
 * the progress bar and hides the polygon. doInBackground calls the adapter's ensurePageReady and
 * posts a TaskRunnable for this task to the UI thread. onPostExecute hides the progress bar and
 * shows the polygon unless preparation failed, or tears the page down if it was marked for
 * cleanup. For the adapter's current page it then scrolls the layout to the saved filter position.
 */
package app.scan2;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import app.dispatch.TaskRunnable;
import app.scan.files.ScanFileUtils;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.PolygonView;

public final class PageLoadTask extends AsyncTask<Void, Void, Void> {
    public final ScanPagerAdapter adapter;
    public final ScanPage page;
    public final int position;
    public final View layout;
    public final PolygonView polygonView;
    public final ProgressBar progressBar;
    public boolean cancelled = false;
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has finished.
     */
    private boolean failed = false;

    /**
     * The page's layout must already be in adapter.pageViews under its source file path, since the
     * view lookups below use it directly.
     */
    public PageLoadTask(ScanPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.page = adapter.pages.get(position);
        this.layout = adapter.pageViews.get(page.sourceFile.getPath());
        if (layout == null) {
            Log.d("FFFFFFFFFFFF", "FFFFFFFFFFFFFFFFFFFFFFFFFFF error layout null");
        }
        this.polygonView = layout.findViewById(R.id.polygonView);
        this.progressBar = layout.findViewById(R.id.view2);
    }

    @Override
    public final Void doInBackground(Void... voidArr) {
        Log.d("TTTTTTTTT", "FFFFFFFFFFFF load doinBackground " + this.position);
        // Errors from ensurePageReady are logged and marked, so onPostExecute keeps the polygon
        // hidden.
        try { adapter.ensurePageReady(page); } catch (Exception e) {
            Log.e("PageLoadTask", "page prepare failed " + this.position, e);
            failed = true;
        }

        adapter.activity.runOnUiThread(new TaskRunnable(this, 26));
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Show progress bar
        progressBar.setVisibility(View.VISIBLE);
        // Make polygon view invisible
        polygonView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (!cancelled) {
            // Hide progress bar
            progressBar.setVisibility(View.GONE);
            // Show polygon edit view for manual editing
            polygonView.setVisibility(failed ? View.INVISIBLE : View.VISIBLE);
            Log.d("PPPPPP", "PPPPPPPPPPPPPP polygone show on load " + page.filterType);
            polygonView.invalidate();

            polygonView.refreshPolygon();
            // Cleanup requested during loading: the page's and the polygon view's bitmaps are
            // recycled and the layout is dropped from pageViews. The return skips the filter
            // scroll.
            if (page.cleaning) {
                page.cleaning = false;
                // Recycle all bitmaps for this page
                page.recycleBitmaps();
                // Recycle bitmaps in polygon view
                ScanFileUtils.recycleBitmap(polygonView.sourceBitmap, true);
                ScanFileUtils.recycleBitmap(polygonView.loupeBitmap, true);
                Log.d("MMMMMMMM", "CCCCCCCCCCCC destroy clean layout ");

                // Remove from view maps immediately
                adapter.pageViews.remove(page.sourceFile.getPath());

                Log.d("FFFFFFFFFFFFFFFFFF", "FFFFFFFFFFFFFFFFFFFFFFFFFFF destroy after load " + position);
                page.visible = false;
                return;
            }


            page.visible = true;
        }

        // If this is the current page, scroll preview to filter
        if (adapter.index == position) {
            // Scroll preview to show current filter
            int filterIndex = page.keepCorners ? 0 : adapter.preferences.getInt("filterType", 2);
            ScanPagerAdapter.scrollToPosition(filterIndex, layout);
        }

    }


}
