/*
 * Draws a single-finger brush or eraser stroke into layer bitmaps and records the area it changed.
 * The constructor builds one paint, one stroke and one StrokeRenderer from the session's brush
 * settings. onDown clears the layers and begins the stroke, onMove extends it and redraws a padded
 * dirty rectangle, and onUp ends it and commits it. A second pointer stops drawing; the stroke is
 * then ended at the last drawn point and committed only if more than 500 ms have passed since
 * onDown. commitStroke adds a DirtyRegion over the overlay bitmap, clipped to its size, when that
 * area is not empty.
 */
package app.brush.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;

import brush.BitmapBrush;
import brush.BrushConfig;
import brush.BrushType;
import brush.TouchPoint;

import com.facebook.appevents.i_2;

import app.documents.PageDao;

import editor.ContentContext;

import kotlin.NoWhenBranchMatchedException;

import region.DirtyRegion;

import render.LayerBitmaps;
import render.StrokeRenderer;

import stroke.BitmapStroke;
import stroke.PathStroke;
import stroke.Stroke;

import tools.Brush;

public final class BrushTouchHandler implements app.brush.touch.TouchHandler {
    public final ContentContext session;
    public final StrokeRenderer renderer;

    /**
     * Id of the pointer that started the stroke; moves and ups look it up by id because its index
     * can change as other pointers come and go.
     */
    public int pointerId;
    public final TouchPoint touchPoint;
    /**
     * Set when a second pointer appears and never set back to false in this class, so once true,
     * onMove, onUp and cancel skip all stroke work for the life of this handler.
     */
    public boolean multiTouch;
    /**
     * Wall-clock time of the last onDown, read by finishStroke to decide whether an interrupted
     * stroke is kept.
     */
    public long downTime;

    public BrushTouchHandler(ContentContext session) {
        this.session = session;
        LayerBitmaps layers = session.layers;

        Bitmap dest = layers.destinationBitmap;

        // The session colour with its alpha replaced by the brush opacity scaled to 0..255 and
        // passed through i_2.A; an opacity of 0.5 gives 127.5 before that call.
        int argb =
                Color.argb(
                        i_2.A(session.brushConfig.opacity * 0xFF),
                        Color.red(session.color),
                        Color.green(session.color),
                        Color.blue(session.color));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        // DST_OUT removes destination pixels in proportion to the paint alpha, so for the eraser
        // only the alpha of argb matters.
        if (session.brushConfig.eraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setAlpha(Color.alpha(argb));
        }
        else if (session.brushConfig.brush instanceof BitmapBrush) {
            paint.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_IN));
        }
        else {
            paint.setColor(argb);
        }

        Stroke stroke;

        Brush brush = session.brushConfig.brush;
        if (brush instanceof BitmapBrush) {
            Bitmap brushBitmap = ((BitmapBrush) brush).bitmap;
            // The scale makes the brush image's shorter side match the brush size: a 64x32 image
            // at size 16 gives scale 0.5 and a 32x16 image. No scaled copy is made when the size
            // already matches.
            float scale = (float) session.brushConfig.getSize() / Math.min(brushBitmap.getWidth(), brushBitmap.getHeight());
            int width = i_2.A(brushBitmap.getWidth() * scale);
            int height = i_2.A(scale * brushBitmap.getHeight());
            if (width != brushBitmap.getWidth() || height != brushBitmap.getHeight()) {
                brushBitmap = Bitmap.createScaledBitmap(brushBitmap, width, height, true);
            }
            stroke = new BitmapStroke(dest, brushBitmap, paint, session.brushConfig.color, session.brushConfig.smoothing);
        } else if (BrushType.FIRST.equals(brush)) {
            // The two path brush types differ only in the last argument, 0 or 1.
            stroke = new PathStroke(dest, session.brushConfig.getSize(), paint, session.brushConfig.color, session.brushConfig.smoothing, 0);
        } else if (BrushType.SECOND.equals(brush)) {
            stroke = new PathStroke(dest, session.brushConfig.getSize(), paint, session.brushConfig.color, session.brushConfig.smoothing, 1);
        } else {
            // Any other brush value has no stroke type and fails here.
            throw new NoWhenBranchMatchedException();
        }

        PageDao canvasHolder = new PageDao();
        canvasHolder.config = session.brushConfig;
        canvasHolder.baseBitmap = layers.baseBitmap;
        canvasHolder.destinationBitmap = dest;
        // The holder draws onto the overlay bitmap through this canvas.
        canvasHolder.canvas = new Canvas(layers.overlayBitmap);

        Paint backgroundPaint;

        // A zero shadow opacity leaves backgroundPaint null; otherwise its alpha is the shadow
        // opacity scaled to 0..255 in the same way as the brush opacity.
        if (((BrushConfig) canvasHolder.config).shadowOpacity == 0) {
            backgroundPaint = null;
        }
        else {
            int shadowAlpha = i_2.A(((BrushConfig) canvasHolder.config).shadowOpacity * 0xFF);
            backgroundPaint = new Paint();
            backgroundPaint.setAlpha(shadowAlpha);
        }
        canvasHolder.backgroundPaint = backgroundPaint;

        // Spacing in pixels is size times spacing, rounded to the nearest whole number and never
        // below 1: size 20 with spacing 0.1 gives 2, while size 4 gives 0.4, which rounds to 0 and
        // is raised to 1.
        float spacingPixel = session.brushConfig.getSize() *
                session.brushConfig.spacing;
        spacingPixel = Math.max((float) Math.rint(spacingPixel),
                1);
        renderer = new StrokeRenderer(stroke, canvasHolder, spacingPixel);

        touchPoint = new TouchPoint();
    }

    @Override
    public void onDown(MotionEvent event) {
        downTime = System.currentTimeMillis();
        // Single or multitouch?
        if (event.getPointerCount() > 1) {
            // Multi-touch
            multiTouch = true;
            // No stroke is begun, so the rest of this gesture is ignored by moves, ups and cancel.
            return;
        }

        // The pointer at index 0 is the one tracked for the rest of the stroke.
        pointerId = event.getPointerId(0);
        // Single touch
        touchPoint.x = event.getX(0);
        touchPoint.y = event.getY(0);

        // The drawing flag stays true until onUp or finishStroke clears it.
        session.drawingState.setDrawing(true);

        LayerBitmaps layers = session.layers;

        // Clean target bitmap for drawing
        layers.overlayBitmap.eraseColor(Color.TRANSPARENT);
        layers = session.layers;
        // Both overlay and destination start fully transparent so nothing from the previous stroke
        // remains.
        layers.destinationBitmap.eraseColor(Color.TRANSPARENT);

        if (session.brushConfig.eraser) {
            layers = session.layers;

            // For the eraser the destination is filled with a copy of the base bitmap, so the
            // DST_OUT paint erases from that copy rather than from an empty bitmap.
            Bitmap dest = layers.destinationBitmap;

            Canvas mCanvas = new Canvas(dest);
            layers = session.layers;
            mCanvas.drawBitmap(layers.baseBitmap, 0, 0, null);
        }

        // Start the stroke
        renderer.dirtyBounds.setEmpty();
        // dirtyBounds is emptied just above, so what commitStroke later reads starts from this
        // stroke.
        renderer.stroke.begin(touchPoint);
        PageDao canvasHolder = renderer.canvasHolder;
        int width = ((Canvas) canvasHolder.canvas).getWidth();
        int height = ((Canvas) canvasHolder.canvas).getHeight();
        // The whole canvas is redrawn because both layers were just cleared.
        canvasHolder.redraw(new Rect(0, 0, width, height));
        // lastPoint holds the last drawn position; finishStroke ends the stroke there.
        renderer.lastPoint.set(touchPoint);
    }

    @Override
    public void onMove(MotionEvent event) {
        // We don't care for multi-touch right now
        if (multiTouch) {
            return;
        }

        // findPointerIndex maps the saved id to this event's index, which can differ from the
        // index seen at down.
        int pid = event.findPointerIndex(pointerId);

        // Update touch point
        touchPoint.x = event.getX(pid);
        touchPoint.y = event.getY(pid);

        // A new pointer ends drawing; finishStroke closes the stroke at lastPoint, not at the
        // point just read from this event.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // Additional pointer down: we'll switch to multi-touch mode
            multiTouch = true;
            // Finish the current stroke
            finishStroke();
        }
        else {
            Rect dirtyRect = renderer.dirtyRect;
            // The renderer's dirtyRect is emptied before each move so it covers only this segment.
            dirtyRect.setEmpty();
            renderer.stroke.move(touchPoint);
            // Grows the rectangle by 5 pixels on each side so edge pixels are repainted:
            // (10,10,20,20) becomes (5,5,25,25).
            dirtyRect.inset(-5, -5);
            renderer.canvasHolder.redraw(dirtyRect);
            // Kept for finishStroke in case a second pointer interrupts.
            renderer.lastPoint.set(touchPoint);
        }
    }

    @Override
    public void onUp(MotionEvent event) {
        // We don't care for multi-touch right now
        if (multiTouch) {
            return;
        }

        int pid = event.findPointerIndex(pointerId);

        // Update touch point
        touchPoint.x = event.getX(pid);
        touchPoint.y = event.getY(pid);

        // End the stroke
        renderer.stroke.end(touchPoint);
        PageDao canvasHolder = renderer.canvasHolder;
        // Full redraw once the stroke has ended.
        canvasHolder.redraw(new Rect(0, 0, ((Canvas) canvasHolder.canvas).getWidth(), ((Canvas) canvasHolder.canvas).getHeight()));
        session.drawingState.setDrawing(false);

        // Unlike finishStroke, a normal lift always commits, with no minimum duration.
        commitStroke();
    }

    @Override
    public void cancel() {
        // In multi-touch mode the stroke was either never begun or already closed by onMove, so
        // only a single-touch stroke is finished here.
        if (!multiTouch) {
            finishStroke();
        }
    }

    /**
     * Ends the stroke at the last drawn point and commits it only when more than 500 ms have
     * passed since onDown; a stroke cut short sooner, for example by a second finger within half a
     * second, is not added to dirtyRegions.
     */
    public void finishStroke() {
        // Finish the current stroke at the last recorded point
        renderer.stroke.end(renderer.lastPoint);
        session.drawingState.setDrawing(false);

        if (System.currentTimeMillis() - downTime > 500) {
            commitStroke();
        }
    }

    /**
     * Works on a copy, so the renderer's dirtyBounds is left unchanged.
     */
    public void commitStroke() {
        Rect dirtyRect = new Rect(renderer.dirtyBounds);
        LayerBitmaps layers = session.layers;

        // Clip to bitmap bounds
        dirtyRect.left = Math.max(dirtyRect.left, 0);
        dirtyRect.top = Math.max(dirtyRect.top, 0);
        dirtyRect.right = Math.min(dirtyRect.right, layers.overlayBitmap.getWidth());
        dirtyRect.bottom = Math.min(dirtyRect.bottom, layers.overlayBitmap.getHeight());

        // A rectangle with no area, such as one wholly outside the bitmap, adds nothing; otherwise
        // the same rectangle is passed for both rectangle arguments.
        if (dirtyRect.width() > 0 && dirtyRect.height() > 0) {
            session.dirtyRegions.add(
                    new DirtyRegion(
                            layers.overlayBitmap,
                            dirtyRect,
                            dirtyRect));
        }
    }
}
