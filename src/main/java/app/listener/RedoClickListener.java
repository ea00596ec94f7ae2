/*
 * Reapplies the most recently undone drawing state in the scan screen's DrawingView, using its
 * ActionStack of bitmap snapshots.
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

public final class RedoClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public RedoClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        DrawingView drawingView = this.activity.drawingView;
        ActionStack actionStack = drawingView.actionStack;
        // With an empty redo stack nothing is restored, but the check below still clears the redo
        // flag.
        if (actionStack.redoStack.size() != 0) {
            Bitmap b3 = drawingView.bitmap;
            // Snapshots the current bitmap as a copy, so later drawing on the view cannot alter
            // the undo entry; the empty Rect means the request carries only the image.
            Bitmap config = b3.copy(b3.getConfig(), drawingView.bitmap.isMutable());
            CropRequest undoAction = new CropRequest(config, new Rect());
            Log.d("ActionStack", "Add getAction to undo stack: " + undoAction);
            actionStack.push(actionStack.undoStack, undoAction);
            drawingView.bitmap = actionStack.pop(actionStack.redoStack).bitmap.copy(drawingView.bitmap.getConfig(), drawingView.bitmap.isMutable());
            // A new Canvas is needed because the old one still draws into the replaced bitmap.
            drawingView.canvas = new Canvas(drawingView.bitmap);
            drawingView.invalidate();
        }
        if (actionStack.redoStack.size() == 0) {
            drawingView.canRedo.postValue(Boolean.FALSE);
        }
    }
}
