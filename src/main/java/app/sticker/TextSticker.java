/*
 * Draws text over a background drawable under the sticker's matrix, with the text sized to fit a
 * bounding rectangle. fitText picks the largest size that fits, stepping down from maxTextSize
 * toward minTextSize by 2 pixels, and rebuilds a fill layout and a matching stroke layout. draw
 * reads both layouts, which stay null until fitText succeeds, so fitText must run after text is
 * set and before the first draw. The sticker's size is the background's intrinsic size.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

import androidx.core.content.ContextCompat;

public final class TextSticker extends Sticker {

    public final Context context;
    public ShapeStickerDrawable backgroundShape;
    public Drawable drawable;
    public final TextPaint fillPaint;
    public final TextPaint strokePaint;
    public Layout.Alignment alignment;
    public final float maxTextSize;
    public final float minTextSize;
    public final float spacing;
    public StaticLayout layout;
    public StaticLayout strokeLayout;
    public String text;
    public final Rect textBounds;
    public final Rect drawableBounds;

    public TextSticker(MellaFen_Activity context) {
        super();
        spacing = 1.0F;
        this.context = context;
        // The background is loaded by resource id; its intrinsic size sets both the drawable
        // bounds and the initial text bounds.
        drawable = ContextCompat.getDrawable(context, 2131232213);
        fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        drawableBounds = new Rect(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        textBounds = new Rect(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        // Text sizes range from 12 to 36 scaled pixels; with a scaledDensity of 2 that is 24 to 72
        // pixels.
        minTextSize = context.getResources().getDisplayMetrics().scaledDensity * 12.0f;
        maxTextSize = context.getResources().getDisplayMetrics().scaledDensity * 36.0f;
        alignment = Layout.Alignment.ALIGN_CENTER;
        fillPaint.setTextSize(maxTextSize);
        strokePaint.setTextSize(maxTextSize);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight2() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {

        Matrix matrix = this.matrix;
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            this.drawable.setBounds(drawableBounds);
            this.drawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();

        canvas.concat(matrix);
        // Text bounds still at the drawable's full width count as the default, and the layout is
        // centred vertically in the drawable using integer halves: height 200 and layout height 51
        // give 100 - 25 = 75. Otherwise the layout is centred inside textBounds.
        if (textBounds.width() == drawable.getIntrinsicWidth()) {
            canvas.translate(0, ((drawable.getIntrinsicHeight() / 2)
                            - (layout.getHeight() / 2)));
        } else {
            canvas.translate(textBounds.left,
                    textBounds.top + textBounds.height() / 2 - layout.getHeight() / 2);
        }
        // The stroke layout is drawn first so the fill lies on top; it is skipped when the stroke
        // width is zero.
        if (strokePaint.getStrokeWidth() > 0.0F) {
            strokeLayout.draw(canvas);
        }
        layout.draw(canvas);
        canvas.restore();


    }


    /**
     * Changes fillPaint's text size as a side effect, which fitText sets again after its search;
     * alignment does not change the height, so ALIGN_NORMAL suffices for measuring.
     */
    public int measureTextHeight(String text, int width, float textSize) {
        TextPaint paint = fillPaint;
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, paint, width,
                Layout.Alignment.ALIGN_NORMAL, spacing, 0.0f, true);
        return layout.getHeight();
    }

    public void fitText() {

        Rect bounds = textBounds;
        int boundedHeight = bounds.height();
        int boundedWidth = bounds.width();


        String availableText = this.text;


        // Null or empty text, or bounds with no width or height, leave both layouts as they were.
        if (availableText != null && availableText.length() > 0 && boundedHeight > 0 && boundedWidth > 0) {

            float minTextSize = this.minTextSize;
            float maxTextSize = this.maxTextSize;
            if (maxTextSize > 0.0F) {
                float textSize = maxTextSize;

                int textHeight = measureTextHeight(availableText, boundedWidth, textSize);

                // Each step drops 2 pixels, clamped at the minimum, and the loop stops once the
                // minimum is reached even if the text is still too tall: from 36 with a minimum of
                // 31 the sizes tried are 36, 34, 32, 31.
                while (textHeight > boundedHeight) {

                    if (textSize <= minTextSize) {
                        break;
                    }
                    textSize = Math.max(textSize - 2.0F, minTextSize);
                    textHeight = measureTextHeight(availableText, boundedWidth, textSize);
                }
                TextPaint paint = fillPaint;
                paint.setTextSize(textSize);
                TextPaint strokePaint = this.strokePaint;
                strokePaint.setTextSize(textSize);

                // Both layouts share width, alignment and spacing, so stroke and fill wrap and
                // line up the same way.
                layout = new StaticLayout(text, paint, textBounds.width(),
                        alignment, spacing, 0.0f, true);
                strokeLayout = new StaticLayout(text, strokePaint, textBounds.width(),
                        alignment, spacing, 0.0f, true);

            }
        }

    }


}
