/*
 * Lets the user pick a gallery image or reuse a captured bitmap, shows it, and runs ML Kit Latin
 * text recognition on it. onCreate inflates the AdBannerBinding, creates textRecognizer and
 * attaches OcrMenuClickListener to four cards. onActivityResult matches the request code against
 * pickImageRequest or captureRequest and loads the bitmap into the binding's imageView. It then
 * starts recognition with success and failure listeners. Gallery images are first downsampled
 * toward about 12 megapixels. onDestroy closes the recognizer created in onCreate.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import app.binding.AdBannerBinding;

import databinding.LayoutBindingInflater;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.gms.tasks.Task;

import androidx.appcompat.app.ActionBar;
import app.listeners2.OcrFailureListener;
import app.listeners2.OcrMenuClickListener;
import app.listeners2.OcrTextUpdateLambda;
import app.listeners2.SuccessCallbackDispatcher;
import app.receiver.ActivityHolder;
import app.scan.SignatureImageUtils;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;
import java.io.InputStream;

public final class ImageOcrActivity extends ActivityHolder {
    /** Read (unused) by app.listeners2.SuccessCallbackDispatcher before it hands on a result. */
    public static final int RESULT_NONE = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Compared with requestCode in onActivityResult. The camera branch takes its bitmap from
     * SignatureImageUtils.lastBitmap, not from the result intent.
     */
    public final int captureRequest = 2;
    public final int permissionRequestCode = 100;
    public final String[] permissions = new String[]{"android.permission.CAMERA"};
    public AdBannerBinding binding;
    /**
     * Request code for the gallery pick. onActivityResult also needs RESULT_OK and a non-null
     * intent carrying a data Uri before it decodes anything.
     */
    public final int pickImageRequest = 12345;
    /**
     * Created in onCreate and closed in onDestroy; onActivityResult skips recognition while it is
     * null.
     */
    public TextRecognizer textRecognizer;
    public final AdBannerBinding getBinding() {
        return this.binding;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.pickImageRequest && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                Bitmap bitmap = null;

                try {
                    InputStream in = this.getContentResolver().openInputStream(selectedImage);
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    // A bounds-only decode returns no bitmap but fills outWidth and outHeight. The
                    // first stream is consumed by it, so a second stream is opened below for the
                    // pixels.
                    decodeOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(in, null, decodeOptions);
                    in.close();

                    // Smallest scale that keeps the image within 12 megapixels
                    double maxPixels = 1.2E7;
                    int scale = 1;
                    // Finds the smallest whole divisor whose square brings the pixel count to
                    // 12,000,000 or fewer. For 4000x3000, exactly 12,000,000, scale stays 1. For
                    // 6000x4000, 24,000,000, scale 2 gives 6,000,000 and the loop stops.
                    while (1 / Math.pow(scale, 2.0) * (double) (decodeOptions.outWidth * decodeOptions.outHeight) > maxPixels) {
                        ++scale;
                    }

                    Log.d(this.getString(R.string.app_name), "scale = " + scale + ", orig-width: " + decodeOptions.outWidth + ", orig-height: " + decodeOptions.outHeight);

                    InputStream in2 = this.getContentResolver().openInputStream(selectedImage);
                    Bitmap decoded;
                    try {
                    // When scale is above 1, the image is decoded with inSampleSize scale-1 and
                    // then resized to about maxPixels at the same aspect ratio. With 6000x4000,
                    // inSampleSize is 1, y = sqrt(12,000,000 / 1.5) ≈ 2828 and x = 2828 / 4000 ×
                    // 6000 ≈ 4242, giving a 4242x2828 bitmap.
                    if (scale > 1) {

                        decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inSampleSize = scale - 1;
                        Bitmap bitmapTransform = BitmapFactory.decodeStream(in2, null, decodeOptions);
                        if (bitmapTransform == null) {
                            return;
                        }

                        int height = bitmapTransform.getHeight();
                        int width = bitmapTransform.getWidth();
                        Log.d("ImgCompress", "1th scale operation dimenions - width: " + width + ", height: " + height);
                        double y = Math.sqrt(maxPixels / ((double)width / (double)height));
                        double x = y / (double)height * (double)width;
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapTransform, (int)x, (int)y, true);
                        // createScaledBitmap can return the source itself when the size is
                        // unchanged, so the source is recycled only when a new bitmap was made.
                        if (!scaledBitmap.equals(bitmapTransform)) {
                            bitmapTransform.recycle();
                        }

                        System.gc();
                        decoded = scaledBitmap;
                    } else {
                        decoded = BitmapFactory.decodeStream(in2);
                    }
                    } finally {
                        // The finally closes the second stream on every path, including the early
                        // return when the sampled decode yields null.
                        in2.close();
                    }
                    if (decoded == null) {
                        return;
                    }

                    Log.d("ImgCompress", "bitmap size - width: " + decoded.getWidth() + ", height: " + decoded.getHeight());
                    bitmap = decoded;
                } catch (IOException e) {
                    Log.e("ImgCompress", e.getMessage(), e);
                }

                if (bitmap == null) {
                    return;
                }

                this.getBinding().imageView.setImageBitmap(bitmap);

                InputImage image;
                // Rotation 0 hands the bitmap to ML Kit exactly as decoded; this code applies no
                // EXIF orientation.
                image = InputImage.fromBitmap(bitmap, 0);
                TextRecognizer recognizer = this.textRecognizer;
                if (recognizer != null) {
                    Task task = recognizer.process(image);
                    if (task != null) {
                        OcrTextUpdateLambda onTextUpdate = new OcrTextUpdateLambda(this, 0);
                        // The success listener wraps OcrTextUpdateLambda in
                        // SuccessCallbackDispatcher. The gallery path passes 0 and 1 to them and
                        // the camera path passes 1 and 2; each path also gives OcrFailureListener
                        // its own index.
                        Task successTask = task.addOnSuccessListener(new SuccessCallbackDispatcher(1, onTextUpdate));
                        if (successTask != null) {
                            successTask.addOnFailureListener(new OcrFailureListener(this, 0));
                        }
                    }
                }
            }
        } else if (requestCode == this.captureRequest && resultCode == RESULT_OK) {

            Bitmap bitmap = SignatureImageUtils.lastBitmap;
            // The image view is set before the null check, so a null lastBitmap clears any image
            // already shown.
            getBinding().imageView.setImageBitmap(bitmap);

            if(bitmap != null) {
                getBinding().imageView.setImageBitmap(bitmap);

                InputImage image = InputImage.fromBitmap(bitmap, 0);
                TextRecognizer recognizer = this.textRecognizer;
                if (recognizer != null) {
                    Task task = recognizer.process(image);
                    if (task != null) {
                        OcrTextUpdateLambda onTextUpdate = new OcrTextUpdateLambda(this, 1);
                        Task successTask = task.addOnSuccessListener(new SuccessCallbackDispatcher(2, onTextUpdate));
                        if (successTask != null) {
                            successTask.addOnFailureListener(new OcrFailureListener(this, 1));
                        }
                    }
                }
            }

        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated with no parent and not attached; its root then becomes the content view.
        // getBinding returns this field, so it is null until this line runs.
        AdBannerBinding inflatedBinding = (AdBannerBinding) LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_image_ocr, null, false);
        this.binding = inflatedBinding;

        View root = this.getBinding().root;
        this.setContentView(root);
        ActionBar titleBar = this.getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(this.getString(R.string.std_txt_aa));
        }

        this.textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

        // Each card gets the same listener class with a distinct index from 0 to 3.
        this.getBinding().cardTop.setOnClickListener(new OcrMenuClickListener(this, 0));
        this.getBinding().cardBottom.setOnClickListener(new OcrMenuClickListener(this, 1));
        this.getBinding().cardRight.setOnClickListener(new OcrMenuClickListener(this, 2));
        this.getBinding().cardLeft.setOnClickListener(new OcrMenuClickListener(this, 3));

        AperoBannerAdView adLayout = this.getBinding().adView;
        adLayout.a(this, "YOUR_BANNER_AD_UNIT_ID");

    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer built in onCreate before the activity is torn down.
        if (this.textRecognizer != null) {
            this.textRecognizer.close();
        }
        super.onDestroy();
    }
}
