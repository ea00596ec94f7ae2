/*
 * Closes the options sheet and hands activity.selectedFile to another app through an ACTION_VIEW
 * intent of type application/pdf. When no app can take it, a short message is shown instead.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import com.dranoren.digitalsignaturemaker.R;

import app.dialog.OptionsDialog;

/** Opens the saved PDF in another app that views PDFs. */
public final class SharePdfClickListener2 implements View.OnClickListener {
    public final ViewPdf_Signature_Activity activity;
    public final OptionsDialog dialog;

    public SharePdfClickListener2(ViewPdf_Signature_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app. A file outside that provider's paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.selectedFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the receiving app open the content uri without storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.noApp), Toast.LENGTH_SHORT).show();
        }
    }
}
