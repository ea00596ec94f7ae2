/*
 * Dialog option that shares the activity's selected file as application/pdf through a system
 * chooser. It dismisses the dialog and builds a content URI from the app's FileProvider on API 24
 * and newer, or a file URI before that. It then grants URI access to each app that can handle the
 * chooser and starts it. Failures in these steps are reported with a toast.
 */
package app.listeners2;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.dranoren.digitalsignaturemaker.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class SharePdfClickListener implements View.OnClickListener {

    public final ViewPdf_Signature_Activity activity;
    public final OptionsDialog dialog;

    public SharePdfClickListener(ViewPdf_Signature_Activity editPdfActivity, OptionsDialog dialog) {
        this.activity = editPdfActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        OptionsDialog optionsDialog = this.dialog;
        optionsDialog.dismiss();
        try {
            int i = Build.VERSION.SDK_INT;
            com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity editPdfActivity = this.activity;
            try {
                Uri uri = null;
                // From API 24 on, file URIs passed to other apps raise an exception, so a
                // FileProvider content URI is used instead. Its authority is the package name plus
                // ".provider".
                if (i >= 24) {
                    uri = FileProvider.getUriForFile(editPdfActivity, editPdfActivity.getPackageName() + ".provider", editPdfActivity.selectedFile);
                } else {
                    File file = editPdfActivity.selectedFile;
                    uri = Uri.fromFile(file);
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Flags 1 and 2 are the read and write URI-permission grants, which let the
                // receiving app open the stream.
                intent.setFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("application/pdf");
                Intent createChooser = Intent.createChooser(intent, editPdfActivity.getString(R.string.choose_an_app));
                // Each activity that resolves the chooser intent has its package granted mode 3,
                // which is read plus write, on the URI.
                List<ResolveInfo> queryIntentActivities = editPdfActivity.getPackageManager().queryIntentActivities(createChooser, 65536);
                Iterator<ResolveInfo> it = queryIntentActivities.iterator();
                while (it.hasNext()) {
                    ResolveInfo next = it.next();
                    editPdfActivity.grantUriPermission(next.activityInfo.packageName, uri, 3);
                }
                // If any step throws, the user is told that the share failed.
                editPdfActivity.startActivity(createChooser);
            } catch (Exception e) {
                Toast.makeText(editPdfActivity, "Could not share the file", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
        }
    }
}
