/*
 * Drags two PolygonView corner handles as one edge, following the finger's offset from where it
 * pressed the touched view. A press starts the drag and stores that point. Each move shifts both
 * handles along a single axis and checks each one separately against the polygon's min and max
 * bounds. It then puts the centre handle at their midpoint and has the polygon update its middle
 * handles and redraw. Every event invalidates the overlay.
 */
package app.scan2;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.PolygonView;

// Touch listener that drags an edge: moves both of its corner handles and keeps the middle handle centred
public final class CornerDragListener implements View.OnTouchListener {
    public final PolygonView polygonView;
    public final ImageView handleA;
    public final PointF lastTouch = new PointF();
    public final ImageView handleB;
    public final ImageView centerHandle;

    public CornerDragListener(PolygonView polygonView, ImageView handleA, ImageView handleB, ImageView centerHandle) {
        this.polygonView = polygonView;
        new PointF();
        this.handleA = handleA;
        this.handleB = handleB;
        this.centerHandle = centerHandle;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            polygonView.beginDrag();
            polygonView.setMovingPoints(true);
            // lastTouch is set only here, so every move measures its offset from the press point
            // in the touched view's own coordinates.
            lastTouch.x = motionEvent.getX();
            lastTouch.y = motionEvent.getY();
            new PointF(view.getX(), view.getY());
        } else {
            if (action == MotionEvent.ACTION_MOVE) {

                polygonView.setMovingPoints(true);
                PointF deltaTouch = new PointF(motionEvent.getX() - this.lastTouch.x, motionEvent.getY() - this.lastTouch.y);
                // An edge wider than it is tall moves only vertically, otherwise only
                // horizontally. Example: handles at (100,50) and (400,60) differ by 300 in x and
                // 10 in y, so a finger offset of (20,30) moves both down by 30 and leaves x alone.
                if (Math.abs(handleA.getX() - handleB.getX()) > Math.abs(handleA.getY() - handleB.getY())) {
                    // Each handle is tested on its own against the open range between minY and
                    // maxY. One that would land on or past a bound stays put while the other still
                    // moves, which tilts the edge.
                    if (handleB.getY() + deltaTouch.y < polygonView.maxY && handleB.getY() + deltaTouch.y > polygonView.minY) {
                        new PointF(view.getX(), view.getY());
                        handleB.setY((int) ((handleB.getY() + (deltaTouch.y))));
                    }
                    if (handleA.getY() + deltaTouch.y < polygonView.maxY && handleA.getY() + deltaTouch.y > polygonView.minY) {
                        new PointF(view.getX(), view.getY());
                        handleA.setY((int) ((handleA.getY() + (deltaTouch.y))));
                    }
                } else {
                    if (handleB.getX() + deltaTouch.x < polygonView.maxX && handleB.getX() + deltaTouch.x > polygonView.minX) {
                        new PointF(view.getX(), view.getY());
                        handleB.setX((int) ((handleB.getX() + (deltaTouch.x))));
                    }
                    if (handleA.getX() + deltaTouch.x < polygonView.maxX && handleA.getX() + deltaTouch.x > polygonView.minX) {
                        new PointF(view.getX(), view.getY());
                        handleA.setX((int) ((handleA.getX() + (deltaTouch.x))));
                    }
                }


                centerHandle.setX((float) ((handleB.getX() + (handleA.getX())) / 2f));
                centerHandle.setY((float) ((handleB.getY() + (handleA.getY())) / 2f));
                polygonView.updateMidHandles();
                polygonView.refreshPolygon();
            }

            // Reached by every event other than a press, moves included. The line colour depends
            // on whether getPoints holds exactly four points, and the moving flag set during a
            // move is cleared again here.
            int colorQ4;
            if (polygonView.getPoints().size() == 4) {
                colorQ4 = (int) polygonView.getResources().getColor(R.color.maxDiduction);
            } else {
                colorQ4 = (int) polygonView.getResources().getColor(R.color.maxSubDiduction);
            }
            polygonView.linePaint.setColor(colorQ4);
            polygonView.setMovingPoints(false);
            if (action == MotionEvent.ACTION_CANCEL) {
                Log.d("--q--", "eeeee");
            }
        }

        polygonView.overlayView.invalidate();
        return true;
    }
}
