/*
 * Holds an immutable pair of float coordinates and prints them as, for example, "(1.0, 2.0)".
 */
package pdf.geom;

public final class Point2 {
    public final float horizontal;
    public final float vertical;

    public Point2(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public final String toString() {
        return "(" + this.horizontal + ", " + this.vertical + ")";
    }
}
