/*
 * Shows the files of one folder as pages of a ViewPager, positioned on the file named by the
 * "path" extra. An empty or blank extra lists the signatures folder instead. Otherwise the folder
 * is the extra minus its last segment. The extra is logged at error level on every creation, and a
 * banner ad loads unless a purchase is recorded.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.view.View;
import com.dranoren.digitalsignaturemaker.R;
import app.ads.AdUtils;
import app.ads4.BillingManager;
import app.scan.SignatureImageUtils;
import app.signature.SharePagerAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.util.Strings;

import app.receiver.p_2;

import java.io.File;
import java.util.ArrayList;

public class View_Signature_Activity extends p_2 {
    public String path;
    public ViewPager viewPager;

    /**
     * Lists the absolute paths of regular files directly inside str, with no recursion. It returns
     * an empty list when str is missing, is not a directory, or cannot be listed.
     */
    public static ArrayList listSignaturePaths(String str) {
        ArrayList arrayList = new ArrayList();
        File file = new File(str);
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return arrayList;
            }
            for (File file2 : listFiles) {
                if (file2.isFile()) {
                    arrayList.add(file2.getAbsolutePath());
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_signature);
        SignatureImageUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        SignatureImageUtils.setLightStatusBar(this);
        if (BillingManager.getInstance().purchasesUpdated) {
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        } else {
            AdUtils.loadBannerWithListener(this, (ViewGroup) findViewById(R.id.banner_ad), (ShimmerFrameLayout) findViewById(R.id.frame_shimmer));
        }
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.path = getIntent().getStringExtra("path");
        Log.e("saveFix", "getImagePaths: " + this.path);
        ArrayList listSignaturePaths;
        // isEmptyOrWhitespace also treats null as empty, so a missing extra falls back to the
        // signatures folder.
        if (Strings.isEmptyOrWhitespace(this.path)) {
            listSignaturePaths = listSignaturePaths(DigitalSignatureApp.getSignaturesDirPath());
        } else {
            // Strips the last segment to get the folder: "/data/sigs/s1.png" becomes
            // "/data/sigs/". Only the last occurrence of that segment text is removed, so a
            // directory sharing the name stays intact.
            String[] parts = this.path.split("/");
            listSignaturePaths = listSignaturePaths(this.path.substring(0, this.path.lastIndexOf(parts[parts.length - 1])));
        }
        this.viewPager.setAdapter(new SharePagerAdapter(this, listSignaturePaths));
        if (this.path != null) {
            // Stays 0 unless some listed path contains this.path, and the first match in listing
            // order is used. Example: path "/data/sigs/s2.png" with listing ["/data/sigs/s1.png",
            // "/data/sigs/s2.png"] selects page 1.
            int page = 0;
            for (int i = 0; i < listSignaturePaths.size(); i++) {
                if (((String) listSignaturePaths.get(i)).contains(this.path)) {
                    page = i;
                    break;
                }
            }
            this.viewPager.setCurrentItem(page);
        }
    }
}
