package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib, not served): shows a picture
 * with four movable corners (top-left, top-right, bottom-right, bottom-left, in bitmap pixels),
 * finds the page's corners with OpenCV when a picture is set, and crops the quadrilateral to an
 * upright rectangle with OpenCV's perspective warp.
 */
public class CropImageView extends AppCompatImageView {
    static {
        // The library loads its native code itself, as SmartCropper does; a screen may have loaded it already.
        try {
            System.loadLibrary("opencv_java4");
        } catch (UnsatisfiedLinkError e) {
            // Not packaged: corner finding keeps the whole picture.
        }
    }

    private Bitmap bitmap;
    private Point[] cropPoints;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragIndex = -1;
    /** When set, a corner move that would leave the quadrilateral concave is refused. */
    private boolean dragLimit = true;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        linePaint.setStrokeWidth(4f);
        pointPaint.setColor(Color.WHITE);
    }

    public void setDragLimit(boolean dragLimit) {
        this.dragLimit = dragLimit;
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        cropPoints = bitmap == null ? null : detectCorners(bitmap);
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] points) {
        if (points != null && points.length == 4) {
            cropPoints = points;
            invalidate();
        }
    }

    /** Corners on the picture's edges. */
    public void setFullImgCrop() {
        if (bitmap != null) {
            cropPoints = fullImagePoints(bitmap);
            invalidate();
        }
    }

    public void rotateBitmap(float degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageToCrop(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** True when the four corners make a convex quadrilateral, so the crop is well defined. */
    public boolean canRightCrop() {
        if (cropPoints == null || cropPoints.length != 4) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i], b = cropPoints[(i + 1) % 4], c = cropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            int s = Long.signum(cross);
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** The quadrilateral warped to an upright rectangle, or null without a picture. */
    public Bitmap crop() {
        if (bitmap == null || cropPoints == null) {
            return null;
        }
        Point tl = cropPoints[0], tr = cropPoints[1], br = cropPoints[2], bl = cropPoints[3];
        int width = (int) Math.max(distance(tl, tr), distance(bl, br));
        int height = (int) Math.max(distance(tl, bl), distance(tr, br));
        if (width < 1 || height < 1) {
            return null;
        }
        Mat source = new Mat();
        Utils.bitmapToMat(bitmap, source, false);
        MatOfPoint2f from = new MatOfPoint2f(cvPoint(tl), cvPoint(tr), cvPoint(br), cvPoint(bl));
        MatOfPoint2f to = new MatOfPoint2f(new org.opencv.core.Point(0, 0), new org.opencv.core.Point(width - 1, 0),
                new org.opencv.core.Point(width - 1, height - 1), new org.opencv.core.Point(0, height - 1));
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat warped = new Mat();
        Imgproc.warpPerspective(source, warped, transform, new Size(width, height));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(warped, out, false);
        source.release();
        warped.release();
        return out;
    }

    private static org.opencv.core.Point cvPoint(Point p) {
        return new org.opencv.core.Point(p.x, p.y);
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static Point[] fullImagePoints(Bitmap bitmap) {
        int w = bitmap.getWidth() - 1, h = bitmap.getHeight() - 1;
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /** The largest four-cornered outline in the picture's edges, else the picture's own edges. */
    private static Point[] detectCorners(Bitmap bitmap) {
        try {
            Mat image = new Mat();
            Utils.bitmapToMat(bitmap, image, false);
            Mat gray = new Mat();
            Imgproc.cvtColor(image, gray, Imgproc.COLOR_RGBA2GRAY);
            Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
            Imgproc.Canny(gray, gray, 50, 150);
            List<MatOfPoint> contours = new ArrayList<>();
            Imgproc.findContours(gray, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
            double bestArea = bitmap.getWidth() * (double) bitmap.getHeight() / 10;
            org.opencv.core.Point[] best = null;
            for (MatOfPoint contour : contours) {
                MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
                MatOfPoint2f approx = new MatOfPoint2f();
                Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true);
                double area = Math.abs(Imgproc.contourArea(approx));
                if (approx.total() == 4 && area > bestArea) {
                    bestArea = area;
                    best = approx.toArray();
                }
            }
            image.release();
            gray.release();
            if (best != null) {
                return order(best);
            }
        } catch (Throwable e) {
            // No OpenCV natives: keep the whole picture.
        }
        return fullImagePoints(bitmap);
    }

    /** Orders four points as top-left, top-right, bottom-right, bottom-left. */
    private static Point[] order(org.opencv.core.Point[] p) {
        Point[] out = new Point[4];
        double minSum = Double.MAX_VALUE, maxSum = -Double.MAX_VALUE, minDiff = Double.MAX_VALUE, maxDiff = -Double.MAX_VALUE;
        for (org.opencv.core.Point q : p) {
            double sum = q.x + q.y, diff = q.x - q.y;
            if (sum < minSum) { minSum = sum; out[0] = new Point((int) q.x, (int) q.y); }
            if (sum > maxSum) { maxSum = sum; out[2] = new Point((int) q.x, (int) q.y); }
            if (diff > maxDiff) { maxDiff = diff; out[1] = new Point((int) q.x, (int) q.y); }
            if (diff < minDiff) { minDiff = diff; out[3] = new Point((int) q.x, (int) q.y); }
        }
        return out;
    }

    private float[] toView(Point p) {
        float[] xy = {p.x, p.y};
        getImageMatrix().mapPoints(xy);
        xy[0] += getPaddingLeft();
        xy[1] += getPaddingTop();
        return xy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            float[] a = toView(cropPoints[i]);
            float[] b = toView(cropPoints[(i + 1) % 4]);
            canvas.drawLine(a[0], a[1], b[0], b[1], linePaint);
            canvas.drawCircle(a[0], a[1], 18f, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = -1;
                double nearest = 80;
                for (int i = 0; i < 4; i++) {
                    float[] v = toView(cropPoints[i]);
                    double d = Math.hypot(v[0] - event.getX(), v[1] - event.getY());
                    if (d < nearest) {
                        nearest = d;
                        dragIndex = i;
                    }
                }
                return dragIndex >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    Matrix inverse = new Matrix();
                    getImageMatrix().invert(inverse);
                    float[] xy = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    inverse.mapPoints(xy);
                    int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) xy[0]));
                    int y = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) xy[1]));
                    Point previous = cropPoints[dragIndex];
                    cropPoints[dragIndex] = new Point(x, y);
                    if (dragLimit && !canRightCrop()) {
                        cropPoints[dragIndex] = previous;
                    }
                    invalidate();
                    return true;
                }
                return false;
            default:
                dragIndex = -1;
                return super.onTouchEvent(event);
        }
    }
}
