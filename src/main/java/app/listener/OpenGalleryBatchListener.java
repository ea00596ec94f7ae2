/*
 * Closes the options dialog and opens BatchDocActivity with the extra openGalleryOnStart set to
 * true. BatchDocListener starts the same screen with the flag set to false.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

public final class OpenGalleryBatchListener implements View.OnClickListener {
    public final OptionsDialog dialog;
    public final Context context;

    public OpenGalleryBatchListener(OptionsDialog optionsDialog, ViewUriActivity viewUriActivity) {
        this.dialog = optionsDialog;
        this.context = viewUriActivity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(context, BatchDocActivity.class);
        intent.putExtra("openGalleryOnStart", true);
        context.startActivity(intent);
    }
}
