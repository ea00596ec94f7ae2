/*
 * Draws and drags the app's stickers, framing the current one and placing its icons at the frame's
 * corners, with only one-finger dragging and icon callbacks.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;

/**
 * Stand-in for the sticker library's StickerView (com.xiaopo.flying:sticker, not served): a layer
 * that draws the app's stickers (app.sticker.Sticker) under their matrices, the current one framed
 * with its corner icons (app.sticker.DrawableSticker, whose listeners delete, flip, rotate or
 * scale it). A drag moves the current sticker. Fields keep the names the app's code reads:
 * A stickers, o current sticker, r pivot, k matrix at touch-down, t working matrix, u distance and
 * v angle from the pivot at touch-down, g icons hidden, q touch locked.
 */
public class StickerView extends FrameLayout {
    public final ArrayList<Sticker> A = new ArrayList<>();
    public final ArrayList<DrawableSticker> icons = new ArrayList<>();
    public Sticker o;
    public DrawableSticker currentIcon;
    public final PointF r = new PointF();
    public final Matrix k = new Matrix();
    public final Matrix t = new Matrix();
    public float u;
    public float v;
    public boolean g;
    public boolean q;
    private float downX, downY;
    private final float[] corners = new float[8];
    private final float[] mapped = new float[8];
    private final float[] centerDst = new float[2];
    private final float[] centerSrc = new float[2];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Object operationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setIcons(List icons) {
        this.icons.clear();
        for (Object icon : icons) {
            this.icons.add((DrawableSticker) icon);
        }
        invalidate();
    }

    public List<Sticker> getStickers() {
        return A;
    }

    public int getStickerCount() {
        return A.size();
    }

    public Sticker getCurrentSticker() {
        return o;
    }

    /**
     * Always null, since nothing here sets it, so no operation callbacks fire, unlike the library,
     * which reports adds, drags and deletions to its listener.
     */
    public Object getOnStickerOperationListener() {
        return operationListener;
    }

    /** Adds the sticker, fitted into the view and centred (position 1) or at the top left. */
    public void a(Sticker sticker, int position) {
        float width = getWidth(), height = getHeight();
        float scale = Math.min(width / Math.max(1, sticker.getWidth()), height / Math.max(1, sticker.getHeight2())) / 2f;
        sticker.matrix.reset();
        // Only position 1 is checked; any other value leaves the sticker at the top left before
        // scaling, so the library's other placements are not honoured.
        if (position == 1) {
            sticker.matrix.postTranslate((width - sticker.getWidth()) / 2f, (height - sticker.getHeight2()) / 2f);
        }
        sticker.matrix.postScale(scale, scale, width / 2f, height / 2f);
        o = sticker;
        A.add(sticker);
        invalidate();
    }

    /** The angle in degrees of the line from (x1, y1) to (x2, y2). */
    public static float d(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** The distance from (x1, y1) to (x2, y2). */
    public static float b(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : A) {
            sticker.draw(canvas);
        }
        if (o == null || g) {
            return;
        }
        o.getCornerPoints(corners);
        o.matrix.mapPoints(mapped, corners);
        canvas.drawLine(mapped[0], mapped[1], mapped[2], mapped[3], borderPaint);
        canvas.drawLine(mapped[0], mapped[1], mapped[4], mapped[5], borderPaint);
        canvas.drawLine(mapped[2], mapped[3], mapped[6], mapped[7], borderPaint);
        canvas.drawLine(mapped[6], mapped[7], mapped[4], mapped[5], borderPaint);
        for (DrawableSticker icon : icons) {
            // flags 0..3: the top-left, top-right, bottom-left and bottom-right corner
            int corner = Math.max(0, Math.min(3, icon.flags));
            icon.dx = mapped[corner * 2];
            icon.dy = mapped[corner * 2 + 1];
            icon.matrix.reset();
            icon.matrix.postTranslate(icon.dx - icon.getWidth() / 2f, icon.dy - icon.getHeight2() / 2f);
            icon.draw(canvas);
        }
    }

    private DrawableSticker iconAt(float x, float y) {
        if (o == null || g) {
            return null;
        }
        for (DrawableSticker icon : icons) {
            if (b(icon.dx, icon.dy, x, y) <= Math.max(icon.getWidth(), icon.getHeight2()) / 2f + icon.margin) {
                return icon;
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        RectF box = new RectF();
        for (int i = A.size() - 1; i >= 0; i--) {
            Sticker sticker = A.get(i);
            sticker.getCornerPoints(corners);
            sticker.matrix.mapPoints(mapped, corners);
            box.set(mapped[0], mapped[1], mapped[0], mapped[1]);
            for (int p = 2; p < 8; p += 2) {
                box.union(mapped[p], mapped[p + 1]);
            }
            if (box.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !q && (iconAt(event.getX(), event.getY()) != null || stickerAt(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (q) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = iconAt(downX, downY);
                if (currentIcon == null) {
                    o = stickerAt(downX, downY);
                }
                if (o != null) {
                    k.set(o.matrix);
                    o.mapCenter(r, centerDst, centerSrc);
                    u = b(r.x, r.y, downX, downY);
                    v = d(r.x, r.y, downX, downY);
                }
                if (currentIcon != null) {
                    currentIcon.onDown(this, event);
                }
                invalidate();
                return currentIcon != null || o != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onMove(this, event);
                } else if (o != null) {
                    t.set(k);
                    t.postTranslate(event.getX() - downX, event.getY() - downY);
                    o.setMatrix(t);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onUp(this, event);
                }
                currentIcon = null;
                invalidate();
                return true;
            // Second-finger events fall through here and do nothing, so there is no two-finger
            // zoom or rotation as in the library's StickerView.
            default:
                return true;
        }
    }
}
