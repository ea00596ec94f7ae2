/*
 * Gets a PageRenderTask's bitmap, or null when it was cancelled or failed.
 */
package app.dispatch;

import android.graphics.Bitmap;

public interface PageRenderCallback {
    void onPageRendered(PageRenderTask pageRenderTask, Bitmap bitmap);
}
