/*
 * A dialog button listener for the scanner screen. which 0 cancels the dialog and finishes the
 * activity; any other value only cancels the dialog. The button index passed to onClick is
 * ignored.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.Activities.Scanner_Activity;

public final class ScannerDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed when the listener is built; it selects the action no matter which button is pressed.
     */
    public final int which;
    public final Scanner_Activity activity;

    public ScannerDialogClickListener(Scanner_Activity scanner_Activity, int i) {
        this.which = i;
        this.activity = scanner_Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                dialogInterface.cancel();
                this.activity.finish();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
