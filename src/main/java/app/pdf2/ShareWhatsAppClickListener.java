/*
 * Sends the PDF at the given Uri to a single app through a chooser, in the same way as the
 * messenger listener but with a different target package. On API 24 and later the file is shared
 * as a FileProvider content URI. Each resolved target is granted read and write access, and
 * exceptions are logged and sent to Firebase Crashlytics.
 */
package app.pdf2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.Iterator;

public final class ShareWhatsAppClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;
    public final Uri uri;

    public ShareWhatsAppClickListener(PDFViewActivity pdfViewActivity, Uri uri) {
        this.activity = pdfViewActivity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        PDFViewActivity pdfViewActivity = this.activity;
        pdfViewActivity.getClass();
        try {
            Uri uri = this.uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(pdfViewActivity, pdfViewActivity.getPackageName() + ".provider", new File(uri.getPath()));
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setFlags(1);
            intent.setFlags(2);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setPackage("com.whatsapp");
            intent.setType("application/pdf");

            Intent chooser = Intent.createChooser(intent, pdfViewActivity.getString(2132018323));
            // The chooser is resolved here only to find which packages need the URI grant.
            Iterator iterator = pdfViewActivity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY).iterator();
            while (iterator.hasNext()) {
                // Every resolved package receives read and write permission before the chooser
                // starts.
                pdfViewActivity.grantUriPermission(((ResolveInfo) iterator.next()).activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            pdfViewActivity.startActivity(chooser);

        } catch (Exception ex) {
            // Any failure stops the share at this point; the user gets no message.
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
