package pdf.selection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.view.View;

import magnifier.MagnifierLoadTask;

/**
 * The lens that shows the page under a finger enlarged: a snapshot of the view that it magnifies,
 * a bitmap to draw the enlarged part in, and the circle's outline.
 */
public class MagnifierView {
    public final View container;
    public final Object lock = new Object();
    public Bitmap snapshot;
    public Bitmap workBitmap;
    public final Path lensPath = new Path();
    public final Paint lensBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MagnifierView(View container) {
        this.container = container;
        lensBorderPaint.setStyle(Paint.Style.STROKE);
        lensBorderPaint.setStrokeWidth(4.0f);
        lensBorderPaint.setColor(Color.GRAY);
    }

    /** Takes a new snapshot of the view, as after its content changed. */
    public final void refresh() {
        new MagnifierLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /** The bitmap cut to the circle that fits in it. */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        Bitmap round = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return round;
    }
}
