/*
 * Paints each stroke onto a copy of the drawing layer and, when the finger lifts, hands that copy
 * to the context's dispatcher as one action; a cancelled stroke is dropped.
 */
package com.raed.rasmview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import brushsettings.BrushConfig;

import drawing.ContentContext;

/**
 * Stand-in for RasmView (com.raed.rasmview), a drawing library that no registry here serves: a
 * view that draws one-finger strokes with the context's colour and brush into the drawing layer
 * (an eraser clears instead), each finished stroke one undoable action. No zoom or rotation.
 */
public class RasmView extends View {
    public final ContentContext rasmContext = new ContentContext();
    public Bitmap strokeBitmap;
    public Canvas strokeCanvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public float lastX;
    public float lastY;

    public RasmView(Context context) {
        this(context, null);
    }

    public RasmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rasmContext.view = this;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public final ContentContext getRasmContext() {
        return rasmContext;
    }

    /** Back to the unzoomed view; the stand-in never zooms, so it only redraws. */
    public final void resetTransformation() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rasmContext.init(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rasmContext.drawBackground(canvas, getWidth(), getHeight());
        Bitmap shown = strokeBitmap != null ? strokeBitmap : rasmContext.layer;
        if (shown != null) {
            canvas.drawBitmap(shown, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rasmContext.layer == null) {
            rasmContext.init(getWidth(), getHeight());
            if (rasmContext.layer == null) {
                return false;
            }
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokeBitmap = rasmContext.copyLayer();
                strokeCanvas = new Canvas(strokeBitmap);
                setUpPaint();
                lastX = x;
                lastY = y;
                strokeCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (strokeCanvas != null) {
                    strokeCanvas.drawLine(lastX, lastY, x, y, paint);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (strokeCanvas != null) {
                    strokeCanvas.drawLine(lastX, lastY, x, y, paint);
                    // The layer itself stays unchanged until the dispatcher runs the snapshot;
                    // meanwhile onDraw shows the stroke copy.
                    rasmContext.dispatcher.execute(new ContentContext.Snapshot(strokeBitmap));
                }
                strokeBitmap = null;
                strokeCanvas = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                strokeBitmap = null;
                strokeCanvas = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** Size 1 is a tenth of the shorter side; opacity is the alpha of the context's colour. */
    public final void setUpPaint() {
        BrushConfig config = rasmContext.brushConfig;
        int color = rasmContext.color;
        paint.setStrokeWidth(Math.max(1f, config.size * Math.min(getWidth(), getHeight()) / 10f));
        paint.setColor(Color.argb(Math.round(config.opacity * 255), Color.red(color), Color.green(color), Color.blue(color)));
        paint.setXfermode(config.erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }
}
