/*
 * Shares the activity's PDF when the row is clicked: the stored uri's file path becomes a content
 * uri from the provider whose authority is the package name plus ".provider", and that uri goes
 * out with a read grant in an ACTION_SEND chooser.
 */
package viewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import java.io.File;

/**
 * The share sheet's "more" row: hands the PDF to any app that takes one, through the app's file
 * provider.
 */
public final class ShareMoreClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final Uri uri;

    public ShareMoreClickListener(PDFViewActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        Context context = activity;
        // The path must lie under a folder the provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri shareUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(uri.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
