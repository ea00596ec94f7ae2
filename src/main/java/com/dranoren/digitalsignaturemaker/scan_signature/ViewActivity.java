/*
 * Shows one saved signature image whose file path comes from the intent extra
 * SignatureImageUtils.pathKey. A banner ad is loaded unless a purchase was recorded. On API 24 and
 * above the file is loaded with Glide through a FileProvider URI, and on older versions from the
 * raw path. The action bar shows the file name only when the file exists. Pressing Up opens the
 * gallery screen and closes this one.
 */
package com.dranoren.digitalsignaturemaker.scan_signature;

import android.view.View;
import com.dranoren.digitalsignaturemaker.R;
import app.scan.SignatureImageUtils;

import app.ads.AdUtils;
import app.ads.AppUtils;

import app.listener.NoOpClickListener;

import app.ads4.BillingManager;

import app.receiver.ActivityHolder;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public class ViewActivity extends ActivityHolder {
    public String filePath;
    public File file;
    public ImageView previewImage;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view);
        this.previewImage = (ImageView) findViewById(R.id.imgDisplay);
        this.filePath = getIntent().getStringExtra(SignatureImageUtils.pathKey);
        Boolean status = AppUtils.hasRated;
        if (BillingManager.getInstance().purchasesUpdated) {
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        } else {
            AdUtils.loadBannerWithListener(this, (ViewGroup) findViewById(R.id.banner_ad), (ShimmerFrameLayout) findViewById(R.id.frame_shimmer));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority has to be declared for this to resolve. A null path from the intent fails
            // here.
            Uri Uri = FileProvider.getUriForFile(this, (getPackageName() + ".provider"), new File(this.filePath));
            Glide.with(this).load(Uri).into(this.previewImage);

        } else {
            Glide.with(this).load(this.filePath).into(this.previewImage);
        }
        File file = new File(this.filePath);
        this.file = file;
        // When the file is missing, the image load above still runs, but the action bar keeps its
        // default title and has no Up arrow.
        if (file.exists()) {
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setTitle(R.string.title_view_signature);
                ab.setSubtitle(this.file.getName());
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }
        ((FloatingActionButton) findViewById(R.id.fab_options)).setOnClickListener(new NoOpClickListener());
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up button is handled here. Other items go to the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        Intent intent = new Intent(this, GalleryView_Activity.class);
        // An existing gallery screen is reused, and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Runs after starting the gallery, so this screen closes behind it. Returning true marks
        // the item as handled.
        super.onBackPressed();
        return true;
    }
}
