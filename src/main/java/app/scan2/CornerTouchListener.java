/*
 * Moves a single PolygonView corner handle under the finger and shows a loupe while it is held. A
 * press begins the drag, stores the press point and the handle's position, and shows firstLoupe or
 * secondLoupe as useFirstLoupe picks. A move places the handle at that position plus the finger's
 * offset, clamped, and moves the loupe along. Every event other than a press, moves included,
 * recolours the lines and clears the moving flag.
 */
package app.scan2;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.PolygonView;

// Touch listener for a single corner handle, with a loupe shown while it is held
public final class CornerTouchListener implements View.OnTouchListener {

    public final PolygonView polygonView;
    /**
     * Compared by reference with Boolean.TRUE and Boolean.FALSE, so null shows neither loupe.
     */
    public final Boolean useFirstLoupe;
    public final PointF touchStart;

    /**
     * Handle position after the last press or move; the next move adds the finger offset to it.
     */
    public PointF point;



    public CornerTouchListener(PolygonView polygonView, Boolean useFirstLoupe) {
        this.polygonView = polygonView;
        touchStart = new PointF();
        point = new PointF();
        this.useFirstLoupe = useFirstLoupe;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            polygonView.setMovingPoints(true);
            polygonView.beginDrag();

            touchStart.x = motionEvent.getX();
            touchStart.y = motionEvent.getY();
            point = new PointF(view.getX(), view.getY());
            if (this.useFirstLoupe == Boolean.TRUE) {
                polygonView.firstLoupe.setVisibility(View.VISIBLE);
                polygonView.prepareLoupe();
                // The check follows prepareLoupe, so moveLoupe is skipped whenever loupeBitmap is
                // still null at that point.
                if (polygonView.loupeBitmap != null) {
                    polygonView.moveLoupe(point);
                }
            }

            if (this.useFirstLoupe == Boolean.FALSE) {
                polygonView.secondLoupe.setVisibility(View.VISIBLE);
                polygonView.prepareLoupe();

                if (polygonView.loupeBitmap != null) {
                    polygonView.moveLoupe(point);
                }

            }
        } else {
            if (action == MotionEvent.ACTION_MOVE) {
                polygonView.setMovingPoints(true);
                // MotionEvent coordinates are relative to the touched handle, which follows the
                // finger, so touchStart stays fixed from the press while point is refreshed after
                // every move.
                PointF deltaTouch = new PointF(motionEvent.getX() - this.touchStart.x, motionEvent.getY() - this.touchStart.y);
                // Example: with minX 0 and maxX 500, point.x 490 plus an offset of 30 gives 520,
                // which the clamp below turns into 500.
                float newX = this.point.x + deltaTouch.x;
                float newY = this.point.y + deltaTouch.y;
                // The handle stays within the bounds that beginDrag set.
                view.setX((int) Math.max(polygonView.minX, Math.min(polygonView.maxX, newX)));
                view.setY((int) Math.max(polygonView.minY, Math.min(polygonView.maxY, newY)));
                point = new PointF(view.getX(), view.getY());
                if (polygonView.loupeBitmap != null) {
                    polygonView.moveLoupe(point);
                }
            }

            int colorQ4;
            if (polygonView.getPoints().size() == 4) {
                colorQ4 = (int) polygonView.getResources().getColor(R.color.maxDiduction);
            } else {
                colorQ4 = (int) polygonView.getResources().getColor(R.color.maxSubDiduction);
            }
            polygonView.linePaint.setColor(colorQ4);

            // Loupes are hidden only when a loupe bitmap exists, and not while moving. Without one,
            // a loupe made visible on press stays visible.
            if (action != MotionEvent.ACTION_MOVE && polygonView.loupeBitmap != null) {
                if (this.useFirstLoupe == Boolean.TRUE) {
                    polygonView.firstLoupe.setVisibility(View.GONE);
                }
                if (this.useFirstLoupe == Boolean.FALSE) {
                    polygonView.secondLoupe.setVisibility(View.GONE);
                }
            }
            polygonView.setMovingPoints(false);
        }

        polygonView.overlayView.invalidate();
        return true;
    }
}
