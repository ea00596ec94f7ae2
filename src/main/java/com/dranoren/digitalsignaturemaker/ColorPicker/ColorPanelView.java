/*
 * Draws a colour swatch. onDraw fills a circle with color and strokes a ring with borderColor
 * around it, both centred in the view. Each setter calls invalidate so the next draw uses the new
 * value.
 */
package com.dranoren.digitalsignaturemaker.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

/**
 * A round swatch that shows one colour inside a thin border.
 */
public class ColorPanelView extends View {
    public final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.BLACK;
    public int borderColor = 0xFF6E6E6E;

    public ColorPanelView(Context context) {
        this(context, null);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Gives a one-dp ring in screen pixels, for example 2 on a density-2 screen.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * Long press: shows the colour as #AARRGGBB.
     */
    public void handleLongClick() {
        // %08X prints the int's two's-complement bits with alpha first, so opaque black
        // (-16777216) shows as #FF000000.
        Toast.makeText(getContext(), String.format("#%08X", color), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float stroke = borderPaint.getStrokeWidth();
        colorPaint.setColor(color);
        borderPaint.setColor(borderColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - stroke, colorPaint);
        // The stroke is centred on its path, so radius - stroke/2 puts the ring's outer edge on
        // the view's edge. For example, a 48x40 view at density 2 gives radius 20, a fill radius
        // of 18 and a ring from 18 to 20.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - stroke / 2f, borderPaint);
    }
}
