/*
 * Handles a dialog button press for the signature screen, choosing the action from type alone and
 * ignoring which button was pressed.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {


    public final int type;
    public final MellaFen_Activity activity;

    public DialogButtonListener(MellaFen_Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i7 = type;
        MellaFen_Activity context = this.activity;
        switch (i7) {
            case 0:
                dialogInterface.dismiss();
                return;
            // Type 1 closes both the dialog and the whole activity.
            case 1:
                dialogInterface.dismiss();
                context.finish();
                return;
            // Any other type shows nameInput prefilled with "Signature" and raises stickerView
            // above its sibling views.
            default:
                dialogInterface.dismiss();
                context.nameInput.setVisibility(View.VISIBLE);
                context.nameInput.setText("Signature");
                context.stickerView.bringToFront();
                dialogInterface.dismiss();
        }
    }


}
