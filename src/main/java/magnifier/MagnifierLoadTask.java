/*
 * Refreshes a MagnifierView's bitmaps in two steps: onPreExecute draws the container into a new
 * bitmap on the main thread, then doInBackground publishes it as the snapshot along with a mutable
 * copy as the work bitmap.
 */
package magnifier;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import pdf.selection.MagnifierView;

/**
 * Draws the magnified view into a new snapshot, then copies it into the lens's work bitmap away
 * from the main thread.
 */
public class MagnifierLoadTask extends AsyncTask<Void, Void, Void> {
    public final MagnifierView magnifier;
    public Bitmap drawn;

    public MagnifierLoadTask(MagnifierView magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    protected void onPreExecute() {
        int width = magnifier.container.getWidth();
        int height = magnifier.container.getHeight();
        // An unmeasured view has zero size, which createBitmap rejects; drawn then stays null and
        // nothing changes.
        if (width > 0 && height > 0) {
            drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            magnifier.container.draw(new Canvas(drawn));
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (drawn == null) {
            return null;
        }
        synchronized (magnifier.lock) {
            magnifier.snapshot = drawn;
            magnifier.workBitmap = drawn.copy(Bitmap.Config.ARGB_8888, true);
        }
        return null;
    }
}
