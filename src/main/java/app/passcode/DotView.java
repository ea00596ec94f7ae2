/*
 * Draws one filled circle centred in its padded content area, in a colour that can change at
 * runtime and triggers a redraw.
 */
package app.passcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class DotView extends View {

    public Paint paint;
    public int color;

    public int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw( Canvas canvas) {

        double xCenter = (double)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) * 0.5D;
        double yCenter = (double)(this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) * 0.5D;
        int cx = (int)((double)this.getPaddingLeft() + xCenter);
        int cy = (int)((double)this.getPaddingTop() + yCenter);
        // The radius is half the smaller content dimension. For example, a 100x60 content area
        // gives centre offsets 50 and 30 and radius 30, so the circle fits the shorter side.
        int radius = (int)Math.min(xCenter, yCenter);
        this.paint.setColor(this.color);
        canvas.drawCircle((float)cx, (float)cy, (float)radius, this.paint);
    }

    public void setColor(int color) {
        this.color = color;
        // invalidate schedules onDraw so the new colour appears.
        this.invalidate();
    }

    public DotView( Context context) {
        super(context);
    }
}
