/*
 * Handles a dialog button press on the drawing screen, with the outcome chosen by the action code
 * given at construction. The outcome is to launch the activity's visual media picker, to just
 * dismiss, or to send a ClearRequest through the drawing context's dispatcher.
 */
package app.brush;

import android.content.DialogInterface;

import androidx.activity.result.PickVisualMediaRequest;

import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;

import kotlin.jvm.internal.Intrinsics;
import drawing.ContentContext;
import requests.ClearRequest;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DrawSignActivity activity;

    public DialogButtonListener(DrawSignActivity drawSignActivity, int i) {
        this.action = i;
        this.activity = drawSignActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        DrawSignActivity drawSignActivity = this.activity;
        // Action 0 launches the picker, 1 only dismisses, and any other value clears the drawing.
        switch (i2) {
            case 0:
                // No options are set on the builder, so the request uses PickVisualMediaRequest's
                // default media type.
                PickVisualMediaRequest defaultConfig = new PickVisualMediaRequest.Builder().build();
                drawSignActivity.imagePickerLauncher.launch(defaultConfig);
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                ContentContext contentContext = drawSignActivity.rasmContext;
                if (contentContext != null) {
                    // The dialog is dismissed only after the clear request has been handed to the
                    // dispatcher, and not at all if rasmContext is unset, since the branch throws
                    // first.
                    contentContext.dispatcher.execute(new ClearRequest());
                    dialogInterface.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                    throw null;
                }
        }
    }
}
