/*
 * Shares the file at the given Uri through an email chooser. The file is wrapped in a FileProvider
 * content URI and attached as EXTRA_STREAM with a fixed subject.
 */
package app.pdf2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import java.io.File;

public final class ShareEmailClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;
    public final Uri uri;

    public ShareEmailClickListener(PDFViewActivity pdfViewActivity, Uri uri) {
        this.activity = pdfViewActivity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        int index = PDFViewActivity.DEFAULT_INDEX;
        PDFViewActivity pdfViewActivity = this.activity;

        Context context = pdfViewActivity;
        // The authority must match a FileProvider declared in the manifest; for package "a.b" it
        // is "a.b.provider". A mismatch makes getUriForFile throw IllegalArgumentException, which
        // is not caught here.
        String authority = context.getPackageName() + ".provider";
        Uri shareUri = FileProvider.getUriForFile(context, authority, new File(this.uri.getPath()));

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this file");
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // If no app can handle the intent, the click silently does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, "Send email using:"));
        }
    }
}
