/*
 * Deletes the image behind ViewUriActivity's imageUri, shows a message, opens the gallery screen
 * and finishes the viewer. Deletion escalates through up to three attempts, and each later attempt
 * runs only while the file still exists.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

import java.io.File;
import java.io.IOException;

public final class DeleteFileClickListener implements View.OnClickListener {

    public final ViewUriActivity activity;

    public final app.dialog.OptionsDialog optionsDialog;

    public DeleteFileClickListener(ViewUriActivity activity, app.dialog.OptionsDialog dialog) {
        this.activity = activity;
        this.optionsDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.optionsDialog.dismiss();
        int i = ViewUriActivity.NO_FLAGS;
        ViewUriActivity viewUriActivity = this.activity;
        viewUriActivity.getClass();
        // Only the URI's path part is used, so the URI is treated as a plain file path.
        File file = new File(viewUriActivity.imageUri.getPath());
        file.delete();
        if (file.exists()) {
            try {
                // Second attempt goes through the canonical path, which resolves links and
                // relative parts; a failure to resolve is only printed.
                file.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file.exists()) {
                // Last attempt removes a same-named file from the app's private files directory
                // through Context.deleteFile.
                viewUriActivity.getApplicationContext().deleteFile(file.getName());
            }
        }
        Toast.makeText(viewUriActivity, viewUriActivity.getString(2132017557), 0).show();
        viewUriActivity.startActivity(new Intent(viewUriActivity, GalleryView_Activity.class).setFlags(67108864));
        viewUriActivity.finish();
    }
}
