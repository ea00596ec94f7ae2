package cropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the ID card picture fitted into the view, turned by rotationAngle (degrees) and mirrored
 * left to right when mirrored is set; render() gives the picture as shown.
 */
public class CropView extends View {
    public float rotationAngle;
    public boolean mirrored;
    public Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The turn and mirror around the picture's centre. */
    private Matrix transform(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-source.getWidth() / 2f, -source.getHeight() / 2f);
        if (mirrored) {
            matrix.postScale(-1f, 1f);
        }
        matrix.postRotate(rotationAngle);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap shown = render();
        float scale = Math.min((float) getWidth() / shown.getWidth(), (float) getHeight() / shown.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - shown.getWidth() * scale) / 2f, (getHeight() - shown.getHeight() * scale) / 2f);
        canvas.drawBitmap(shown, matrix, paint);
    }

    /** The picture turned and mirrored as shown, at its own size; null when there is none. */
    public Bitmap render() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform(bitmap), true);
    }
}
