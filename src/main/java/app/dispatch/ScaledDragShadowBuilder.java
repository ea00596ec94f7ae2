/*
 * Builds the shadow for overlay drags started by DragTouchListener. It draws nothing, but sets the
 * shadow size and touch point from the view's size and the grab point multiplied by the page
 * view's current scale factor.
 */
package app.dispatch;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class ScaledDragShadowBuilder extends View.DragShadowBuilder {
    public final OverlayController owner;
    public final int x;
    public final int y;

    public ScaledDragShadowBuilder(OverlayController overlayController, View view, int x, int y) {
        super(view);
        this.owner = overlayController;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
    }

    @Override
    public final void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        super.onProvideShadowMetrics(shadowSize, shadowTouchPoint);
        // The touch point is the grab point multiplied by the scale. For example, x=50 at scale 2
        // gives 100, which matches the view's on-screen size.
        shadowTouchPoint.set((int) (((float) this.x) * this.owner.pageView.getScaleFactor()), (int) (((float) this.y) * this.owner.pageView.getScaleFactor()));
        shadowSize.set((int) (((float) getView().getWidth()) * this.owner.pageView.getScaleFactor()), (int) (((float) getView().getHeight()) * this.owner.pageView.getScaleFactor()));
    }
}
