package drawing;

import action.DrawAction;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import brushsettings.BrushConfig;

import pdf.runtime.ActionDispatcher;

/**
 * Stand-in for the drawing library's state (RasmView's context): the drawing layer, the background
 * under it, the current brush and colour, and the undo history through the dispatcher.
 */
public final class ContentContext {
    public BrushConfig brushConfig = new BrushConfig();
    public int color = 0xFF000000;
    public final ActionDispatcher dispatcher = new ActionDispatcher(this);
    /** The strokes, on a transparent layer the size of the view; null until the view is laid out. */
    public Bitmap layer;
    public int backgroundColor = 0xFFFFFFFF;
    public Bitmap backgroundImage;
    public View view;

    /** Gives the layer the view's size, keeping what is drawn. */
    public final void init(int width, int height) {
        if (width <= 0 || height <= 0 || (layer != null && layer.getWidth() == width && layer.getHeight() == height)) {
            return;
        }
        Bitmap resized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (layer != null) {
            new Canvas(resized).drawBitmap(layer, 0, 0, null);
        }
        layer = resized;
    }

    /** A plain background colour; 0 makes it transparent. */
    public final void setBackground(int color) {
        backgroundColor = color;
        backgroundImage = null;
        invalidate();
    }

    /** Puts a picture in place of the drawing; the history starts again. */
    public final void setRasm(Bitmap bitmap) {
        int width = layer != null ? layer.getWidth() : bitmap.getWidth();
        int height = layer != null ? layer.getHeight() : bitmap.getHeight();
        layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(layer).drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        dispatcher.state.undoStack.clear();
        dispatcher.state.redoStack.clear();
        dispatcher.notifyListeners();
        invalidate();
    }

    /** The background with the drawing on top, or null while there is no layer. */
    public final Bitmap getBitmap() {
        if (layer == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawBackground(canvas, result.getWidth(), result.getHeight());
        canvas.drawBitmap(layer, 0, 0, null);
        return result;
    }

    public final void drawBackground(Canvas canvas, int width, int height) {
        if (backgroundImage != null) {
            canvas.drawBitmap(backgroundImage, null, new Rect(0, 0, width, height), null);
        } else {
            canvas.drawColor(backgroundColor);
        }
    }

    public final Bitmap copyLayer() {
        return layer.copy(Bitmap.Config.ARGB_8888, true);
    }

    public final void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }

    /** Sets the layer to a copy of what it held at some point; its reverse is the layer before. */
    public static final class Snapshot implements DrawAction {
        public final Bitmap bitmap;

        public Snapshot(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public DrawAction getReverse(ContentContext context) {
            return new Snapshot(context.copyLayer());
        }

        @Override
        public void perform(ContentContext context) {
            context.layer = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            context.invalidate();
        }
    }
}
