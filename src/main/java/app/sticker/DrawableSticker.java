/*
 * Shows a Drawable as a sticker, drawn at its intrinsic size under the sticker's matrix, and
 * passes each touch callback on to an optional listener. Width, height and the fixed bounds set at
 * construction all come from the drawable's intrinsic size.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public final class DrawableSticker extends Sticker implements StickerTouchListener {
    public StickerTouchListener listener;
    public final Drawable drawable;
    public final Rect bounds;
    public float dx;
    public float dy;
    public final float margin;
    public final int flags;

    public DrawableSticker(Drawable drawable, int flags) {
        super();
        this.drawable = drawable;
        bounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(),
                this.drawable.getIntrinsicHeight());
        margin = 30.0f;
        this.flags = flags;
    }

    @Override
    public void onDown(StickerView stickerView, MotionEvent event) {
        // With no listener set, touch events are ignored.
        if (listener != null) {
            listener.onDown(stickerView, event);
        }
    }

    @Override
    public void onUp(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onUp(stickerView, event);
        }
    }

    @Override
    public void onMove(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onMove(stickerView, event);
        }
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight2() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps the matrix from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        // The bounds start at the origin, so the matrix alone places the drawable.
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
