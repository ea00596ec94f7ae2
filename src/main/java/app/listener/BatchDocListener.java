/*
 * Closes the options dialog and opens BatchDocActivity with the extra openGalleryOnStart set to
 * false. OpenGalleryBatchListener sends the same intent with the flag true, so the two differ only
 * in that value.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

public final class BatchDocListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final Context context;

    public BatchDocListener(OptionsDialog optionsDialog, ViewUriActivity viewUriActivity) {
        this.dialog = optionsDialog;
        this.context = viewUriActivity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(context, BatchDocActivity.class);
        intent.putExtra("openGalleryOnStart", false);
        context.startActivity(intent);
    }
}
