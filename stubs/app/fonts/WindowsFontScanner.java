/*
 * Stand-in for the renderer of a watermark-stamping library (a "rubber stamp"; the library is not
 * served): draws the text or image of app.watermark.WatermarkOptions onto a copy of its base
 * bitmap, at one of nine places or tiled over it, with its alpha and rotation.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.watermark.WatermarkOptions;
import app.watermark.model.ColorSelection;

public class WindowsFontScanner {
    public final Context context;

    public WindowsFontScanner(Context context) {
        this.context = context;
    }

    /** The settings must name a base bitmap, and a text or an image to draw. */
    public static void validate(WatermarkOptions options) {
        options.ready();
        if (options.baseBitmap == null) {
            throw new IllegalArgumentException("The base bitmap is missing");
        }
        if (options.text == null && options.image == null) {
            throw new IllegalArgumentException("Neither a text nor an image is given");
        }
    }

    public static Bitmap render(WatermarkOptions options) {
        options.ready();
        Bitmap base = options.baseBitmap;
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(Math.max(0, Math.min(255, options.alpha)));
        int markWidth;
        int markHeight;
        Rect textBounds = new Rect();
        if (options.image != null) {
            markWidth = options.image.getWidth();
            markHeight = options.image.getHeight();
        } else {
            paint.setColor(options.textColor);
            paint.setAlpha(Math.max(0, Math.min(255, options.alpha)));
            paint.setTextSize(options.textSize);
            paint.setTypeface(Typeface.create(options.typeface, options.textStyle));
            if (options.shadowRadius > 0) {
                paint.setShadowLayer(options.shadowRadius, options.shadowDx, options.shadowDy, options.shadowColor);
            }
            paint.getTextBounds(options.text, 0, options.text.length(), textBounds);
            markWidth = textBounds.width();
            markHeight = textBounds.height();
        }
        ColorSelection position = options.position == null ? ColorSelection.CENTER : options.position;
        if (position == ColorSelection.TILE) {
            int stepX = markWidth + Math.max(options.spacingX, 1);
            int stepY = markHeight + Math.max(options.spacingY, 1);
            for (int y = 0; y < result.getHeight(); y += stepY) {
                for (int x = 0; x < result.getWidth(); x += stepX) {
                    drawMark(canvas, options, paint, textBounds, x, y, markWidth, markHeight);
                }
            }
        } else {
            int column = position.ordinal() % 3;
            int row = position.ordinal() / 3;
            int x = (result.getWidth() - markWidth) * column / 2 + options.offsetX;
            int y = (result.getHeight() - markHeight) * row / 2 + options.offsetY;
            drawMark(canvas, options, paint, textBounds, x, y, markWidth, markHeight);
        }
        return result;
    }

    private static void drawMark(Canvas canvas, WatermarkOptions options, Paint paint, Rect textBounds,
                                 int x, int y, int width, int height) {
        canvas.save();
        canvas.rotate(options.rotation, x + width / 2f, y + height / 2f);
        if (options.backgroundColor != 0) {
            Paint background = new Paint();
            background.setColor(options.backgroundColor);
            canvas.drawRect(x, y, x + width, y + height, background);
        }
        if (options.image != null) {
            canvas.drawBitmap(options.image, x, y, paint);
        } else {
            canvas.drawText(options.text, x - textBounds.left, y - textBounds.top, paint);
        }
        canvas.restore();
    }
}
