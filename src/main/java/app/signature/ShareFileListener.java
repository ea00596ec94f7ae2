/*
 * Shares the adapter's current imageFile as an image through the system chooser, using a
 * FileProvider content URI from API 24 and a plain file URI before that.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

public final class ShareFileListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public ShareFileListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        Context context = outer.context;
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus .provider and must match a declared provider;
            // a file outside its configured paths makes getUriForFile throw
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", outer.imageFile);
        } else {
            uri = Uri.fromFile(outer.imageFile);
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // setFlags replaces any earlier flags with read permission, so the receiving app may open
        // the content URI.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(shareIntent, "Share Signature");
        // On top of the intent flag, read and write access is granted directly to each package
        // that resolves the chooser intent.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        context.startActivity(chooser);
    }
}
