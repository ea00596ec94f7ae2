/*
 * Shows one image passed in the launching intent as a Uri and offers ways to share or convert it.
 * onCreate loads the image with Glide, shows a banner ad unless the billing purchase flag is set,
 * puts the file's display name in the action bar, and wires up the options button. The two share
 * methods follow the same path: decode the Uri to a bitmap, flatten it onto white, write it as a
 * JPEG into the cache directory, expose it through a FileProvider and start a chooser.
 * getCacheFile keeps that written file inside the cache directory.
 */
package com.dranoren.digitalsignaturemaker.scan_signature;

import app.dialog.OptionsDialog;

import app.scan.SignatureImageUtils;

import app.ads.AdUtils;
import app.ads.AppUtils;

import app.listener.BatchDocListener;
import app.listener.ConvertDocAltClickListener;
import app.listener.ConvertDocClickListener;
import app.listener.FileOptionsClickListener;
import app.listener.OpenGalleryBatchListener;
import app.listener.OpenPdfViewListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.receiver.ActivityHolder;

import androidx.appcompat.app.ActionBar;

import app.ads4.BillingManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ViewUriActivity extends ActivityHolder {

    public Uri imageUri;
    public ImageView imageView;
    public static final int NO_FLAGS = 0;
    /**
     * Target package for shareImageToWhatsApp.
     */
    public final String whatsAppPackage = "com.whatsapp";

    /**
     * Builds the bottom-sheet dialog; each of its five buttons gets a listener that holds both the
     * dialog and this activity, and the listener decides what the button does.
     */
    public static void showShareDialog(ViewUriActivity context)
    {
        OptionsDialog dialog = new OptionsDialog(context);
        dialog.setContentView(R.layout.bottom_sheet_dialog);
        dialog.findViewById(R.id.shareImgToWhatsapp).setOnClickListener(new OpenPdfViewListener(dialog,context));
        dialog.findViewById(R.id.img_to_pdf).setOnClickListener(new ConvertDocClickListener(dialog,context));
        dialog.findViewById(R.id.batch_to_pdf).setOnClickListener(new ConvertDocAltClickListener(dialog, context));
        dialog.findViewById(R.id.img_to_pdf_add_from_gallery).setOnClickListener(new OpenGalleryBatchListener(dialog, context));
        dialog.findViewById(R.id.pdf_to_img).setOnClickListener(new BatchDocListener(dialog, context));
        dialog.show();

    }

    /**
     * Content Uris use the provider's DISPLAY_NAME. If that is missing, or for other schemes, the
     * part of the path after the last slash is returned, so /storage/sig/a.png gives a.png and a
     * path with no slash is returned whole.
     */
    public final String getFileName(Uri uri) {
        String result;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                // try-with-resources closes the cursor; an empty result falls through to the
                // path-based name.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                } else {
                    result = null;
                }
            }
        } else {
            result = null;
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    private File getCacheFile(Uri uri) throws IOException {
        File cacheDir = getCacheDir();
        // getName drops any directory part of the name. The canonical check then rejects names
        // such as .. that would still resolve outside the cache directory, because the parent of
        // cache/.. is not the cache directory; such names throw IOException.
        File file = new File(cacheDir, new File(getFileName(uri)).getName());
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
            throw new IOException("Invalid file name");
        }
        return file;
    }

    public final void shareImage() throws IOException {
        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
        if (originalBitmap == null){
            Toast.makeText(this, "Can't share this type of image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Drawing onto a white-filled bitmap makes transparent areas come out white in the JPEG,
        // which stores no alpha.
        Bitmap editedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(editedBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(originalBitmap, 0, 0, null);

        // The file keeps the source's name but holds JPEG data, and a later share of the same name
        // overwrites it.
        File file = getCacheFile(imageUri);

        try
        (FileOutputStream fOut = new FileOutputStream(file)) {
            editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From API 24 the file goes out as a content Uri. Its authority, the package name plus
        // .provider, must match a FileProvider declared in the manifest; older versions pass a
        // file Uri.
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(
                this,
                this.getPackageName() + ".provider",
                file)
                : Uri.fromFile(file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(intent, "Share Signature");
        List<ResolveInfo> resInfoList =
                getPackageManager()
                        .queryIntentActivities(chooserIntent,
                                PackageManager.MATCH_DEFAULT_ONLY);

        // Grants read and write on the Uri to every app whose activity resolves the chooser
        // intent, beyond the read flag set on the intent.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            this.grantUriPermission(packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(chooserIntent);
    }

    public final void shareImageToWhatsApp() throws IOException {
        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
        if (originalBitmap == null){
            Toast.makeText(this, "Can't share this type of image", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap editedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(editedBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(originalBitmap, 0, 0, null);

        File file = getCacheFile(imageUri);

        try
        (FileOutputStream fOut = new FileOutputStream(file)) {
            editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(
                this,
                this.getPackageName() + ".provider",
                file)
                : Uri.fromFile(file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // setPackage limits the share to that one app, though the chooser still wraps it.
        intent.setPackage(whatsAppPackage);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(intent, "Share Signature");
        List<ResolveInfo> resInfoList =
                getPackageManager()
                        .queryIntentActivities(chooserIntent,
                                PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            this.grantUriPermission(packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        startActivity(chooserIntent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_uri);
        imageView = findViewById(R.id.showImage);
        // The caller must put the image Uri in the extra named by SignatureImageUtils.pathKey.
        imageUri = getIntent().getParcelableExtra(SignatureImageUtils.pathKey);
        Glide.with(this).load(imageUri).into(imageView);

        Boolean hasRated = AppUtils.hasRated;
        boolean hasRemovedAd = BillingManager.getInstance().purchasesUpdated;

        // With the purchase flag set the whole ad container is hidden; otherwise a banner is
        // loaded into bannerContainer, with the shimmer view passed along.
        if (hasRemovedAd) {
            findViewById(R.id.adViewContainer).setVisibility(View.GONE);
        } else {
            AdUtils.loadBannerWithListener(this, (ViewGroup) findViewById(R.id.bannerContainer), (ShimmerFrameLayout) findViewById(R.id.shammer));
        }

        ActionBar actionBar =  getSupportActionBar();

        if(actionBar != null){
            actionBar.setTitle(getString(R.string.just_image));
            actionBar.setSubtitle(getFileName(imageUri));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FloatingActionButton options = findViewById(R.id.fileOptions);
        options.setOnClickListener(new FileOptionsClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up starts the gallery with CLEAR_TOP, which removes the activities above an existing
        // gallery instance, then closes this activity through onBackPressed.
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, GalleryView_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
