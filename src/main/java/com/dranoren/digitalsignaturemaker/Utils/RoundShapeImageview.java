/*
 * Draws the image view's normal content clipped to a rounded rectangle the size of the whole view.
 */
package com.dranoren.digitalsignaturemaker.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundShapeImageview extends AppCompatImageView {

    public final float cornerRadius = 18.0f;
    public final Path clipPath = new Path();

    public RoundShapeImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onDraw(Canvas canvas) {

        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());

        // Create Round Corner
        clipPath.reset();
        // The shared path is reset first so that shapes from earlier frames don't pile up. The
        // radius of 18 is in raw canvas pixels with no density scaling.
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // The clip has to be set before the parent draws, or the image would paint over the
        // rounded corners.
        super.onDraw(canvas);

    }
}
