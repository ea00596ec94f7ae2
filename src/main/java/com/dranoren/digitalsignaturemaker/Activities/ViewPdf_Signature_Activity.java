/*
 * Starts PDFViewActivity on the file named by the "selected" extra and finishes itself. The rest
 * of onCreate still configures its own PDF view, action bar, status bar color, banner ad and
 * options button. A later result for request 1 copies selectedFile, byte for byte, into the URI
 * returned with that result, opened for writing.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import kotlin.io.ByteStreamsKt;

import app.ads.AdUtils;
import app.ads4.BillingManager;
import app.listeners2.ViewPdfOptionsClickListener;
import editing.DocumentConfigurator;
import app.scan.SignatureImageUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.receiver.p_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewPdf_Signature_Activity extends p_2 {
    public static final int CLASS_INIT = 0;
    public PDFView pdfView;
    /**
     * Set in onCreate from the extra and read again in onActivityResult as the source of the copy.
     */
    public File selectedFile;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        ParcelFileDescriptor openFileDescriptor;
        super.onActivityResult(i, i2, intent);
        // Request 1 with RESULT_OK copies selectedFile into the document the user picked, opened
        // in "w" mode. The toast appears only if both closes succeed. Any IOException is printed
        // and the user is told the save failed.
        if (i == 1 && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            try {
                // A URI that cannot be opened throws FileNotFoundException, which is an
                // IOException, so it lands in the catch below along with copy errors.
                openFileDescriptor = getContentResolver().openFileDescriptor(data, "w");
                // Resources close in reverse order, first the output stream, then the input
                // stream, then the descriptor, even when the copy throws.
                try (ParcelFileDescriptor descriptor = openFileDescriptor;
                     FileInputStream fileInputStream = new FileInputStream(this.selectedFile);
                     FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor())) {
                    // Copies through an 8192-byte buffer until the input stream reports its end.
                    ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                }
                Toast.makeText(this, R.string.file_saved, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not save the file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_pdf_signature);
        this.pdfView = findViewById(R.id.pdfwm_pdf_view);
        String stringExtra = getIntent().getStringExtra("selected");
        Uri fromFile = Uri.fromFile(new File(stringExtra));
        Intent intent = new Intent(this, PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", fromFile);
        startActivity(intent);
        // finish only marks the activity to close, so every following statement in onCreate still
        // runs on this instance.
        finish();
        if (stringExtra != null) {
            this.selectedFile = new File(stringExtra);
            if (this.selectedFile.exists()) {
                PDFView pDFView = this.pdfView;
                File file = this.selectedFile;
                pDFView.getClass();
                // The PDF view loads the file as a file URI and starts at page 0.
                DocumentConfigurator pdfLoadTask = pDFView.fromUri(Uri.fromFile(file));
                pdfLoadTask.defaultPage = 0;
                pdfLoadTask.load();
                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(this.selectedFile.getName());
                    // Applied only when the file exists and an action bar is present. The bar
                    // shows the file name over the pdf_signature_bar color.
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.pdf_signature_bar)));
                }
            }
        }
        SignatureImageUtils.setStatusBarColor(this, R.color.colorPrimary);
        // With a purchase recorded, the whole banner container is hidden. Otherwise the ad loads
        // into banner_ad, and the shimmer frame is passed along with it.
        if (BillingManager.getInstance().purchasesUpdated) {
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        } else {
            AdUtils.loadBannerWithListener(this, (ViewGroup) findViewById(R.id.banner_ad), (ShimmerFrameLayout) findViewById(R.id.frame_shimmer));
        }
        findViewById(R.id.fab_options).setOnClickListener(new ViewPdfOptionsClickListener(this));
    }
}
