/* The PDF watermark screens' field names for the watermark settings (stand-in, see app.watermark.WatermarkOptions). */
package watermarking;

import android.graphics.Bitmap;

import app.watermark.model.ColorSelection;

public class WatermarkOptions extends app.watermark.WatermarkOptions {
    public int size;
    public Bitmap imageBitmap;
    public Object backgroundDrawable;
    public ColorSelection tileMode;
    public Object transform;
    public int positionX;
    public int positionY;
    public int marginX;
    public int marginY;

    @Override
    protected void prepare() {
        if (size != 0) {
            textSize = size;
        }
        if (position == null) {
            position = tileMode;
        }
        if (image == null) {
            image = imageBitmap;
        }
        offsetX += positionX;
        offsetY += positionY;
        if (spacingX == 0) {
            spacingX = marginX;
        }
        if (spacingY == 0) {
            spacingY = marginY;
        }
    }
}
