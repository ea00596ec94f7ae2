/*
 * Holds a three-component float vector with value equality, subtraction, dot product, length and
 * transformation by a TransformMatrix. Every operation returns a new vector and leaves this one
 * unchanged, and the components are set only in the constructor.
 */
package pdf.ops;

import java.util.Arrays;

public final class Vector3 {
    public final float[] components = new float[]{0.0F, 0.0F, 0.0F};

    public Vector3(float x, float y, float z) {
        this.components[0] = x;
        this.components[1] = y;
        this.components[2] = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            Vector3 other = (Vector3) obj;
            return Arrays.equals(this.components, other.components);
        }
    }

    public final int hashCode() {
        // Adding 31 to Arrays.hashCode keeps the hash consistent with equals, since both depend
        // only on the component array.
        return 31 + Arrays.hashCode(this.components);
    }

    public final Vector3 subtract(Vector3 v) {
        float vx = this.components[0] - v.components[0];
        float vy = this.components[1] - v.components[1];
        float vz = this.components[2] - v.components[2];
        return new Vector3(vx, vy, vz);
    }

    public final float dot(Vector3 v) {
        return this.components[0] * v.components[0] + this.components[1] * v.components[1] + this.components[2] * v.components[2];
    }

    public final float length() {
        // The squares are summed in float, and only the square root is taken in double.
        return (float) Math.sqrt(this.components[0] * this.components[0] + this.components[1] * this.components[1] + this.components[2] * this.components[2]);
    }

    /**
     * Treats m.values as a row-major 3x3 matrix and multiplies this row vector on the left; with z
     * = 1, indexes 6 and 7 add a translation, for example x = components[0]·values[0] + values[6]
     * when y is 0, while with z = 0 the translation is ignored.
     */
    public final Vector3 transform(TransformMatrix m) {
        float v0 = this.components[0] * m.values[0] + this.components[1] * m.values[3] + this.components[2] * m.values[6];
        float v1 = this.components[0] * m.values[1] + this.components[1] * m.values[4] + this.components[2] * m.values[7];
        float v2 = this.components[0] * m.values[2] + this.components[1] * m.values[5] + this.components[2] * m.values[8];
        return new Vector3(v0, v1, v2);
    }

    public final String toString() {
        return this.components[0] + "," + this.components[1] + "," + this.components[2];
    }
}
