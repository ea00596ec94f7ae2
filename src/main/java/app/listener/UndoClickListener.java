/*
 * Steps the scan screen's DrawingView back one state using its ActionStack of bitmap snapshots,
 * and saves the current state for redo.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import app.image.crop.ActionStack;
import app.image.crop.CropRequest;

import com.dranoren.digitalsignaturemaker.scan_signature.Custome.DrawingView;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class UndoClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public UndoClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        DrawingView drawingView = this.activity.drawingView;
        ActionStack actionStack = drawingView.actionStack;
        if (actionStack.undoStack.size() != 0) {
            // Pops first, then pushes a copy of the current bitmap onto the redo stack, so redo
            // can return to it.
            CropRequest undoAction = actionStack.pop(actionStack.undoStack);
            Bitmap b3 = drawingView.bitmap;
            Bitmap config = b3.copy(b3.getConfig(), drawingView.bitmap.isMutable());
            CropRequest redoAction = new CropRequest(config, new Rect());
            Log.d("ActionStack", "Add getAction to redo stack: " + redoAction);
            actionStack.push(actionStack.redoStack, redoAction);
            // Copied so the view holds its own bitmap, separate from the popped entry, with the
            // view's current mutability.
            drawingView.bitmap = undoAction.bitmap.copy(undoAction.bitmap.getConfig(), drawingView.bitmap.isMutable());
            // The old Canvas still targets the previous bitmap, so a new one is created.
            drawingView.canvas = new Canvas(drawingView.bitmap);
            Log.d("ActionStack", "Undo called");
            drawingView.invalidate();
            // Redo becomes available after each successful undo.
            drawingView.canRedo.postValue(Boolean.TRUE);
        }
        if (actionStack.undoStack.size() == 0) {
            // With no undo entries left, the view reports no stroke changes, even when the stack
            // was already empty before this click.
            drawingView.hasStrokeChanges.postValue(Boolean.FALSE);
        }
    }
}
