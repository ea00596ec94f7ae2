package render;

import brushsettings.BrushConfig;

/**
 * The draw screen's brush config as its settings sheets read it: the screen publishes the
 * drawing context's config here before it opens a sheet.
 */
public final class PdfRenderer2 {
    /** The config of the brush last chosen on the draw screen. */
    public static BrushConfig activeConfig;
    /** Read by the eraser choice of the brush options sheet. */
    public static BrushConfig brushConfig;
    /** Read by the brush settings sheet. */
    public static BrushConfig currentConfig;

    private PdfRenderer2() {
    }
}
