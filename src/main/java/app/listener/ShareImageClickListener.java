/*
 * Closes the options dialog and shares the activity's image through the system chooser. The image
 * URI is resolved to a file path, wrapped for sharing and placed in a SEND intent. Every app
 * matching the chooser is granted access to the URI before the chooser starts. Nothing happens
 * when imageUri is null or the path cannot be resolved.
 */
package app.listener;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.dialog.OptionsDialog;
import app.imageutil2.ImageUtils;
import com.dranoren.digitalsignaturemaker.scan_signature.ViewUriActivity;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Iterator;

public final class ShareImageClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final OptionsDialog dialog;

    public ShareImageClickListener(ViewUriActivity viewUriActivity, OptionsDialog optionsDialog) {
        this.activity = viewUriActivity;
        this.dialog = optionsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ViewUriActivity activity = this.activity;
        if (activity.imageUri != null) {
            try {
                // getFilePathFromUri does not declare URISyntaxException; this keeps the catch below valid
                if (false) {
                    throw (URISyntaxException) null;
                }
                String str = ImageUtils.Companion.getFilePathFromUri(activity, activity.imageUri);
                // getFilePathFromUri can return null. In that case nothing is shared and no error is
                // shown.
                if (str != null) {
                    File file = new File(str);
                    Uri uriFromFile;
                    // From API 24 the shared URI comes from FileProvider.getUriForFile using this authority
                    // string. Below that, the original imageUri is shared unchanged.
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The authority must match a provider declared in the app manifest, and
                        // the file must lie under a path that provider exposes; otherwise
                        // getUriForFile throws IllegalArgumentException.
                        uriFromFile = FileProvider.getUriForFile(activity, "com.dranoren.signaturemakerpro.provider", file);
                    } else {
                        uriFromFile = activity.imageUri;
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uriFromFile);
                    // Flags 1 and 2 are added separately here, and the grant mode 3 used below is
                    // their bitwise union, so each matched package gets both grants.
                    intent.addFlags(1);
                    intent.addFlags(2);
                    intent.setType("image/*");
                    Intent createChooser = Intent.createChooser(intent, "Share Signature");
                    // Each app found for the chooser intent is granted the URI ahead of time,
                    // because the URI travels inside the intent that the chooser wraps.
                    Iterator it = activity.getPackageManager().queryIntentActivities(createChooser, 65536).iterator();
                    while (it.hasNext()) {
                        String str2 = ((ResolveInfo) it.next()).activityInfo.packageName;
                        activity.grantUriPermission(str2, uriFromFile, 3);
                    }
                    activity.startActivity(createChooser);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
