/*
 * Serves as the cancel listener for two kinds of dialog, chosen by mode. Mode 0 treats the target
 * as a SuspendableChannel and calls tryReceive(null) on it once. Any other mode treats the target
 * as a Q_2 and calls its cancel.
 */
package app.listener;

import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import com.facebook.internal.Q_2;

import app.coroutines.channel.ClosedResult;
import app.coroutines.channel.SuspendableAction;
import app.coroutines.channel.SuspendableChannel;

public final class MultiCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    public MultiCancelListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                // The target must match the mode, because a mismatched pairing fails with
                // ClassCastException at this cast.
                SuspendableAction suspendableChannel = (SuspendableChannel) this.target;
                int i = CameraActivity.REQUEST_CODE;
                boolean closed = suspendableChannel.tryReceive(null) instanceof ClosedResult;
                break;
            default:
                Q_2 facebookDialog = (Q_2) this.target;
                int i2 = Q_2.o;
                facebookDialog.cancel();
                break;
        }
    }
}
