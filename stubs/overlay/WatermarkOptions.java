/* The image watermark screen's field names for the watermark settings (stand-in, see app.watermark.WatermarkOptions). */
package overlay;

import android.graphics.Bitmap;

import app.watermark.model.ColorSelection;

public class WatermarkOptions extends app.watermark.WatermarkOptions {
    public int size;
    public int color = 0xFF000000;
    public ColorSelection gravity;
    public Bitmap overlayBitmap;
    public int opacity = 255;
    public Object shader;
    public int paddingX;
    public int paddingY;
    public int maxWidth = -1;
    public int tileWidth;
    public int tileHeight;

    @Override
    protected void prepare() {
        if (size != 0) {
            textSize = size;
        }
        textColor = color;
        position = gravity;
        image = overlayBitmap;
        alpha = opacity;
        offsetX += paddingX;
        offsetY += paddingY;
        spacingX = tileWidth;
        spacingY = tileHeight;
    }
}
