/*
 * Holds a 2D affine transform as a 3x3 float matrix stored row-major in nine values, using the
 * row-vector convention: the coefficients a, b, c, d, e and f sit at indexes 0, 1, 3, 4, 6 and 7,
 * with the translation in the third row. Matrices come from PDF arrays, from AffineTransform, or
 * from the rotation, scale and translation factories, which all set index 8 to 1. multiply
 * composes two matrices and rejects non-finite results, and transformPoint maps a point as the row
 * [x y 1] times the matrix.
 */
package pdf.geom;

import android.graphics.PointF;

import java.util.Arrays;

import pdf.objects.PdfArrayObject;
import pdf.objects.PdfBaseObject;
import pdf.objects.PdfReal;

import pdf.transform.AffineTransform;

public final class Matrix2 implements Cloneable {
    /**
     * Indexes 2 and 5 are left at 0 and index 8 is 1 for every matrix built by the coefficient
     * constructors.
     */
    public float[] values;

    public Matrix2() {
        this.values = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    }

    /**
     * The array is used as given rather than copied, so later writes to it change this matrix.
     */
    public Matrix2(float[] values) {
        this.values = values;
    }

    /**
     * The source's m10 goes to index 1 and m01 to index 3, and the m02/m12 translation lands in
     * the third row; toAffine reverses this mapping.
     */
    public Matrix2(AffineTransform transformValues) {
        this.values = new float[9];
        this.values[0] = (float) transformValues.m00;
        this.values[1] = (float) transformValues.m10;
        this.values[3] = (float) transformValues.m01;
        this.values[4] = (float) transformValues.m11;
        this.values[6] = (float) transformValues.m02;
        this.values[7] = (float) transformValues.m12;
        this.values[8] = 1.0F;
    }

    public Matrix2(float m00, float m10, float m01, float m11, float m02, float m12) {
        this.values = new float[9];
        this.values[0] = m00;
        this.values[1] = m10;
        this.values[3] = m01;
        this.values[4] = m11;
        this.values[6] = m02;
        this.values[7] = m12;
        this.values[8] = 1.0F;
    }

    // leaves the values unset
    public Matrix2(int unused) {
    }

    /**
     * Anything other than an array with at least six PdfReal entries in its first six positions
     * yields the identity; entries beyond the sixth are ignored.
     */
    public static Matrix2 fromPdfArray(PdfBaseObject matrixArray) {
        if (!(matrixArray instanceof PdfArrayObject)) {
            return new Matrix2();
        } else if (((PdfArrayObject) matrixArray).size() < 6) {
            return new Matrix2();
        } else {
            for (int i = 0; i < 6; ++i) {
                if (!(((PdfArrayObject) matrixArray).getObject(i) instanceof PdfReal)) {
                    return new Matrix2();
                }
            }

            Matrix2 pdfMatrix = new Matrix2(0);
            pdfMatrix.values = new float[9];
            pdfMatrix.values[0] = ((PdfReal) ((PdfArrayObject) matrixArray).getObject(0)).floatValue();
            pdfMatrix.values[1] = ((PdfReal) ((PdfArrayObject) matrixArray).getObject(1)).floatValue();
            pdfMatrix.values[3] = ((PdfReal) ((PdfArrayObject) matrixArray).getObject(2)).floatValue();
            pdfMatrix.values[4] = ((PdfReal) ((PdfArrayObject) matrixArray).getObject(3)).floatValue();
            pdfMatrix.values[6] = ((PdfReal) ((PdfArrayObject) matrixArray).getObject(4)).floatValue();
            pdfMatrix.values[7] = ((PdfReal) ((PdfArrayObject) matrixArray).getObject(5)).floatValue();
            pdfMatrix.values[8] = 1.0F;
            return pdfMatrix;
        }
    }

    public static boolean isFinite(float value) {
        // NaN fails this comparison and the infinities exceed the maximum, so both count as not
        // finite.
        return Math.abs(value) <= Float.MAX_VALUE;
    }

    /**
     * The angle is in radians; under the row-vector convention the point (1,0) maps to (cos, sin)
     * plus the offset, so π/2 takes it to about (0,1).
     */
    public static Matrix2 rotation(double angle, float dx, float dy) {
        float cosA = (float) Math.cos(angle);
        float sinA = (float) Math.sin(angle);
        return new Matrix2(cosA, sinA, -sinA, cosA, dx, dy);
    }

    public static Matrix2 scale(float sx, float sy) {
        return new Matrix2(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F);
    }

    public static Matrix2 translation(float dx, float dy) {
        return new Matrix2(1.0F, 0.0F, 0.0F, 1.0F, dx, dy);
    }

    public final Matrix2 clone() {
        // The array is copied, so changing the clone does not affect this matrix.
        return new Matrix2((float[]) this.values.clone());
    }

    public final AffineTransform toAffine() {
        return new AffineTransform(this.values[0], this.values[1], this.values[3], this.values[4], this.values[6], this.values[7]);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            Matrix2 other = (Matrix2) obj;
            // Arrays.equals compares floats by their bit patterns, so NaN equals NaN while 0.0 and
            // -0.0 differ.
            return Arrays.equals(this.values, other.values);
        }
    }

    public final float getScaleX() {
        // With shear or rotation, the scale is the length of the first row; for example, a 90°
        // rotation scaled by 2 has [0]=0 and [1]=2, which gives 2. Otherwise the raw value is
        // returned, and it can be negative for a mirrored axis.
        if (this.values[1] != 0.0F) {
            return (float) Math.sqrt(Math.pow(this.values[0], 2.0D) + Math.pow(this.values[1], 2.0D));
        }
        return this.values[0];
    }

    public final float getScaleY() {
        if (this.values[3] != 0.0F) {
            return (float) Math.sqrt(Math.pow(this.values[3], 2.0D) + Math.pow(this.values[4], 2.0D));
        } else {
            return this.values[4];
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    /**
     * Computes this × other, which under the row-vector convention applies this first and other
     * second; for example, translation(1,0).multiply(scale(2,2)) maps (0,0) to (2,0). The holder's
     * array is written directly only when the holder is neither operand, so the inputs are not
     * overwritten while they are still being read.
     */
    public final Matrix2 multiply(Matrix2 other, Matrix2 resultHolder) {
        float[] result;
        if (resultHolder != null && resultHolder != other && resultHolder != this) {
            result = resultHolder.values;
        } else {
            result = new float[9];
        }

        result[0] = this.values[0] * other.values[0] + this.values[1] * other.values[3] + this.values[2] * other.values[6];
        result[1] = this.values[0] * other.values[1] + this.values[1] * other.values[4] + this.values[2] * other.values[7];
        result[2] = this.values[0] * other.values[2] + this.values[1] * other.values[5] + this.values[2] * other.values[8];
        result[3] = this.values[3] * other.values[0] + this.values[4] * other.values[3] + this.values[5] * other.values[6];
        result[4] = this.values[3] * other.values[1] + this.values[4] * other.values[4] + this.values[5] * other.values[7];
        result[5] = this.values[3] * other.values[2] + this.values[4] * other.values[5] + this.values[5] * other.values[8];
        result[6] = this.values[6] * other.values[0] + this.values[7] * other.values[3] + this.values[8] * other.values[6];
        result[7] = this.values[6] * other.values[1] + this.values[7] * other.values[4] + this.values[8] * other.values[7];
        result[8] = this.values[6] * other.values[2] + this.values[7] * other.values[5] + this.values[8] * other.values[8];

        // Any NaN or infinite element throws, and a reused holder array has already been
        // overwritten by then.
        for (float check : result) {
            if (!isFinite(check)) {
                throw new IllegalArgumentException("Multiplying two matrices produces illegal values");
            }
        }

        // When the holder is one of the operands, it receives the freshly allocated array here.
        if (resultHolder == null) {
            return new Matrix2(result);
        } else {
            resultHolder.values = result;
            return resultHolder;
        }
    }

    public final PointF transformPoint(float x, float y) {
        final float newX = this.values[0] * x + this.values[3] * y + this.values[6];
        final float newY = this.values[1] * x + this.values[4] * y + this.values[7];
        return new PointF(newX, newY);
    }

    public final String toString() {
        // Prints only the six affine coefficients, in the order a, b, c, d, e, f.
        return "[" + values[0] + "," + values[1] + "," + values[3] + "," + values[4] + "," + values[6] + "," + values[7] + "]";
    }
}
