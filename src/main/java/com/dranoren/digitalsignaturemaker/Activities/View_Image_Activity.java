/*
 * Shows the files of one folder as pages of a ViewPager, opened at the entry whose path contains
 * the "path" extra. The folder is that extra minus its last segment, or the signatures folder when
 * the extra is empty or blank. A banner ad loads unless a purchase is recorded.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.view.View;
import com.dranoren.digitalsignaturemaker.R;
import app.ads.AdUtils;
import app.ads4.BillingManager;
import app.scan.SignatureImageUtils;
import app.signature.SharePagerAdapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.util.Strings;

import app.receiver.p_2;

import java.io.File;
import java.util.ArrayList;

public class View_Image_Activity extends p_2 {
    public ViewPager viewPager;
    public String path;

    /**
     * Lists the absolute path of every entry directly inside str that is not a directory, without
     * recursion. A missing path, a non-directory or a failed listing gives an empty list.
     */
    public static ArrayList listImagePaths(String str) {
        File file = new File(str);
        ArrayList arrayList = new ArrayList();
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    String absolutePath = file2.getAbsolutePath();
                    if (!file2.isDirectory()) {
                        arrayList.add(absolutePath);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_view_signature);
        SignatureImageUtils.setStatusBarColor(this, R.color.white);
        SignatureImageUtils.setLightStatusBar(this);
        this.path = getIntent().getStringExtra("path");
        if (BillingManager.getInstance().purchasesUpdated) {
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        } else {
            AdUtils.loadBannerWithListener(this, (ViewGroup) findViewById(R.id.banner_ad), (ShimmerFrameLayout) findViewById(R.id.frame_shimmer));
        }
        // Replaces the white status bar color set earlier, so colorPrimaryDark is the color that
        // stays.
        SignatureImageUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        new ArrayList();
        ArrayList listImagePaths;
        // An empty or whitespace path falls back to the signatures folder. Otherwise the last path
        // segment is stripped to get its folder: "/data/sigs/s1.png" becomes "/data/sigs/".
        // Only the trailing occurrence of that segment text is removed.
        if (Strings.isEmptyOrWhitespace(this.path)) {
            listImagePaths = listImagePaths(DigitalSignatureApp.getSignaturesDirPath());
        } else {
            String[] parts = this.path.split("/");
            // The cut length is the length of the last segment. For "/data/sigs/s1.png" that is 6,
            // leaving the first 11 characters, "/data/sigs/".
            listImagePaths = listImagePaths(this.path.substring(0, this.path.length() - parts[parts.length - 1].length()));
        }
        this.viewPager.setAdapter(new SharePagerAdapter(this, listImagePaths));
        // With no extra, the pager keeps the adapter's first page.
        if (this.path != null) {
            // Stays 0 when no entry contains path. contains matches substrings, so the first entry
            // in listing order that holds path wins.
            int page = 0;
            for (int i = 0; i < listImagePaths.size(); i++) {
                if (((String) listImagePaths.get(i)).contains(this.path)) {
                    page = i;
                    break;
                }
            }
            this.viewPager.setCurrentItem(page);
        }
    }
}
