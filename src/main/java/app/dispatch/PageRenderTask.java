/*
 * Renders one page into a bitmap on a background thread and hands it to a PageRenderCallback. The
 * page is fitted to the requested size with its aspect ratio kept, then multiplied by the scale,
 * with each side kept at or below 3072 px. Cancellation is checked between steps, and both
 * cancellation and failure reach the callback as a null bitmap.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SizeF;

import app.pages.PageSet;

public final class PageRenderTask extends AsyncTask<Void, Void, Bitmap> {
    public final PageRenderCallback callback;
    public final Context context;
    public final boolean drawAnnotations;
    public final PageSet page;
    public final SizeF pageSize;
    /**
     * Unscaled fitted size of the page, set during doInBackground; it stays null before then or
     * when the task returns early.
     */
    public SizeF outputSize = null;
    public final float scale;

    public PageRenderTask(Context context, PageSet pageSet, SizeF sizeF, float f, PageRenderCallback pageRenderCallback) {
        this.context = context;
        this.page = pageSet;
        this.pageSize = sizeF;
        this.scale = f;
        this.drawAnnotations = false;
        this.callback = pageRenderCallback;
        Log.e("TAG", "FASRenderPageAsyncTask: called");
    }

    @Override // android.os.AsyncTask
    public final Bitmap doInBackground(Void[] voidArr) {
        Log.e("TAG", "FASRenderPageAsyncTask: back");
        // A requested width that is zero, negative or NaN yields null without rendering.
        if (isCancelled() || !(this.pageSize.getWidth() > 0.0f)) {
            return null;
        }
        PageSet pageSet = this.page;
        SizeF size = pageSet.getSize();
        float width = size.getWidth() / size.getHeight();
        SizeF sizeF = this.pageSize;
        float width2 = sizeF.getWidth() / sizeF.getHeight();
        // Fit the page's aspect ratio into the requested size, capped at 3072 px
        float width3;
        float round;
        // Example: a 612 x 792 page asked to fit 1080 x 1920 is relatively wider, so it gets 1080
        // x 1398.
        if (width > width2) {
            width3 = sizeF.getWidth() <= 3072.0f ? sizeF.getWidth() : 3072.0f;
            round = Math.round(width3 / width);
        } else {
            round = sizeF.getHeight() <= 3072.0f ? sizeF.getHeight() : 3072.0f;
            width3 = width * round;
        }
        this.outputSize = new SizeF(width3, round);
        if (isCancelled()) {
            return null;
        }
        float width4 = this.outputSize.getWidth() * this.scale;
        float height = this.outputSize.getHeight();
        float f = this.scale;
        float f2 = height * f;
        float f3 = width4 / f2;
        // Scaling keeps the aspect ratio and caps the larger side at 3072: the 1080 x 1398 size at
        // scale 3 becomes 3240 x 4194, which is then reduced to about 2373 x 3072.
        if (width4 > 3072.0f && width4 >= f2) {
            f2 = 3072.0f / f3;
            width4 = 3072.0f;
        } else if (f2 > 3072.0f && f2 > width4) {
            width4 = f3 * 3072.0f;
            f2 = 3072.0f;
        }
        try {
            Bitmap createBitmap = Bitmap.createBitmap(Math.round(width4), Math.round(f2), Bitmap.Config.ARGB_8888);
            if (isCancelled()) {
                return null;
            }
            createBitmap.setHasAlpha(false);
            createBitmap.eraseColor(-1);
            if (isCancelled()) {
                createBitmap.recycle();
                return null;
            }
            // Renders without annotations, because the constructor always sets drawAnnotations to
            // false.
            pageSet.renderPage(this.context, createBitmap, this.drawAnnotations);
            if (isCancelled()) {
                createBitmap.recycle();
                return null;
            }
            return createBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onCancelled(Bitmap bitmap) {
        PageRenderCallback pageRenderCallback = this.callback;
        if (pageRenderCallback != null) {
            // A cancelled task still notifies the callback, with a null bitmap.
            pageRenderCallback.onPageRendered(this, null);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Bitmap bitmap) {
        PageRenderCallback pageRenderCallback = this.callback;
        if (pageRenderCallback != null) {
            pageRenderCallback.onPageRendered(this, bitmap);
        }
    }
}
