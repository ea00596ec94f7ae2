/*
 * Draws a rounded rectangle with a drop shadow, filled with either one color or a horizontal
 * linear gradient, and outlined with a 1 dp stroke unless the stroke color is opaque white.
 * Geometry and paints are built lazily on the first draw call and cached in fields. An alpha or
 * color filter set before that first draw is held in a pending field and applied when the fill
 * paint is created. All style values are fixed in the constructor.
 */
package shadowdrawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class GradientShadowDrawable extends Drawable {
    public RectF bounds;
    public final int[] colors;
    public Paint fillPaint;
    public final LinearGradient gradient;
    public final float[] positions;
    public Paint strokePaint;
    private int pendingAlpha = -1;
    private ColorFilter pendingColorFilter;

    /**
     * positions and gradient are set to null, and colors is kept by reference, not copied.
     */
    public GradientShadowDrawable(int color, int[] colors, int shadowColor, int cornerRadius, int shadowRadius, int shadowDx, int shadowDy, int strokeColor) {
        this.color = color;
        this.colors = colors;
        this.positions = null;
        this.shadowColor = shadowColor;
        this.gradient = null;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.strokeColor = strokeColor;
    }

    @Override
    public void draw(Canvas canvas) {
        // The rectangle is inset by shadowRadius and shifted against the shadow offset, so the
        // blurred shadow stays inside the drawable: bounds (0, 0, 200, 100) with radius 10, dx 2
        // and dy 4 give (8, 6, 188, 86). It is computed once, so later bound changes are not
        // picked up.
        if(this.bounds == null) {
            Rect rect = this.getBounds();
            this.bounds = new RectF(((float)(rect.left + this.shadowRadius - this.shadowDx)), ((float)(rect.top + this.shadowRadius - this.shadowDy)), ((float)(rect.right - this.shadowRadius - this.shadowDx)), ((float)(rect.bottom - this.shadowRadius - this.shadowDy)));
        }
        if(this.fillPaint == null) {
            Paint paint = new Paint();
            this.fillPaint = paint;
            paint.setAntiAlias(true);
            Paint shadowPaint = this.fillPaint;
            shadowPaint.setShadowLayer(((float)this.shadowRadius), ((float)this.shadowDx), ((float)this.shadowDy), this.shadowColor);
            // A null array or fewer than two colors means a solid fill using color.
            if(this.colors == null || this.colors.length <= 1) {
                Paint colorPaint = this.fillPaint;
                colorPaint.setColor(this.color);
            }
            else {
                // The only constructor sets positions to null, so this is always false and the
                // gradient spaces its colors evenly.
                boolean usePositions = this.positions == null || this.positions.length <= 0 || this.positions.length != this.colors.length ? false : true;
                Paint gradientPaint = this.fillPaint;
                LinearGradient shader = this.gradient;
                // gradient is always null here, so a shader is built from the cached bounds. Both
                // ends share one y, which makes the gradient run horizontally from the left edge
                // to the right, and CLAMP holds the end colors beyond them.
                if(shader == null) {
                    RectF startRect = this.bounds;
                    float startY = Float.intBitsToFloat(1);
                    RectF endRect = this.bounds;
                    float endY = Float.intBitsToFloat(1);
                    int[] gradientColors = this.colors;
                    float[] gradientPositions = usePositions ? this.positions : null;
                    shader = new LinearGradient(startRect.left, startY, endRect.right, endY, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                }
                gradientPaint.setShader(shader);
            }
            // Applies the values that setAlpha or setColorFilter stored before the paint existed.
            if(this.pendingAlpha >= 0) {
                this.fillPaint.setAlpha(this.pendingAlpha);
            }
            if(this.pendingColorFilter != null) {
                this.fillPaint.setColorFilter(this.pendingColorFilter);
            }
        }
        RectF fillRect = this.bounds;
        float fillRadius = (float)this.cornerRadius;
        Paint fill = this.fillPaint;
        canvas.drawRoundRect(fillRect, fillRadius, fillRadius, fill);
        // Opaque white acts as the "no outline" value; any other color draws a stroke over the
        // fill on the same rectangle.
        if(this.strokeColor != 0xFFFFFFFF) {
            if(this.strokePaint == null) {
                Paint paint = new Paint();
                this.strokePaint = paint;
                paint.setAntiAlias(true);
                Paint stylePaint = this.strokePaint;
                stylePaint.setStyle(Paint.Style.STROKE);
                Paint colorPaint = this.strokePaint;
                colorPaint.setColor(this.strokeColor);
                Paint widthPaint = this.strokePaint;
                // One dp truncated to whole pixels: a density of 2.75 gives a width of 2.
                widthPaint.setStrokeWidth(((int)(((float)1) * Resources.getSystem().getDisplayMetrics().density)));
            }
            RectF strokeRect = this.bounds;
            float strokeRadius = (float)this.cornerRadius;
            Paint stroke = this.strokePaint;
            canvas.drawRoundRect(strokeRect, strokeRadius, strokeRadius, stroke);
        }
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    /**
     * Before the first draw only the pending value is stored; afterwards the alpha goes straight
     * to the fill paint. The stroke paint never receives it.
     */
    @Override
    public void setAlpha(int alpha) {
        Paint paint = this.fillPaint;
        if(paint == null) {
            this.pendingAlpha = alpha;
            return;
        }
        paint.setAlpha(alpha);
    }

    /**
     * Deferred the same way as setAlpha, and it likewise affects only the fill paint, not the
     * stroke.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Paint paint = this.fillPaint;
        if(paint == null) {
            this.pendingColorFilter = colorFilter;
            return;
        }
        paint.setColorFilter(colorFilter);
    }

    public final int color;

    public final int cornerRadius;
    public final int shadowColor;
    public final int shadowDx;
    public final int shadowDy;
    public final int shadowRadius;
    public final int strokeColor;
}
