/*
 * Shows one PDF, lets the user pick one of three compression options and provides static image and
 * thumbnail helpers. onCreate inflates the layout, checks that every required view exists, builds
 * the binding, colours the system bars, loads ads and reads the "path_image" extra. Only when that
 * extra is non-empty does it set imageUri, swap the empty layout for the content layout and call
 * initViews, which relies on both binding and imageUri being set first. saveThumbnail calls
 * getFileNameWithoutExtension to name its cached JPEG; decodeScaledBitmap stands alone.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import colors.ColorUtils;

import callbacks.ResultCallback;

import databinding.ActivityCompressPdfBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.format.Formatter;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.sign.fill.utils.ConversionRequest;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.receiver.ActivityHolder;

import app.ads4.BillingManager;

import app.ads3.AdLoaderProvider;

import app.pdf.handlers.CompressionLevelListener;
import app.pdf.handlers.CloseActivityClickListener;
import app.pdf.handlers.ShowHelpClickListener2;
import app.pdf.handlers.NoOpClickListener;

import app.listeners2.SwitchClickListener;

import pdf.selection.FitPolicy;

import editing.DocumentConfigurator;

import views.ViewFinder;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class CompressPDFActivity extends ActivityHolder {

    /**
     * Assigned only in onCreate, and only after every required view was found; initViews
     * dereferences it, so it must not run earlier.
     */
    public ActivityCompressPdfBinding binding;

    public static final int DEFAULT_MODE = 0;

    /**
     * Starts at DEFAULT_MODE (0) and is exposed publicly so listeners built with this activity can
     * reach it.
     */
    public int selectedOption = DEFAULT_MODE;
    /**
     * Stays null unless onCreate received a non-empty "path_image" extra; initViews reports an
     * invalid selection when it is null.
     */
    public Uri imageUri;

    /**
     * Renders page 0 at half its point size into cacheDir/Thumbnails/<base name>.jpg. For example,
     * a 612x792 point page gives a 306x396 JPEG. OutOfMemoryError is shown as a toast, other
     * exceptions are only printed, and both handles are closed in the finally block.
     */
    public static void saveThumbnail(Context context, String path) {
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        File file = new File(path);
        String name = file.getName();
        ParcelFileDescriptor openFileDescriptor = null;
        FileOutputStream fOut = null;
        try {
            openFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(file), "r");
            PdfDocument openDocument = pdfiumCore.newDocument(openFileDescriptor, null);
            // The folder is created on first use; a thumbnail for a same-named PDF from another
            // folder overwrites the earlier file.
            String thumbnailDir = context.getCacheDir() + "/Thumbnails/";
            final File dir = new File(thumbnailDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // For "/docs/report.v2.pdf", name is "report.v2.pdf" and the path ends in
            // "report.v2.jpg".
            String thumbnailPath = thumbnailDir + getFileNameWithoutExtension(name) + ".jpg";
            fOut = new FileOutputStream(thumbnailPath);
            // The page must be opened before its size is read or it is rendered; a document
            // without pages throws here and is handled by the outer catch.
            pdfiumCore.openPage(openDocument, 0);
            // Integer division halves the size and rounds down, so a 611-point width becomes 305
            // pixels.
            final int width = pdfiumCore.getPageWidthPoint(openDocument, 0) / 2;
            final int height = pdfiumCore.getPageHeightPoint(openDocument, 0) / 2;
            try {
                // RGB_565 uses two bytes per pixel and has no alpha channel, which JPEG output
                // could not keep anyway.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                try {
                    pdfiumCore.renderPage(openDocument, bitmap, 0, 0, 0, width, height, true);
                    try {
                        // Quality 50 keeps thumbnails small; the stream is closed later in the
                        // finally block.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                    } catch (OutOfMemoryError compressError) {
                        // Toast.makeText needs a thread with a Looper, so these reports expect the
                        // caller to be on one.
                        Toast.makeText(context, com.dranoren.digitalsignaturemaker.R.string.out_of_memory, Toast.LENGTH_LONG).show();
                        compressError.printStackTrace();
                    }
                } catch (OutOfMemoryError renderError) {
                    Toast.makeText(context, com.dranoren.digitalsignaturemaker.R.string.out_of_memory, Toast.LENGTH_LONG).show();
                    renderError.printStackTrace();
                    pdfiumCore.closeDocument(openDocument);
                }
            } catch (OutOfMemoryError allocationError) {
                Toast.makeText(context, com.dranoren.digitalsignaturemaker.R.string.out_of_memory, Toast.LENGTH_LONG).show();
                allocationError.printStackTrace();
                pdfiumCore.closeDocument(openDocument);
            }
            pdfiumCore.closeDocument(openDocument);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Either handle may still be null if opening failed, which closeQuietly accepts.
            closeQuietly(fOut);
            closeQuietly(openFileDescriptor);
        }
    }

    /**
     * Lets cleanup in finally run without throwing: null is skipped, and an IOException from close
     * is printed instead of propagated.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The GetContent contract returns the chosen content Uri to a
     * ResultCallback built with this activity and the value 2.
     */
    public final ActivityResultLauncher filePickerLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ResultCallback(this, 2)
    );

    // Decodes the image scaled down to fit within 1080x1920
    public static Bitmap decodeScaledBitmap(byte[] data) {
        Bitmap scaledBitmap;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass allocates no pixels; it only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        int targetHeight;
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        final int height = options.outHeight;
        final int width = options.outWidth;
        float widthF = width;
        float heightF = height;
        // The ratio is compared with 0.5625, which equals 1080/1920, to decide which side limits
        // the fit.
        float ratio = widthF / heightF;
        int maxHeight = 1920;
        int targetWidth = 1080;
        // For a 3000x4000 image the ratio is 0.75, so the width limits the fit: maxHeight =
        // 1080/3000*4000 = 1440, giving a 1080x1440 target. For 1000x4000 the ratio is 0.25, so
        // targetWidth = 1920/4000*1000 = 480. An exact 9:16 image keeps 1080x1920, and images
        // already within bounds keep their own size.
        if (heightF > 1920.0f || widthF > 1080.0f) {
            if (ratio < 0.5625f) {
                targetWidth = (int) ((1920.0f / heightF) * widthF);
            } else if (ratio > 0.5625f) {
                maxHeight = (int) ((1080.0f / widthF) * heightF);
            }
            targetHeight = maxHeight;
        } else {
            targetWidth = width;
            targetHeight = height;
        }
        int sampleSize = 1;
        // Takes the smaller of the two rounded ratios. For 3000x4000 into 1080x1440, both
        // round(2.78) values are 3, so sampleSize starts at 3.
        if (height > targetHeight || width > targetWidth) {
            int heightRatio = Math.round((float) height / targetHeight);
            int widthRatio = Math.round((float) width / targetWidth);
            if (heightRatio >= widthRatio) {
                heightRatio = widthRatio;
            }
            sampleSize = heightRatio;
        }
        // Raises sampleSize until the sampled pixel count is at most twice the target area. In the
        // example, 12,000,000/9 ≈ 1.33M is already below 2*1080*1440 = 3.11M, so it stays 3.
        while ((float) (width * height) / (sampleSize * sampleSize) > (targetHeight * targetWidth) * 2) {
            sampleSize++;
        }
        // The decoder may round this down to a power of two, for example 3 to 2, giving 1500x2000.
        // The later matrix scale therefore uses the decoded size rather than the requested one.
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Provides a 16 KiB scratch buffer for the decoder.
        options.inTempStorage = new byte[16384];
        try {
            decodedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        try {
            // The output is exactly the target size, whatever size the decoder returned.
            scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            scaledBitmap = null;
        }
        float targetWidthF = targetWidth;
        float targetHeightF = targetHeight;
        float centerX = targetWidthF / 2.0f;
        float centerY = targetHeightF / 2.0f;
        Matrix matrix = new Matrix();
        // After the real decode, outWidth and outHeight hold the decoded bitmap's size. Scaling
        // about the centre and drawing the bitmap centred stretches it to fill the target exactly.
        // For example, a 1500x2000 bitmap drawn at (-210,-280) and scaled by 0.72 about (540,720)
        // maps onto 0..1080 by 0..1440.
        matrix.setScale(targetWidthF / options.outWidth, targetHeightF / options.outHeight, centerX, centerY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(matrix);
        // Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the downscale.
        canvas.drawBitmap(decodedBitmap, centerX - (decodedBitmap.getWidth() / 2), centerY - (decodedBitmap.getHeight() / 2), new Paint(2));
        return scaledBitmap;
    }

    /**
     * Drops everything up to the last platform separator, then everything from the last dot. For
     * example, "a/b.tar.gz" gives "b.tar", "noext" is returned unchanged and ".hidden" gives an
     * empty string. A null fileName throws.
     */
    public static String getFileNameWithoutExtension(String fileName) {
        String property = System.getProperty("file.separator");
        Objects.requireNonNull(property);
        int lastIndexOf = fileName.lastIndexOf(property);
        if (lastIndexOf != -1) {
            fileName = fileName.substring(lastIndexOf + 1);
        }
        int extensionIndex = fileName.lastIndexOf(".");
        return extensionIndex != -1 ? fileName.substring(0, extensionIndex) : fileName;
    }

    /**
     * Expects binding to be set; onCreate calls this only after imageUri was assigned from the
     * intent.
     */
    public final void initViews() {
        binding.toolbar.setNavigationOnClickListener(new CloseActivityClickListener(this));
        binding.toolbar.setTitle(getString(R.string.compress_pdf));
        // Each radio gets its own listener carrying index 0, 1 or 2.
        binding.firstOptionButton.setOnCheckedChangeListener(new CompressionLevelListener(this, 0));
        binding.secondOptionButton.setOnCheckedChangeListener(new CompressionLevelListener(this, 1));
        binding.thirdOptionButton.setOnCheckedChangeListener(new CompressionLevelListener(this, 2));
        // The default option is checked after the listeners are attached, so that its level (50)
        // is the selected one.
        binding.secondOptionButton.setChecked(true);
        if (imageUri != null) {
            try {
                String pathFromURI = ConversionRequest.getPathFromUri(this, imageUri);
                // A blank resolved path shows the over_2_mb text instead of a size. File.length()
                // returns 0 for a missing file, so an unreachable path shows a zero size. Any
                // exception from path resolution shows file_not_supported.
                binding.fileSizeText.setText(!Strings.isEmptyOrWhitespace(pathFromURI) ? getString(R.string.original_file_size, Formatter.formatFileSize(this, new File(pathFromURI).length())) : getString(R.string.over_2_mb));
            } catch (Exception ex) {
                binding.fileSizeText.setText(R.string.file_not_supported);
            }

        } else {
            binding.fileSizeText.setText(R.string.selected_file_not_valid);
        }

        // The builder's fields must be set before load(), which starts rendering with page 0 shown
        // first, horizontal swiping and pages fitted to the view width.
        DocumentConfigurator request = binding.pdfView.fromUri(this.imageUri);

        request.defaultPage = 0;
        request.swipeHorizontal = true;
        request.pageFitPolicy = FitPolicy.WIDTH;
        request.load();
        binding.compressLayout.setOnClickListener(new SwitchClickListener(this, 19));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(R.layout.activity_compress_pdf, null, false);
        RelativeLayout rootLayout = (RelativeLayout) view;
        // Each required view is looked up in turn; the first one missing is reported below
        int missingId = R.id.organize_app_bar;
        // Any break jumps past the block to the throw at its end. missingId then still names the
        // view that was not found, because it is assigned before each lookup.
        bind:
        {
            if ((AppBarLayout) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.banner_container;
            FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
            if (adFrame == null) break bind;
            missingId = R.id.banner;
            AperoBannerAdView bannerAdView = (AperoBannerAdView) ViewFinder.findChildViewById(missingId, view);
            if (bannerAdView == null) break bind;
            missingId = R.id.split_first_card;
            if ((CardView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.split_second_card;
            CardView actionCard = (CardView) ViewFinder.findChildViewById(missingId, view);
            if (actionCard == null) break bind;
            missingId = R.id.split_options_layout;
            ConstraintLayout helpLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (helpLayout == null) break bind;
            missingId = R.id.compress_content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (contentLayout == null) break bind;
            missingId = 2131362396;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.app_row_container;
            ConstraintLayout compressLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (compressLayout == null) break bind;
            missingId = R.id.compress_first_radio;
            MaterialRadioButton firstOptionButton = (MaterialRadioButton) ViewFinder.findChildViewById(missingId, view);
            if (firstOptionButton == null) break bind;
            missingId = R.id.compress_first_layout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.compress_first_title;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.compress_first_summary;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.compress_options_layout;
            LinearLayout optionsLayout = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (optionsLayout == null) break bind;
            missingId = R.id.split_content_layout;
            RelativeLayout emptyLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
            if (emptyLayout == null) break bind;
            missingId = R.id.compress_third_radio;
            MaterialRadioButton thirdOptionButton = (MaterialRadioButton) ViewFinder.findChildViewById(missingId, view);
            if (thirdOptionButton == null) break bind;
            missingId = R.id.compress_third_layout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.compress_third_title;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.compress_third_summary;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.tool_pdf_view;
            PDFView pdfView = (PDFView) ViewFinder.findChildViewById(missingId, view);
            if (pdfView == null) break bind;
            missingId = R.id.compress_second_radio;
            MaterialRadioButton secondOptionButton = (MaterialRadioButton) ViewFinder.findChildViewById(missingId, view);
            if (secondOptionButton == null) break bind;
            missingId = R.id.compress_second_layout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.compress_second_title;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.compress_second_summary;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.card_text;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) break bind;
            missingId = R.id.toolbarDraw;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(missingId, view);
            if (toolbar == null) break bind;
            missingId = R.id.tool_hint_text;
            TextView fileSizeText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (fileSizeText == null) break bind;

            // Only views used later are kept; the other lookups just confirm that the layout
            // contains them.
            binding = new ActivityCompressPdfBinding(rootLayout, adFrame, bannerAdView, actionCard,
                    helpLayout, contentLayout, compressLayout, firstOptionButton,
                    optionsLayout, emptyLayout, thirdOptionButton, pdfView,
                    secondOptionButton, toolbar, fileSizeText);

            setContentView(rootLayout);


            // API 27 and above gets dark icons on both bars, API 23 to 26 only on the status bar,
            // and older versions keep the default.
            if (Build.VERSION.SDK_INT >= 27) {
                rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
            // The same colour fills the toolbar, status bar and navigation bar so they read as one
            // surface.
            int statusBarColor = ColorUtils.resolveColor(2, this);
            this.binding.toolbar.setBackgroundColor(statusBarColor);
            getWindow().setStatusBarColor(statusBarColor);
            getWindow().setNavigationBarColor(statusBarColor);

            binding.bannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");

            // The app-wide ad is loaded only while purchasesUpdated is false and no earlier screen
            // has stored adSettings, so it is requested at most once per app instance.
            if (!BillingManager.getInstance().purchasesUpdated) {
                DigitalSignatureApp instance = DigitalSignatureApp.instance;
                if (instance.adSettings == null) {
                    instance.adSettings = AdLoaderProvider.getInstance().loadAd(this, "YOUR_AD_UNIT_ID");
                }

            }
            // The extra holds a file path. Without it, the empty layout stays visible, imageUri
            // stays null and initViews is not called.
            String activityType = getIntent().getStringExtra("path_image");

            if (activityType != null && !activityType.isEmpty()) {
                File file = new File(activityType);
                Uri fileUri = Uri.fromFile(file);

                if (fileUri != null) {
                    imageUri = fileUri;
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    initViews();
                }
            }
            // These two listeners are attached whether or not a file was supplied.
            binding.helpLayout.setOnClickListener(new ShowHelpClickListener2(this));
            binding.actionCard.setOnClickListener(new NoOpClickListener(this));
            return;
        }
        // Turns the numeric ID into its resource name so the exception message shows which view
        // the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
