package app.brush;

import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pdf.runtime.ActionDispatcher;

/**
 * Keeps the draw screen's undo and redo buttons enabled only while their stacks hold an action.
 */
public final class HistoryButtonsListener implements Function1<ActionDispatcher, Unit> {
    public final DrawSignActivity activity;

    public HistoryButtonsListener(DrawSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(ActionDispatcher dispatcher) {
        activity.getBinding().undoButton.setEnabled(!dispatcher.state.undoStack.isEmpty());
        activity.getBinding().redoButton.setEnabled(!dispatcher.state.redoStack.isEmpty());
        return Unit.INSTANCE;
    }
}
