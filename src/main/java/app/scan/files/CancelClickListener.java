/*
 * Dialog button handler that cancels the dialog it is attached to, which dismisses it and fires
 * any cancel listener.
 */
package app.scan.files;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final FileTarget target;

    public CancelClickListener(FileTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
