/*
 * A zoomable, pannable drawing surface that keeps one mutable ARGB_8888 bitmap and paints finger
 * strokes into it, either with an opaque pen or with a CLEAR-mode eraser. Touch events take one of
 * two paths. While zoomMode is true they pan the view or feed the scale detector; otherwise they
 * are mapped from view to bitmap coordinates and drawn. strokePaint is the single paint shared by
 * both tools, so enablePen or enableEraser must run to switch its colour, width and transfer mode.
 * Each finished stroke, and each commit call, empties the redo stack and pushes a copy of the
 * bitmap onto the undo stack, while animateToFit and clampToBounds keep the drawing scaled and
 * positioned in the view.
 */
package com.dranoren.digitalsignaturemaker.scan_signature.Custome;

import R.ScaleListener;

import app.image.crop.ActionStack;
import app.image.crop.CropRequest;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    /**
     * Gets events only in zoom mode, and only those with more than one pointer; its listener is
     * given this view.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * Holds the drawing itself; strokes reach it through canvas, which must wrap this same bitmap.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public final Paint bitmapPaint;
    /**
     * Shared by pen and eraser; enablePen and enableEraser replace its colour, width, antialiasing
     * and transfer mode wholesale.
     */
    public final Paint strokePaint;
    public final Paint eraserOutlinePaint;
    public final Path strokePath;
    /**
     * Holds only the circle that shows where the eraser is, rebuilt on each eraser move and
     * cleared when the finger lifts.
     */
    public final Path eraserPath;
    /**
     * Last accepted touch point in bitmap coordinates, used as the control point when smoothing
     * the stroke.
     */
    public float lastX, lastY;
    public boolean penMode;
    public float penSize = 10f;
    public float eraserSize = 50f;
    public int penColor;
    public int backgroundColor = 0;
    public final ActionStack actionStack;
    /**
     * True while touches pan and zoom instead of drawing.
     */
    public final MutableLiveData zoomMode = new MutableLiveData<>(false);
    /**
     * Set to true after a finished stroke; nothing in this class sets it back.
     */
    public final MutableLiveData hasStrokeChanges = new MutableLiveData<>(false);
    public final MutableLiveData canRedo = new MutableLiveData<>(false);

    /**
     * Cleared when a second finger lands and restored only on ACTION_UP, so panning cannot resume
     * in the middle of a pinch gesture.
     */
    public boolean panEnabled = true;
    public int activePointerId;
    public float drawingTranslationX = 0;
    public float drawingTranslationY = 0;
    /**
     * View pixels per bitmap pixel; at 2 each bitmap pixel covers a 2 by 2 block of the view.
     */
    public float scaleFactor = 1f;
    /**
     * Slot 0 holds the first pointer's position from the previous zoom-mode event and is the
     * origin of the pan delta; slot 1 holds the second pointer's.
     */
    public final float[] pointerX = new float[2];
    public final float[] pointerY = new float[2];

    // constructor
    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Both lists are created here because commit and onTouchEvent use them without null
        // checks.
        ActionStack stack = new ActionStack();
        stack.undoStack = new ArrayList<>();
        stack.redoStack = new ArrayList<>();
        actionStack = stack;

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(this, 2));
        new Rect();

        // we set a new Path
        strokePath = new Path();
        eraserPath = new Path();

        // and we set a new Paint with the desired attributes
        strokePaint = new Paint();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Initialise tool
        if (penMode) {
            strokePaint.setColor(Color.BLACK);
            strokePaint.setStrokeWidth(penSize);
        } else strokePaint.setStrokeWidth(eraserSize);

        penColor = Color.BLACK;
        backgroundColor = Color.WHITE;

        if (penMode) strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        else {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            strokePaint.setColor(Color.TRANSPARENT);
        }

        // Paint that outlines the eraser
        eraserOutlinePaint = new Paint();
        eraserOutlinePaint.setAntiAlias(true);
        eraserOutlinePaint.setColor(Color.parseColor("#EA3C27"));
        eraserOutlinePaint.setStyle(Paint.Style.STROKE);
        eraserOutlinePaint.setStrokeJoin(Paint.Join.MITER);
        // The outline is drawn after the view canvas is scaled, so this width is in bitmap pixels
        // and grows with zoom.
        eraserOutlinePaint.setStrokeWidth(4f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Asks for a 250 dp square plus padding; resolveSize keeps that size if it fits an AT_MOST
        // limit, shrinks it to a smaller limit, and takes the parent's size under EXACTLY. At
        // density 2 the request is 500 px per side.
        float density = getResources().getDisplayMetrics().density;

        int defaultWidth = (int) (250f * density);

        int desiredWidth = defaultWidth + getPaddingStart() + getPaddingEnd();
        int desiredHeight = defaultWidth + getPaddingTop() + getPaddingBottom();

        int measuredWidth = resolveSize(desiredWidth, widthMeasureSpec);
        int measuredHeight = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public int getPenColor()
    {
        // Reads the paint rather than penColor, so in eraser mode this returns Color.TRANSPARENT.
        return strokePaint.getColor();
    }

    public void setPenColor(int penColor)
    {
        this.penColor = penColor;
        strokePaint.setColor(penColor);
    }

    public float getPenSize()
    {
        return penSize;
    }

    public void setPenSize(float penSize)
    {
        this.penSize = penSize;
        // Setting the size also switches the tool to the pen.
        enablePen();
    }

    public float getEraserSize()
    {
        return eraserSize;
    }

    public void setEraserSize(float eraserSize)
    {
        this.eraserSize = eraserSize;
        // Setting the size also switches the tool to the eraser.
        enableEraser();
    }

    public final void enableEraser()
    {
        penMode = false;
        strokePaint.setAntiAlias(false);
        strokePaint.setDither(false);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint.setStrokeWidth(eraserSize);
        // CLEAR wipes pixels to transparent wherever the stroke passes; with antialiasing off the
        // cleared edge has no blended fringe.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        invalidate();
    }

    public final void enablePen()
    {
        penMode = true;
        strokePaint.setColor(penColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint.setStrokeWidth(penSize);
        // SRC_OVER must replace any earlier CLEAR mode, or the pen would keep erasing.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        invalidate();
    }

    public float getScaleFactor()
    {
        return scaleFactor;
    }

    /**
     * ObjectAnimator in animateToFit calls this and the two translation setters by property name,
     * so renaming any of them stops that animation.
     */
    public void setScaleFactor(float scaleFactor)
    {
        this.scaleFactor = scaleFactor;
        invalidate();
    }

    public float getDrawingTranslationX()
    {
        return drawingTranslationX;
    }

    public float getDrawingTranslationY()
    {
        return drawingTranslationY;
    }

    public void setDrawingTranslationX(float translateX)
    {
        drawingTranslationX = translateX;
        invalidate();
    }

    public void setDrawingTranslationY(float translateY)
    {
        drawingTranslationY = translateY;
        invalidate();
    }

    public void setZoomMode(boolean mode)
    {
        zoomMode.setValue(mode);
    }

    public void setBitmap(Bitmap bitmap)
    {
        if (bitmap != null) {
            // The copy is mutable and ARGB_8888 so the new canvas can draw into it; a null
            // argument leaves everything unchanged.
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(this.bitmap);
            postInvalidate();
        }
    }

    /**
     * Keeps the bitmap as it is now as a step that undo can go back to; the redo steps are
     * dropped.
     */
    public final void commit()
    {
        if (bitmap == null) return;
        for (CropRequest action : actionStack.redoStack) {
            // Each dropped redo bitmap's byte count is taken off memoryUsage before the list is
            // cleared.
            actionStack.memoryUsage -= (long) action.bitmap.getAllocationByteCount();
        }
        actionStack.redoStack.clear();
        actionStack.push(actionStack.undoStack, new CropRequest(bitmap.copy(bitmap.getConfig(), true), new Rect()));
    }

    public final void applyBitmap(Bitmap newBitmap)
    {
        try {
            // If the copy throws, for example on a null argument, the old bitmap stays; the
            // argument is then recycled, so the caller must not use it afterwards.
            bitmap = newBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Rebinds the existing canvas so later strokes land in the new bitmap.
            if (canvas != null) canvas.setBitmap(bitmap);
        } catch (Exception ignored) {
        }
        if (newBitmap != null) newBitmap.recycle();
        invalidate();
    }

    public final void animateToFit()
    {
        // Without a bitmap a blank one is made, using 500 by 800 when the view has not been laid
        // out yet.
        if (bitmap == null) {
            int width = getWidth() == 0 ? 500 : getWidth();
            int height = getHeight() == 0 ? 800 : getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float viewWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float targetScaleFactor = calcAppropriateScaleFactor(bitmapWidth, bitmapHeight, viewWidth, viewHeight);

        // Centres the scaled bitmap: a view 1000 wide, a bitmap 400 wide and scale 2 give (1000 -
        // 800) / 2 = 100.
        float targetTranslateX = (getWidth() - bitmap.getWidth() * targetScaleFactor) / 2f;
        float targetTranslateY = (getHeight() - bitmap.getHeight() * targetScaleFactor) / 2f;

        // Each setter invalidates, so every animation frame redraws.
        ObjectAnimator zoomAnimator = ObjectAnimator.ofFloat(this, "scaleFactor", scaleFactor, targetScaleFactor);
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(this, "drawingTranslationX", drawingTranslationX, targetTranslateX);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(this, "drawingTranslationY", drawingTranslationY, targetTranslateY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(zoomAnimator, translateXAnimator, translateYAnimator);

        animatorSet.start();
        // Zoom mode is turned off as the animation starts, not when it ends, so touches draw again
        // at once.
        zoomMode.setValue(Boolean.FALSE);
    }

    /**
     * Keeps the aspect ratio. When both sides are smaller or both larger than the view, it scales
     * to the view height, then to the width if that overflows: a 200 by 100 bitmap in a 1000 by
     * 800 view gives 800/100 = 8, 200 × 8 = 1600 > 1000, so 1000/200 = 5. When only the width is
     * larger it scales to the width. Any other case, such as only the height being larger or a
     * side equal to the view, returns 1.
     */
    private float calcAppropriateScaleFactor(float bitmapWidth, float bitmapHeight, float viewWidth, float viewHeight)
    {
        float targetW = 1.0f;

        if(bitmapWidth < viewWidth && bitmapHeight < viewHeight)
        {
            Log.e("TAG", "calcAppropriateScaleFactor: H & W both are greater");
            targetW = viewHeight / bitmapHeight;
            if(bitmapWidth * targetW > viewWidth) targetW = viewWidth / bitmapWidth;
        }
        else if(bitmapWidth > viewWidth && bitmapHeight > viewHeight)
        {
            Log.e("TAG", "calcAppropriateScaleFactor: H & W both are greater");
            targetW = viewHeight / bitmapHeight;
            if(bitmapWidth * targetW > viewWidth) targetW = viewWidth / bitmapWidth;
        }
        else if (bitmapWidth > viewWidth && bitmapHeight < viewHeight){
            targetW = viewWidth / bitmapWidth;
            Log.e("TAG", "calcAppropriateScaleFactor:  W is greater");
            if(bitmapHeight * targetW > viewHeight){
                Log.e("TAG", "calcAppropriateScaleFactor:  W is greater but H is greater than canvas");
            }
        }
        return targetW;
    }

    @Override
    public void setBackgroundColor(int color)
    {
        // Paints the colour into the drawing bitmap through canvas, covering its contents, as well
        // as setting the view background.
        if (canvas == null) canvas = new Canvas();
        canvas.drawColor(color);
        super.setBackgroundColor(color);
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    // override onSizeChanged
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // your Canvas will draw onto the defined Bitmap
        if (bitmap == null) bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing order: clip to the padded area, move and scale into bitmap space, clip to the
        // bitmap, fill backgroundColor, then draw the bitmap, the eraser circle and the stroke in
        // progress.
        canvas.clipRect(getPaddingStart(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());

        // Translation is applied before scale, so drawingTranslationX and drawingTranslationY are
        // in view pixels.
        canvas.translate(drawingTranslationX + getPaddingStart(), drawingTranslationY + getPaddingTop());
        canvas.scale(scaleFactor, scaleFactor);

        canvas.clipRect(0, 0,  bitmap.getWidth(), bitmap.getHeight());

        // draw background color
        canvas.drawColor(backgroundColor);

        // draw the bitmap on the canvas
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        // Draw the eraser outline
        if (!penMode) canvas.drawPath(eraserPath, eraserOutlinePaint);
        // draw the stroke in progress
        canvas.drawPath(strokePath, strokePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // A second finger switches to zoom mode; it stays on after the fingers lift until
        // something sets it back to false.
        if(event.getPointerCount() > 1) zoomMode.setValue(Boolean.TRUE);

        if(Boolean.TRUE.equals(zoomMode.getValue()))
        {
            super.onTouchEvent(event);

            // A pointer going up with no other pointer left is not handled
            if(event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 1)
            {
                return false;
            }

            if (event.getPointerCount() > 1)
            {
                panEnabled = false;
                scaleDetector.onTouchEvent(event);
            }
            else if(panEnabled)
            {
                switch (event.getActionMasked())
                {
                    case MotionEvent.ACTION_DOWN:
                        // mark the first pointer as the active pointer
                        activePointerId = event.getPointerId(0);
                        break;
                    case MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL:
                    {
                        // find the index of the active pointer
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        if (pointerIndex != -1)
                        {
                            // The pan delta is the active pointer's position now minus the first
                            // pointer's position stored at the end of the previous event.
                            drawingTranslationX += event.getX(pointerIndex) - pointerX[0];
                            drawingTranslationY += event.getY(pointerIndex) - pointerY[0];
                        }
                    }
                }
            }

            if(event.getActionMasked() == MotionEvent.ACTION_UP) panEnabled = true;

            // Stored after every zoom-mode event, so the next move measures from here.
            pointerX[0] = event.getX(0);
            pointerY[0] = event.getY(0);

            if(event.getPointerCount() > 1)
            {
                pointerX[1] = event.getX(1);
                pointerY[1] = event.getY(1);
            }

            // Runs after every pan or pinch event so the drawing cannot be moved fully out of
            // view.
            clampToBounds();
            invalidate();
            return true;
        }
        else
        {
            // Undoes the translate and scale of onDraw: with translation 100, no padding and scale
            // 2, a touch at x = 300 maps to (300 - 100) / 2 = 100.
            x = (x - drawingTranslationX - getPaddingStart()) / scaleFactor;
            y = (y - drawingTranslationY - getPaddingTop()) / scaleFactor;
            event.setLocation(x, y);

            int optionType = event.getAction();
            switch (optionType) {
                case MotionEvent.ACTION_DOWN:
                    strokePath.reset();
                    strokePath.moveTo(x, y);
                    lastX = x;
                    lastY = y;
                    canvas.drawPath(strokePath, strokePaint);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // Moves of under 4 bitmap pixels on both axes are ignored to reduce jitter.
                    // Larger moves add a curve that ends at the midpoint: last (10,10) and now
                    // (20,10) give control point (10,10) and end point (15,10).
                    if (dx >= 4f || dy >= 4f) {
                        strokePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                        lastX = x;
                        lastY = y;
                    }
                    // The path is drawn into the bitmap on every move, so pen strokes reach the
                    // drawing before the finger lifts.
                    canvas.drawPath(strokePath, strokePaint);
                    // The eraser path is finished, erased into the bitmap and restarted at the
                    // current point, so each move clears only its own segment; the outline circle
                    // follows the last accepted point with radius eraserSize / 2.
                    if (!penMode) {
                        strokePath.lineTo(lastX, lastY);
                        canvas.drawPath(strokePath, strokePaint);
                        strokePath.reset();
                        strokePath.moveTo(x, y);
                        eraserPath.reset();
                        eraserPath.addCircle(lastX, lastY, eraserSize / 2f, Path.Direction.CW);
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    strokePath.lineTo(lastX, lastY);
                    canvas.drawPath(strokePath, strokePaint);
                    Rect rect = new Rect();

                    // The state after the stroke becomes the new undo step; the copy keeps the
                    // bitmap's config and mutability.
                    CropRequest request = new CropRequest(
                            bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), rect);

                    Log.d("ActionStack", "Add getAction: " + request);
                    // A new action discards everything that could have been redone
                    List<CropRequest> redoList = actionStack.redoStack;
                    if (redoList.size() > 0) {
                        for (CropRequest action : redoList) {
                            // Subtracting each dropped bitmap's size keeps memoryUsage equal to
                            // what the stacks still hold.
                            actionStack.memoryUsage -= (long) action.bitmap.getAllocationByteCount();
                        }
                        redoList.clear();
                    }
                    actionStack.push(actionStack.undoStack, request);
                    hasStrokeChanges.setValue(Boolean.TRUE);
                    // Reset path
                    strokePath.reset();
                    eraserPath.reset();
                    invalidate();
                    break;
            }
            return true;
        }
    }

    /**
     * Keeps part of the scaled drawing on screen, with minVisibleW one sixth of the view width by
     * integer division, so 600 px gives 100. A drawing narrower than that is held so at least half
     * of it stays inside horizontally. A wider one has its left edge at most 500 and its right
     * edge at least 100, so at least 100 px stay visible. Height works the same way.
     */
    public final void clampToBounds()
    {
        int drawingWidth = bitmap.getWidth();
        int drawingHeight = bitmap.getHeight();

        int scaledDrawingWidth = (int) (drawingWidth * scaleFactor);
        int scaledDrawingHeight = (int) (drawingHeight * scaleFactor);


        float minVisibleW =  getWidth() / 6;
        float minVisibleH = getHeight() / 6;

        if(scaledDrawingWidth < minVisibleW)
        {
            if(drawingTranslationX < -scaledDrawingWidth / 2) drawingTranslationX = -scaledDrawingWidth / 2f;
            else if(drawingTranslationX > getWidth() - scaledDrawingWidth / 2) drawingTranslationX = getWidth() - scaledDrawingWidth / 2f;
        }
        else
        {
            if(drawingTranslationX > getWidth() - minVisibleW) drawingTranslationX = getWidth() - minVisibleW;
            else if(drawingTranslationX + scaledDrawingWidth < minVisibleW) drawingTranslationX = minVisibleW - scaledDrawingWidth;
        }

        if(scaledDrawingHeight < minVisibleH)
        {
            if(drawingTranslationY < -scaledDrawingHeight / 2) drawingTranslationY = -scaledDrawingHeight / 2f;
            else if(drawingTranslationY > getHeight() - scaledDrawingHeight / 2) drawingTranslationY = getHeight() - scaledDrawingHeight / 2f;
        }
        else
        {
            if(drawingTranslationY > getHeight() - minVisibleH) drawingTranslationY = getHeight() - minVisibleH;
            else if(drawingTranslationY + scaledDrawingHeight < minVisibleH) drawingTranslationY = minVisibleH - scaledDrawingHeight;
        }
    }

}
