/*
 * Closes the options dialog, then offers the adapter's signature image file to any app that can
 * view images, through the app's file provider.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

/**
 * "Open in": hands the chosen signature image to another app that can view images.
 */
public final class AppOpenHolder implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public AppOpenHolder(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        Context context = outer.context;
        // The authority is the package name plus ".provider", so it must match this app's
        // FileProvider; a file outside that provider's configured paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", outer.imageFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // Without this grant the chosen app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Open with"));
    }
}
