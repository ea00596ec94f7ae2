package brushsettings;

/**
 * Stand-in for the drawing library's brush settings (RasmView). Size, flow and opacity run from
 * 0 to 1; the stand-in view turns size into a stroke width and opacity into the paint's alpha.
 */
public class BrushConfig {
    /** A BitmapBrush, BrushType.SHAPE, or null for a plain round nib. */
    public Object brush;
    public float size = 0.25f;
    public float flow = 1.0f;
    public float opacity = 1.0f;
    public float spacing = 0.25f;
    public float sizeRandomness;
    public float rotationRandomness;
    public float angle;
    public boolean erase;

    public float getSize() { return size; }
    public void setSize(float size) { this.size = size; }
    public void setFlow(float flow) { this.flow = flow; }
    public void setSpacing(float spacing) { this.spacing = spacing; }
    public void setSizeRandomness(float sizeRandomness) { this.sizeRandomness = sizeRandomness; }
    public void setOpacity(float opacity) { this.opacity = opacity; }
}
