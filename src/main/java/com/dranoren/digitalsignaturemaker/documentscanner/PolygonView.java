package com.dranoren.digitalsignaturemaker.documentscanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranoren.digitalsignaturemaker.R;

import java.util.HashMap;
import java.util.Map;

import app.scan2.CornerDragListener;
import app.scan2.CornerTouchListener;
import app.scan2.ScanPage;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The page-corner editor drawn over a scanned page: four corner handles (0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right) that CornerTouchListener drags, four edge handles that
 * CornerDragListener drags, and the outline between them. Points are in this view's coordinates:
 * setPoints takes the handles' centres, getPurePoints and getPoints give their top-left positions.
 */
public class PolygonView extends FrameLayout {
    public Bitmap bitmap;
    public Bitmap scaledBitmap;
    public Bitmap sourceBitmap;
    public Bitmap loupeBitmap;
    public ScanPage scanPage;
    public ImageView imageView;
    public RelativeLayout pointer1Layout;
    public RelativeLayout pointer2Layout;
    public CircleImageView point1View;
    public CircleImageView point2View;
    public View firstLoupe;
    public View secondLoupe;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final View overlayView;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public boolean movingPoints;

    private final int handleSize;
    private final ImageView[] corners = new ImageView[4];
    private final ImageView[] edges = new ImageView[4];

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleSize = (int) getResources().getDimension(R.dimen.point_default_radius) * 2;
        linePaint.setColor(getResources().getColor(R.color.maxDiduction));
        linePaint.setStrokeWidth(3f);
        overlayView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawOutline(canvas);
            }
        };
        overlayView.setWillNotDraw(false);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < 4; i++) {
            corners[i] = newHandle(context);
            // The two top corners use the first loupe, the two bottom ones the second.
            corners[i].setOnTouchListener(new CornerTouchListener(this, i < 2));
        }
        for (int i = 0; i < 4; i++) {
            edges[i] = newHandle(context);
        }
        // Edges: top (0-1), right (1-3), bottom (2-3), left (0-2).
        int[][] ends = {{0, 1}, {1, 3}, {2, 3}, {0, 2}};
        for (int i = 0; i < 4; i++) {
            edges[i].setOnTouchListener(new CornerDragListener(this, corners[ends[i][0]], corners[ends[i][1]], edges[i]));
        }
        firstLoupe = new View(context);
        secondLoupe = new View(context);
        firstLoupe.setVisibility(View.GONE);
        secondLoupe.setVisibility(View.GONE);
    }

    private ImageView newHandle(Context context) {
        ImageView handle = new ImageView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setStroke(4, getResources().getColor(R.color.AccentColor));
        handle.setImageDrawable(dot);
        addView(handle, new LayoutParams(handleSize, handleSize));
        return handle;
    }

    private PointF centre(ImageView handle) {
        return new PointF(handle.getX() + handleSize / 2f, handle.getY() + handleSize / 2f);
    }

    private void drawOutline(Canvas canvas) {
        int[] order = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            PointF a = centre(corners[order[i]]);
            PointF b = centre(corners[order[(i + 1) % 4]]);
            canvas.drawLine(a.x, a.y, b.x, b.y, linePaint);
        }
    }

    /** Places the corner handles on the given points (keys 0 to 3); other maps are ignored. */
    public void setPoints(Map<Integer, PointF> points) {
        if (points == null || points.size() != 4) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            PointF p = points.get(i);
            corners[i].setX(p.x - handleSize / 2f);
            corners[i].setY(p.y - handleSize / 2f);
        }
        updateMidHandles();
    }

    /**
     * The corner handles' positions (their top-left, as the drag moves them; the crop in
     * PolygonViewScreen.cropBitmap adds the handle radius), whatever their shape.
     */
    public Map<Integer, PointF> getPurePoints() {
        Map<Integer, PointF> points = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            points.put(i, new PointF(corners[i].getX(), corners[i].getY()));
        }
        return points;
    }

    /** The corners when they make a convex outline, else an empty map. */
    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> points = getPurePoints();
        return isConvex(points) ? points : new HashMap<>();
    }

    private static boolean isConvex(Map<Integer, PointF> p) {
        PointF[] ring = {p.get(0), p.get(1), p.get(3), p.get(2)};
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = ring[i], b = ring[(i + 1) % 4], c = ring[(i + 2) % 4];
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            int s = cross > 0 ? 1 : (cross < 0 ? -1 : 0);
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** Centres each edge handle between its two corners. */
    public void updateMidHandles() {
        int[][] ends = {{0, 1}, {1, 3}, {2, 3}, {0, 2}};
        for (int i = 0; i < 4; i++) {
            edges[i].setX((corners[ends[i][0]].getX() + corners[ends[i][1]].getX()) / 2f);
            edges[i].setY((corners[ends[i][0]].getY() + corners[ends[i][1]].getY()) / 2f);
        }
    }

    public void refreshPolygon() {
        overlayView.invalidate();
    }

    public void setMovingPoints(boolean moving) {
        movingPoints = moving;
    }

    /** Limits the handles to this view's area for the drag that starts. */
    public void beginDrag() {
        minX = 0;
        minY = 0;
        maxX = Math.max(0, getWidth() - handleSize);
        maxY = Math.max(0, getHeight() - handleSize);
    }

    /** Takes the shown page picture for the magnifier. */
    public void prepareLoupe() {
        if (loupeBitmap != null && !loupeBitmap.isRecycled()) {
            return;
        }
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        loupeBitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : scaledBitmap;
    }

    /** Shows the part of the page around point (a handle's position) in the magnifiers. */
    public void moveLoupe(PointF point) {
        if (loupeBitmap == null || loupeBitmap.isRecycled() || imageView == null || imageView.getWidth() == 0) {
            return;
        }
        float scale = loupeBitmap.getWidth() / (float) imageView.getWidth();
        int size = Math.max(1, (int) (handleSize * 2 * scale));
        int x = (int) Math.max(0, Math.min(loupeBitmap.getWidth() - size, (point.x + handleSize / 2f) * scale - size / 2f));
        int y = (int) Math.max(0, Math.min(loupeBitmap.getHeight() - size, (point.y + handleSize / 2f) * scale - size / 2f));
        if (size > loupeBitmap.getWidth() || size > loupeBitmap.getHeight()) {
            return;
        }
        Bitmap part = Bitmap.createBitmap(loupeBitmap, x, y, size, size);
        if (point1View != null) {
            point1View.setImageBitmap(part);
        }
        if (point2View != null) {
            point2View.setImageBitmap(part);
        }
    }
}
