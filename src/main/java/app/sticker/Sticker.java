/*
 * Base for a transformable sticker: subclasses supply the size, the drawing and the drawable,
 * while this class holds the transform matrix, the flip flags and scratch arrays. The corner,
 * scale and centre helpers read the size from getWidth and getHeight2 and the placement from
 * matrix.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    public final float[] boundPoints = new float[8];
    public final float[] mappedPoints = new float[8];
    public final android.graphics.Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final RectF mappedBounds = new RectF();
    public final float[] center = new float[2];
    public final float[] savedPoints = new float[8];
    public final boolean interactive = true;
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public abstract int getWidth();

    public abstract int getHeight2();

    public abstract void draw(Canvas canvas);

    /**
     * Writes the four corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right, swapped to follow the flip flags: a 100x50 sticker flipped horizontally gives
     * {100,0, 0,0, 100,50, 0,50}.
     */
    public final void getCornerPoints(float[] points) {
        if (!flippedHorizontally) {
            if (!flippedVertically) {
                points[0] = 0;
                points[1] = 0;
                points[2] = (getWidth());
                points[3] = 0;
                points[4] = 0;
                points[5] = (getHeight2());
                points[6] = (getWidth());
                points[7] = (getHeight2());
            } else {
                points[0] = 0;
                points[1] = (getHeight2());
                points[2] = (getWidth());
                points[3] = (getHeight2());
                points[4] = 0;
                points[5] = 0;
                points[6] = (getWidth());
                points[7] = 0;
            }
        } else {
            if (!flippedVertically) {
                points[0] = (getWidth());
                points[1] = 0;
                points[2] = 0;
                points[3] = 0;
                points[4] = (getWidth());
                points[5] = (getHeight2());
                points[6] = 0;
                points[7] = (getHeight2());
            } else {
                points[0] = (getWidth());
                points[1] = (getHeight2());
                points[2] = 0;
                points[3] = (getHeight2());
                points[4] = (getWidth());
                points[5] = 0;
                points[6] = 0;
                points[7] = 0;
            }
        }
    }

    public abstract Drawable getDrawable();


    /**
     * Length of the transformed x axis, sqrt(MSCALE_X² + MSKEW_Y²), which stays equal to the scale
     * under rotation: scale 2 rotated 90 degrees gives entries 0 and 2, so 2.
     */
    public final float getScale() {
        matrix.getValues(matrixValues);
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2f) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2f));
    }


    /**
     * Maps the local centre through matrix, using pts as scratch, and writes the result to both
     * dst and src; a 100x50 sticker starts from (50,25).
     */
    public final void mapCenter(PointF src, float[] dst, float[] pts) {
        src.set(getWidth() * 1.f / 2, getHeight2() * 1.F / 2);
        pts[0] = src.x;
        pts[1] = src.y;
        matrix.mapPoints(dst, pts);
        src.set(dst[0], dst[1]);
    }


    /**
     * Copies the values, so later changes to the argument do not move the sticker.
     */
    public final void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }
}
