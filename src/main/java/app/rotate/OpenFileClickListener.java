/*
 * Opens the rotated PDF in another app. A click builds a VIEW intent for the output file that
 * RotatePdfTask wrote, grants the receiving app read access, and shows a chooser, with a toast
 * when no app can take it.
 */
package app.rotate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;

import java.io.File;

public final class OpenFileClickListener implements View.OnClickListener {

    public final RotatePDFPagesActivity activity;

    public OpenFileClickListener(RotatePDFPagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Uri uriForFile;
        // Above API 23 the file is shared through a FileProvider content URI under the package
        // name plus ".provider", because plain file URIs cannot be handed to other apps there;
        // older versions use Uri.fromFile.
        if (Build.VERSION.SDK_INT > 23) {
            Context context = this.activity.getApplicationContext();
            String authority = this.activity.getPackageName() + ".provider";
            // Must match the path RotatePdfTask writes: the output directory plus the Rot_ name
            // held in outputFileName.
            File file = new File(this.activity.outputDirectory.getAbsolutePath() + "/" + this.activity.outputFileName);
            uriForFile = FileProvider.getUriForFile(context, authority, file);
            intent.setDataAndType(uriForFile, "application/pdf");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(this.activity.outputDirectory.getAbsolutePath() + "/" + this.activity.outputFileName)), "application/pdf");
        }

        try {
            this.activity.startActivity(Intent.createChooser(intent, "Open File"));

        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no installed app accepts the PDF, so the error is
            // logged and a toast is shown instead of crashing.
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "No app to read PDF File", Toast.LENGTH_LONG).show();
        }
    }
}
