/*
 * Handles the batch screen's dialog buttons, choosing the action by the which value fixed at
 * construction rather than by the button pressed. With which 0 it closes the dialog, records the
 * next file counter in the "Prefs" store, shows a progress dialog built from
 * batch_processing_dialog, and starts CreatePdfCoroutine with that dialog and its view. Any other
 * which value hands the dialog to BatchDocActivity.onCancelDialog.
 */
package app.scan4;

import com.dranoren.digitalsignaturemaker.R;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

public final class BatchDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final BatchDocActivity this$0;

    public BatchDialogClickListener(BatchDocActivity batchDocActivity, int which) {
        this.which = which;
        this.this$0 = batchDocActivity;
    }

    /** The form the batch screen uses: true for the save button (which 0), false for cancel. */
    public BatchDialogClickListener(BatchDocActivity batchDocActivity, boolean save) {
        this(batchDocActivity, save ? 0 : 1);
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        // The button argument is ignored; save and cancel are told apart by using two listener
        // instances with different which values.
        switch (this.which) {
            case 0: {
                BatchDocActivity this$0 = this.this$0;
                int marker = BatchDocActivity.initMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialog.cancel();
                SharedPreferences.Editor prefs = this$0.getSharedPreferences("Prefs", 0).edit();
                // Stores fileCounter plus one, so a counter of 4 is saved as 5.
                prefs.putInt("fileSavedCounter", this$0.fileCounter + 1);
                prefs.apply();
                prefs.clear();
                View inflate = LayoutInflater.from(this$0).inflate(R.layout.batch_processing_dialog, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                androidx.appcompat.app.AlertDialog progressDialog = this$0.showProgressDialog(this$0, inflate);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The coroutine is launched in a scope on the main dispatcher and receives the
                // progress dialog and its inflated layout.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreatePdfCoroutine(this$0, progressDialog, inflate, null));
                break;
            }
            default:
                BatchDocActivity.onCancelDialog(this.this$0, dialog);
                break;
        }
    }
}
