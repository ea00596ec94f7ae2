package app.scan4;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

/**
 * Dialog button listener with two cases. When which is 0 it saves the batch; any other value hands
 * the dialog to onCancelDialog.
 */
public final class BatchDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final BatchDocActivity this$0;

    public BatchDialogClickListener(BatchDocActivity batchDocActivity, int which) {
        this.which = which;
        this.this$0 = batchDocActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (this.which) {
            case 0: {
                BatchDocActivity this$0 = this.this$0;
                int marker = BatchDocActivity.initMarker;
                X5.j_2.h(this$0, "this$0");
                dialog.cancel();
                SharedPreferences.Editor prefs = this$0.getSharedPreferences("Prefs", 0).edit();
                // Stores fileCounter plus one; for example, 4 is saved as 5. apply persists the
                // value in the background without blocking the click.
                prefs.putInt("fileSavedCounter", this$0.fileCounter + 1);
                prefs.apply();
                prefs.clear();
                View inflate = LayoutInflater.from(this$0).inflate(2131558642, null);
                X5.j_2.g(inflate, "inflate(...)");
                // The same inflated view goes to the progress dialog and to SaveBatchJob.
                i.m_2 progressDialog = this$0.showProgressDialog(this$0, inflate);
                Pb.d_2 defaultDispatcher = Jb.H_2.a;
                X5.j_2.v(P.e_2.a(Ob.r_2.a), null, new SaveBatchJob(this$0, progressDialog, inflate, null), 3);
                break;
            }
            default:
                BatchDocActivity.onCancelDialog(this.this$0, dialog);
                break;
        }
    }
}
