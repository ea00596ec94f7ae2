/*
 * Stand-in for fontbox's BoundingBox (its fields are private there) as the AFM parser in
 * app.imagetopdf.ui.FontMetricsCodec fills it (FontBBox); kind says which caller made it.
 */
package app.callbacks;

public class BoundingBox {
    public final int kind;
    public float lowerLeftX;
    public float lowerLeftY;
    public float upperRightX;
    public float upperRightY;

    public BoundingBox(int kind) {
        this.kind = kind;
    }
}
