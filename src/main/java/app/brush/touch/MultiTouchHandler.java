/*
 * Feeds gestures with two or more pointers to scale, rotate and move detectors, which report
 * through listeners built around this handler. Any down, move or up with fewer than two pointers
 * is ignored. Otherwise midPoint and the event are first passed to AppUtils.midpoint, then the
 * event goes to the scale, rotate and move detectors in that order. Each listener is given this
 * handler, which exposes transformMatrix and midPoint.
 */
package app.brush.touch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.datastore.CallbackHandler;
import app.helpers.AppUtils;
import app.pdf.thumbnail.PageSelectionHandler;

import camera.CameraController;

import listener.ScaleListener;

import rotate.RotateDetector;

import scale.ScaleDetector;

public final class MultiTouchHandler implements TouchHandler {
    public final Matrix transformMatrix;
    public final PointF midPoint = new PointF();
    public final ScaleDetector scaleDetector;
    public final RotateDetector rotateDetector;
    public final CameraController moveDetector;

    public MultiTouchHandler(Matrix transformationMatrix) {
        transformMatrix = transformationMatrix;

        ScaleListener scaleListener = new ScaleListener(this);
        ScaleDetector scaleDetector = new ScaleDetector();
        scaleDetector.listener = scaleListener;
        // Two rows of two floats, one x,y pair per pointer, for the scale detector's start and
        // current points.
        float[][] pointsArray1 = new float[2][];
        for (int i = 0; i < 2; ++i) {
            pointsArray1[i] = new float[2];
        }
        scaleDetector.startPoints = pointsArray1;
        float[][] pointsArray = new float[2][];
        for (int i = 0; i < 2; ++i) {
            pointsArray[i] = new float[2];
        }
        scaleDetector.currentPoints = pointsArray;
        this.scaleDetector = scaleDetector;

        // The rotate and move listeners get this handler along with a number, 19 and 2, passed as
        // given.
        CallbackHandler rotateListener = new CallbackHandler(this, 19);
        this.rotateDetector = new RotateDetector(rotateListener);

        PageSelectionHandler moveListener = new PageSelectionHandler(this, 2);
        CameraController moveDetector = new CameraController();
        moveDetector.listener = moveListener;
        moveDetector.startPoint = new float[2];
        moveDetector.endPoint = new float[2];
        this.moveDetector = moveDetector;
    }

    @Override
    public void onDown(MotionEvent event) {
        if (event.getPointerCount() < 2) return;

        AppUtils.midpoint(midPoint, event);

        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
    }

    @Override
    public void onMove(MotionEvent event) {
        if (event.getPointerCount() < 2) return;

        AppUtils.midpoint(midPoint, event);

        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
    }

    @Override
    public void onUp(MotionEvent event) {
        // A final lift reports one pointer and is dropped here; only a pointer lifting while at
        // least two are down reaches the detectors.
        if (event.getPointerCount() < 2) return;

        AppUtils.midpoint(midPoint, event);

        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
    }

    /**
     * Nothing is held between gestures, so cancel does nothing.
     */
    @Override
    public void cancel() {}
}
