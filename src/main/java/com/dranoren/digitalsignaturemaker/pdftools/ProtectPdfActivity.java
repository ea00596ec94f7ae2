/*
 * Lets the user pick a PDF through a system chooser, then shows its file name, a preview and the
 * protect button. openFilePicker starts the chooser with request code 121. onActivityResult
 * accepts only that code with RESULT_OK; it stores the picked Uri, reveals the hidden views and
 * loads the preview. onCreate also loads the interstitial and banner ads and wires the add-file
 * layout and the protect button to their listeners.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dd.morphingbutton.MorphingButton;

import app.ads3.AdLoaderProvider;

import app.receiver.p_2;

import app.ads4.BillingManager;

import editing.DocumentConfigurator;

import app.pdf.scroll.ScrollHandleView;

import app.fonts.MultiCallback;

import app.listeners2.SwitchClickListener;

import app.pdf.handlers.ProtectPdfPasswordClickListener;

public class ProtectPdfActivity extends p_2 {

    public static final int NO_FLAGS = 0;

    public Uri selectedUri;

    public ProtectPdfActivity activity;
    public LinearLayout pickFileLayout;
    public MorphingButton protectButton;
    public PDFView pdfView;
    public MorphingButton fileNameButton;
    public String selectedFileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect_pdf);
        this.activity = this;

        if (!BillingManager.getInstance().purchasesUpdated) {
            DigitalSignatureApp app = DigitalSignatureApp.instance;
            if (app.adSettings == null) {
                app.adSettings = AdLoaderProvider.getInstance().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        }
        ((AperoBannerAdView) findViewById(R.id.banner_view)).getClass();
        AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");

        this.pickFileLayout = findViewById(R.id.llAddFileLayout);
        this.protectButton = findViewById(R.id.btnProtectWithPassword);

        this.fileNameButton = (MorphingButton) findViewById(R.id.btnSelectedFileName);
        this.pdfView = (PDFView) findViewById(R.id.pdfView);
        this.pickFileLayout.setOnClickListener(new SwitchClickListener(this, 21));
        this.protectButton.setOnClickListener(new ProtectPdfPasswordClickListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The bitwise & of two 0/1 values is 1 only when the code is 121 and the result is
        // RESULT_OK (-1); unlike &&, both sides are always evaluated.
        if (((requestCode == 121 ? 1 : 0) & (resultCode == -1 ? 1 : 0)) != 0 && intent != null) {
            this.selectedUri = intent.getData();
            this.fileNameButton.setVisibility(View.VISIBLE);
            this.protectButton.setVisibility(View.VISIBLE);
            this.pdfView.setVisibility(View.VISIBLE);
            this.fileNameButton.setText(getFileName(this.selectedUri));

            // The preview's settings are assigned on the configurator first, and load() is called
            // last.
            DocumentConfigurator pdfRequest = this.pdfView.fromUri(this.selectedUri);
            pdfRequest.defaultPage = 0;
            pdfRequest.enableSwipe = true;
            pdfRequest.scrollHandle = new ScrollHandleView(this);
            pdfRequest.spacing = 12;
            pdfRequest.loadCompleteListener = new MultiCallback(this, 3);
            pdfRequest.load();
        }
    }


    /**
     * For content Uris, prefers the provider's display name; otherwise falls back to the last path
     * segment. Example: the path "/storage/docs/report.pdf" gives "report.pdf", and a path with no
     * '/' comes back whole.
     */
    public final String getFileName(Uri uri) {
        String path;
        int cut;
        String str = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        str = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } catch (Throwable e) {
                    // Closes the cursor before rethrowing; on the normal path it is closed just
                    // below.
                    cursor.close();
                    throw e;
                }
                cursor.close();
            }
        }
        if (str != null) {
            return str;
        }
        path = uri.getPath();
        // 47 is the '/' character.
        cut = path.lastIndexOf(47);
        if (cut != -1) {
            return path.substring(cut + 1);
        }
        return path;
    }

    public final void openFilePicker() {
        Intent chooseFile;
        // The chooser's starting Uri is the external storage root with a trailing slash, and the
        // MIME type comes from a string resource.
        String root = Environment.getExternalStorageDirectory() + "/";
        chooseFile = new Intent();
        chooseFile.setAction(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(root);
        chooseFile.setDataAndType(uri, getString(R.string.mime_pdf_file));
        Intent chooser = Intent.createChooser(chooseFile, getResources().getString(R.string.select_pdf_file));
        // 121 must match the request code checked in onActivityResult.
        startActivityForResult(chooser, 121);
    }
}
