/*
 * Click handler shared by DrawSignActivity's toolbar buttons, with actionId picking the action:
 * clearing, resetting the view, choosing pen or background color, going back, undo, redo,
 * switching to pen or eraser, and opening brush settings. Undo and redo move DrawAction objects
 * between the two stacks of the dispatcher held by the activity's ContentContext. The pen branches
 * point the static PdfRenderer2.brushConfig at that context's config before showing a settings
 * sheet. Every branch acts only through the activity given at construction.
 */
package app.brush;

import android.view.View;
import android.widget.LinearLayout;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;

import java.util.List;

import action.DrawAction;
import brushes.BrushType;
import brushsettings.BrushConfig;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import drawing.ContentContext;
import drawtools.ColorTarget;
import app.imageutil2.ImageUtils;
import app.stack.ActionStack;
import render.PdfRenderer2;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.OptionsDialog;
import pdf.runtime.ActionDispatcher;

public final class ToolbarClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction; ids 0 through 9 each have a case below, and any other value falls to
     * the default.
     */
    public final int actionId;
    public final DrawSignActivity activity;

    public ToolbarClickListener(DrawSignActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                // Nothing is cleared here: the positive button's DialogButtonListener does the
                // clearing, so cancelling leaves the drawing as it was.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity)
                        .setTitle(this.activity.getString(R.string.clear_drawing));
                builder.setIcon(R.drawable.ic_clear_drawing);
                String message = this.activity.getString(R.string.clear_drawing_message);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok, new DialogButtonListener(this.activity, 2))
                        .setNegativeButton(R.string.cancel, new unnamed.DialogDismissListener(12))
                        .show();
                return;
            }

            case 1: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                this.activity.getBinding().rasmView.resetTransformation();
                return;
            }

            case 2: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The color button is deselected and the pen is marked as the color target before
                // the picker opens.
                this.activity.getBinding().colorButton.setSelected(false);
                this.activity.colorTarget = ColorTarget.PenColor;
                this.activity.showColorPicker();
                return;
            }

            case 3: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The background is marked as the color target before the user chooses between a
                // color and an image.
                this.activity.colorTarget = ColorTarget.BackgroundColor;

                OptionsDialog onSelectListener = new OptionsDialog(this.activity);
                // Stored on the activity, replacing any earlier sheet reference it held.
                this.activity.bottomSheet = onSelectListener;

                // The content view must be set before findViewById, or both row lookups return
                // null.
                onSelectListener.setContentView(R.layout.dialog_background_options);
                LinearLayout linearLayout = (LinearLayout) onSelectListener.findViewById(R.id.background_color_row);
                View view2 = (LinearLayout) onSelectListener.findViewById(R.id.background_image_row);

                // The activity handles clicks for both rows, so the tags are how it tells the
                // color row from the image row; a row absent from the layout is skipped.
                if (linearLayout != null) {
                    linearLayout.setTag("color");
                }

                if (view2 != null) {
                    view2.setTag("image");
                }

                if (linearLayout != null) {
                    linearLayout.setOnClickListener(this.activity);
                }

                if (view2 != null) {
                    view2.setOnClickListener(this.activity);
                }

                onSelectListener.show();
                return;
            }

            case 4: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            }

            case 5: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                ContentContext contentContext = this.activity.rasmContext;
                if (contentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                    throw null;
                }
                ActionDispatcher actionDispatcher = contentContext.dispatcher;

                // The caller must check for an empty stack first, as the message says; with
                // nothing to undo this branch throws IllegalStateException instead of doing
                // nothing.
                if (((List) actionDispatcher.state.undoStack).size() == 0) {
                    throw new IllegalStateException("Can't undo. Call rasmState.canCallUndo() before calling this method.");
                }

                // Pop the last action, push its reverse onto the redo stack, then apply it.
                ActionStack history = actionDispatcher.state;
                List undoStack = (List) history.undoStack;
                DrawAction action = (DrawAction) undoStack.remove(undoStack.size() - 1);
                ContentContext context = actionDispatcher.context;
                // The reverse is built from the context before perform changes it. For example,
                // with undo stack [A, B], B is performed and reverse(B) becomes the newest redo
                // entry.
                DrawAction reverse = action.getReverse(context);
                history.push((List) history.redoStack, reverse);
                action.perform(context);
                // Listeners are notified only after both stacks and the drawing have changed, so
                // they see a consistent state.
                actionDispatcher.notifyListeners();

                return;
            }

            case 6: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                ContentContext contentContext = this.activity.rasmContext;
                if (contentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                    throw null;
                }
                ActionDispatcher actionDispatcher = contentContext.dispatcher;

                // Same precondition as undo, applied to the redo stack.
                if (((List) actionDispatcher.state.redoStack).size() == 0) {
                    throw new IllegalStateException("Can't redo. Call rasmState.canCallRedo() before calling this method.");
                }

                // Pop the last undone action, push its reverse onto the undo stack, then apply it.
                ActionStack history = actionDispatcher.state;
                List redoStack = (List) history.redoStack;
                DrawAction action = (DrawAction) redoStack.remove(redoStack.size() - 1);
                ContentContext context = actionDispatcher.context;
                // Mirror of undo: with redo stack [C], C is performed and reverse(C) is pushed
                // onto the undo stack, so a later undo takes it back.
                DrawAction reverse = action.getReverse(context);
                history.push((List) history.undoStack, reverse);
                action.perform(context);
                actionDispatcher.notifyListeners();

                return;
            }

            case 7: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                // Shows the pen indicator and hides the eraser one to match the brush being
                // switched to.
                this.activity.getBinding().penIndicator.setVisibility(View.VISIBLE);
                this.activity.getBinding().eraserIndicator.setVisibility(View.GONE);

                ContentContext contentContext = this.activity.rasmContext;
                if (contentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                    throw null;
                }

                // The static config is pointed at the context's config before setBrush, so the pen
                // starts from the context's settings.
                PdfRenderer2.brushConfig = contentContext.brushConfig;
                this.activity.setBrush(this.activity.penBrush);

                int idOocPinch = BrushSettingsSheet.DEFAULT_ID;
                // rasmContext and its brushConfig are read again after setBrush, so the sheet gets
                // the values and the activity's currentBrush as they stand after the switch.
                ContentContext contentContext2 = this.activity.rasmContext;
                if (contentContext2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                    throw null;
                }

                BrushConfig brushConfig = contentContext2.brushConfig;
                BrushType currentBrush = this.activity.currentBrush;

                ImageUtils.Companion.createBrushFragment(
                        brushConfig.size,
                        brushConfig.flow,
                        brushConfig.opacity,
                        currentBrush
                ).show(this.activity.getSupportFragmentManager(), "Pen");
                return;
            }

            case 8: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                ContentContext contentContext = this.activity.rasmContext;
                if (contentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                    throw null;
                }

                // Like case 7 but without changing the brush or the indicators, so the sheet opens
                // for whatever brush is current.
                BrushConfig brushConfig2 = contentContext.brushConfig;
                PdfRenderer2.brushConfig = brushConfig2;

                int idOocPinch2 = BrushSettingsSheet.DEFAULT_ID;
                BrushType currentBrush2 = this.activity.currentBrush;

                ImageUtils.Companion.createBrushFragment(
                        brushConfig2.size,
                        brushConfig2.flow,
                        brushConfig2.opacity,
                        currentBrush2
                ).show(this.activity.getSupportFragmentManager(), "Pen");
                return;
            }

            case 9: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                // Eraser counterpart of case 7; it opens settings through showBrushSettings
                // instead of creating the pen fragment here.
                this.activity.getBinding().penIndicator.setVisibility(View.GONE);
                this.activity.getBinding().eraserIndicator.setVisibility(View.VISIBLE);

                this.activity.setBrush(this.activity.eraserBrush);
                this.activity.showBrushSettings();
                return;
            }

            // Ids without their own case only open the brush settings.
            default: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.showBrushSettings();
            }
        }
    }
}
