package rendering;

/** What an ink or stamp edit drew, kept so that a redo draws it again the same way. */
public class RenderInfo {
    public int page;
    public float x, y, size, scale;
    public int color, strokeWidth;
    public String pathData;
}
