/*
 * Turns a photo or picked image into a transparent signature the user can edit and save. An image
 * from the gallery, the camera or a path in preferences is decoded at no more than about 12
 * megapixels and passed to the crop screen through the static SignatureImageUtils.lastBitmap. When
 * the crop screen returns, that slot is read again and loadSignature runs it through the OpenCV
 * threshold. The result is shown in DrawingView, where pen and eraser modes exclude each other.
 * penColor, colorChanged and signatureBitmap are shared between the color callbacks and the
 * threshold step, so a chosen color is applied again after re-thresholding.
 */
package com.dranoren.digitalsignaturemaker.scan_signature;

import com.dranoren.digitalsignaturemaker.R;
import app.dialog.OptionsDialog;

import imageloader.Brush;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTarget;

import colorpicker.ColorChangeListener;

import app.watermark.model.ColorSelection;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.listener.BitmapTarget;
import app.listener.ClearClickListener;
import app.listener.CropClickListener;
import app.listener.OpenGuideClickListener;
import app.listener.RedoClickListener;
import app.listener.RenameClickListener;
import app.listener.ResetClickListener;
import app.listener.SaveBitmapClickListener;
import app.listener.SaveClickListener;
import app.listener.ScanColorListener;
import app.listener.ScanFinishListener;
import app.listener.ScanSaveListener;
import app.listener.SliderChangeListener;
import app.listener.ToggleClickListener;
import app.listener.ToggleInvertListener;
import app.listener.UndoClickListener;
import app.signature.DismissListener;

import org.opencv.core.CvType;

import imagerequest.ImageBuilder;
import imagerequest.ImageRequest;

import app.failure.ActionDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import preferences.PreferenceNames;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.scan_signature.Custome.DrawingView;
import com.google.android.material.slider.Slider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;


import app.receiver.ActivityHolder;

import backpress.ActivityCallback;

import app.ads3.AdLoaderProvider;

import app.dispatch4.ComponentDispatcher;

import app.callbacks.LiveDataObserver;

import app.imagetopdf.ui.FontMetricsCodec;
import app.imagetopdf.ui.MultiPurposeTask;
import app.imagetopdf.ui.MultiTypeWrapper;

import app.scan.SignatureImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.ads4.BillingManager;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import app.listeners2.ImageSaveTask;

/**
 * Each control is found in onCreate and handed to a listener object that holds this activity.
 * Those listeners reach back into the public fields and final methods, which is why so much state
 * here is public.
 */
public class ScanSignActivity extends ActivityHolder implements ColorChangeListener {
    /**
     * Current ink color, used by the pen and by recolorBitmap. processWithOpenCv reads it only
     * while colorChanged is true.
     */
    public int penColor = Color.BLACK;
    public Bitmap signatureBitmap;
    public CardView colorCard;
    public CardView saveCard;
    public CardView scanCard;
    public CardView eraserDoneCard;
    public CardView eraserBackCard;
    public ImageView sliderBackButton;
    public ImageView sliderSaveButton;
    public DrawingView drawingView;
    public Slider eraserSlider;
    /**
     * Default name handed to ImageSaveTask and shown, trimmed, in the preview dialog.
     */
    public String fileName = "scanned_sign";
    public boolean fromExternal = false;
    public boolean colorChanged = false;
    public boolean thresholdEnabled = false;
    public Slider thresholdSlider;
    public Slider weightSlider;
    public CardView templateCard;
    public CardView moveCard;
    public CardView eraserCard;
    public CardView weightCard;
    public ImageView autoCropButton;
    public ImageView eraserToolButton;
    public ImageView penToolButton;
    public LinearLayout eraserPanel;
    public LinearLayout penPanel;
    public Bitmap pendingBitmap;
    public static final int NO_ACTION = 0;
    /**
     * Must be non-null for a camera result with request code 1 to be decoded. Request code 1001
     * reloads it from preferences instead.
     */
    public String photoPath = null;

    @Override // ColorChangeListener
    public final void onColorSelected(int i) {
        // Set before the checks, so even a rejected pick makes later thresholds recolor with
        // penColor.
        this.colorChanged = true;
        try {
            // The int 0 is rejected along with the "nothing scanned yet" case. A toast explains
            // the rejection and the bitmap is left unchanged.
            if (this.signatureBitmap == null || i == 0) {
                Toast.makeText(this, R.string.scan_signature_first, Toast.LENGTH_SHORT).show();
                return;
            }
            // The bitmap is read back from the view, not from signatureBitmap, so pen strokes and
            // erasures made so far are kept and recolored too.
            Bitmap bitmap = this.drawingView.getBitmap();
            this.signatureBitmap = bitmap;
            this.penColor = i;
            this.signatureBitmap = recolorBitmap(bitmap, i);
            this.drawingView.setBitmap(this.signatureBitmap);
        } catch (Exception unused) {
        }
    }

    /**
     * Unlike onColorSelected, this resets penColor to a fixed value, recolors the current drawing
     * and sends the result to Brush with BitmapTarget mode 0 instead of setting the view directly.
     * Any exception is swallowed, so a failure leaves the screen unchanged.
     */
    @Override // ColorChangeListener
    public final void onApplyColor() {
        try {
            if (this.signatureBitmap != null) {
                Bitmap bitmap = this.drawingView.getBitmap();
                this.signatureBitmap = bitmap;
                this.penColor = -16777216;
                Bitmap recolorBitmap = recolorBitmap(bitmap, -16777216);
                this.signatureBitmap = recolorBitmap;
                ImageBuilder imageBuilder = new ImageBuilder(this);
                imageBuilder.data = this.signatureBitmap;
                imageBuilder.target(new BitmapTarget(this, 0));
                ImageRequest imageRequest = imageBuilder.build();
                Brush.with(this).enqueue(imageRequest);
            }
        } catch (Exception unused) {
        }
    }

    // Paints every non-transparent pixel in the given color.
    public final Bitmap recolorBitmap(Bitmap bitmap, int i) {
        // A null input gives null. A recycled input is returned as it is, after a toast, because
        // its pixels can no longer be read.
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            Toast.makeText(this, "Can't change color try again", Toast.LENGTH_SHORT).show();
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // There is one packed ARGB int per pixel. For example, a 3x2 bitmap gives a 6-element
        // array filled row by row with stride width.
        int[] iArr = new int[width * height];
        bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
        for (int i2 = 0; i2 < width * height; i2++) {
            // The test is on the whole packed value, not only the alpha byte. Only pixels whose
            // value is exactly 0 keep their value, and every other pixel becomes the given color.
            if (iArr[i2] != 0) {
                iArr[i2] = i;
            }
        }
        // A new bitmap is always built. The input is not recycled, so the caller still owns it.
        return Bitmap.createBitmap(iArr, width, height, Bitmap.Config.ARGB_8888);
    }

    // Decodes the image, scaling it down to about 12 megapixels.
    public final Bitmap decodeScaledBitmap(Uri uri) {
        Bitmap decodeStream;
        try {
            InputStream openInputStream = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels. The stream is
            // then closed and opened again for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(openInputStream, null, options);
            openInputStream.close();
            // This loop finds the smallest integer i with w*h/i² <= 12,000,000. For 4000x4000
            // (16e6), i=1 fails and i=2 gives 4e6, so i=2. For 9000x9000 (81e6), i=2 gives 20.25e6
            // and i=3 gives 9e6, so i=3.
            int i = 1;
            while (true) {
                double d = options.outWidth * options.outHeight * (1.0d / Math.pow(i, 2.0d));
                double d2 = 1.2E7d;
                if (d <= d2) {
                    Log.d("ImgCompress", "scale = " + i + ", orig-width: " + options.outWidth + ", orig-height: " + options.outHeight);
                    InputStream openInputStream2 = getContentResolver().openInputStream(uri);
                    // The sample size is i-1, which decodes at least as large as the target. The
                    // exact scale to about 12 MP is done afterwards. With i=2 the sample size is
                    // 1, so the image is decoded at full size first.
                    if (i > 1) {
                        int i2 = i - 1;
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = i2;
                        Bitmap decodeStream2 = BitmapFactory.decodeStream(openInputStream2, null, options2);
                        if (decodeStream2 == null) {
                            openInputStream2.close();
                            return null;
                        }
                        int height = decodeStream2.getHeight();
                        int width = decodeStream2.getWidth();
                        Log.d("ImgCompress", "1th scale operation dimenions - width: " + width + ", height: " + height);
                        double d3 = width;
                        double d4 = height;
                        // The target height is sqrt(12e6 / aspect), and the width is that height
                        // times the aspect. For a 4500x4500 intermediate this gives sqrt(12e6) ≈
                        // 3464.1, so the output is 3464x3464.
                        double sqrt = Math.sqrt(d2 / (d3 / d4));
                        decodeStream = Bitmap.createScaledBitmap(decodeStream2, (int) (sqrt / d4 * d3), (int) sqrt, true);
                        // createScaledBitmap can return the same instance when the size does not
                        // change. Recycling in that case would destroy the bitmap about to be
                        // returned.
                        if (decodeStream != decodeStream2) {
                            decodeStream2.recycle();
                        }
                        System.gc();
                    } else {
                        // Already within the limit, so the image is decoded once at its own size
                        // with no scaling.
                        decodeStream = BitmapFactory.decodeStream(openInputStream2);
                    }
                    openInputStream2.close();
                    if (decodeStream == null) {
                        return null;
                    }
                    Log.d("ImgCompress", "bitmap size - width: " + decodeStream.getWidth() + ", height: " + decodeStream.getHeight());
                    return decodeStream;
                }
                i++;
            }
        } catch (IOException e) {
            Log.e("ImgCompress", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Through PermissionX, sets one callback for the explanation to the user and one for sending
     * the user to settings, then asks for CAMERA. The grant or denial result goes to the
     * ActionDispatcher callback.
     */
    public final void requestCameraPermission() {
        PermissionBuilder request = PermissionX.init(this).permissions("android.permission.CAMERA");
        request.onExplainRequestReason(new MultiTypeWrapper(this, 1));
        request.onForwardToSettings(new ComponentDispatcher(this, 9));
        request.request(new ActionDispatcher(this, 9));
    }

    /**
     * Takes an RGBA bitmap and a threshold in 0..255. A single-channel copy is thresholded, and
     * that mask is written back as the fourth channel. The color channels keep their original
     * values, and only visibility follows the threshold.
     */
    public final Bitmap processWithOpenCv(Bitmap bitmap, int i) {
        Mat mat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        // With false, the pixels are copied without un-premultiplying alpha.
        Utils.bitmapToMat(bitmap, mat, false);
        Mat mat2 = new Mat();
        Mat mat3 = new Mat();
        Mat mat4 = new Mat();
        Imgproc.cvtColor(mat, mat3, 10);
        Imgproc.threshold(mat3, mat4, i, 255, 1);
        // Swap the fourth channel for the processed single-channel image.
        ArrayList arrayList = new ArrayList();
        Core.split(mat, arrayList);
        arrayList.remove(3);
        arrayList.add(mat4);
        Core.merge(arrayList, mat2);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat2, createBitmap, false);
        // When the user has chosen a color, it is applied again, so moving the threshold slider
        // does not bring back the photo's own ink color.
        if (this.colorChanged) {
            createBitmap = recolorBitmap(createBitmap, this.penColor);
        }
        // Mats hold native memory that the Java garbage collector does not track, so every
        // temporary Mat is released by hand before returning.
        mat.release();
        mat2.release();
        mat3.release();
        mat4.release();
        // The list now holds the three kept channels plus mat4, and each of them is released.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Mat) it.next()).release();
        }
        return createBitmap;
    }

    /**
     * Saves whatever the view shows now, including edits, not signatureBitmap. ImageSaveTask does
     * the work off this call. With no bitmap, only a toast is shown.
     */
    public final void saveSignature(String fileName) {
        if (this.drawingView.getBitmap() != null) {
            new ImageSaveTask(this, fileName).execute(new Bitmap[]{this.drawingView.getBitmap()});
            return;
        }
        Toast.makeText(this, getString(R.string.signature_not_saved), Toast.LENGTH_SHORT).show();
    }

    /**
     * Also stores the flag in thresholdEnabled so other code can read whether the threshold
     * controls are visible.
     */
    public final void showThreshold(boolean z) {
        this.thresholdEnabled = z;
        TextView label = (TextView) findViewById(R.id.alpha_label);
        ImageView toggle = (ImageView) findViewById(R.id.threshold_toggle);
        // The label, slider and toggle button always change together.
        label.setVisibility(this.thresholdEnabled ? View.VISIBLE : View.GONE);
        this.thresholdSlider.setVisibility(z ? View.VISIBLE : View.GONE);
        toggle.setSelected(this.thresholdEnabled);
    }


    /**
     * The eraser is always turned off first, so at most one tool panel is visible. When the pen is
     * off, the view goes back to zoom mode.
     */
    public final void setPenMode(boolean z) {
        this.eraserToolButton.setSelected(false);
        this.eraserPanel.setVisibility(View.GONE);
        this.drawingView.setZoomMode(!z);
        this.penToolButton.setSelected(z);
        if (z) {
            this.drawingView.enablePen();
            // The color is applied again each time the pen is turned on, so strokes use a color
            // picked while another tool was active.
            this.drawingView.setPenColor(this.penColor);
            this.penPanel.setVisibility(View.VISIBLE);
            return;
        }
        this.penPanel.setVisibility(View.GONE);
    }

    /**
     * 0 and 8 are the View.VISIBLE and View.GONE values. Turning the eraser off only hides its
     * panel and turns zoom back on. It does not enable the pen.
     */
    public final void setEraserMode(boolean z) {
        this.eraserPanel.setVisibility(z ? 0 : 8);
        this.eraserToolButton.setSelected(z);
        this.penToolButton.setSelected(false);
        this.drawingView.setZoomMode(!z);
        this.penPanel.setVisibility(View.GONE);
        if (z) {
            this.drawingView.enableEraser();
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_sign);

        // The native OpenCV library has to be loaded before processWithOpenCv creates a Mat. A
        // load failure is recorded with Crashlytics and startup continues.
        try {
            System.loadLibrary("opencv_java4");
        } catch (Throwable e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        SignatureImageUtils.setLightStatusBar(this);
        SignatureImageUtils.setStatusBarColor(this, R.color.colorPrimary);
        this.fromExternal = getIntent().getBooleanExtra(SignatureImageUtils.sourceTag, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        findViewById(R.id.back_button).setOnClickListener(new ScanFinishListener(this));

        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(10, this, true));

        // The ad object is created at most once per process, because it is stored on the
        // application singleton. It is skipped when a purchase has been recorded.
        if (!BillingManager.getInstance().purchasesUpdated && DigitalSignatureApp.instance.adSettings == null) {
            DigitalSignatureApp.instance.adSettings = AdLoaderProvider.getInstance().createAd(this, "ca-app-pub-0000000000000000/0000000000");
        }

        this.eraserToolButton = (ImageView) findViewById(R.id.eraser_tool);
        this.penToolButton = (ImageView) findViewById(R.id.pen_tool);
        this.eraserCard = (CardView) findViewById(R.id.card_eraser);
        TextView textEraser = (TextView) findViewById(R.id.eraser_label);
        this.templateCard = (CardView) findViewById(R.id.card_guide);
        this.thresholdSlider = (Slider) findViewById(R.id.alpha_slider);
        this.autoCropButton = (ImageView) findViewById(R.id.fit_icon);
        this.moveCard = (CardView) findViewById(R.id.card_fit);
        this.colorCard = (CardView) findViewById(R.id.card_color);
        this.saveCard = (CardView) findViewById(R.id.card_save);
        this.eraserPanel = (LinearLayout) findViewById(R.id.eraser_panel);
        this.penPanel = (LinearLayout) findViewById(R.id.pen_panel);
        this.weightCard = (CardView) findViewById(R.id.card_pen);
        this.weightSlider = (Slider) findViewById(R.id.pen_size_slider);
        LinearLayout seekbarColor = (LinearLayout) findViewById(R.id.threshold_color_bar);
        this.weightCard.setOnClickListener(new ToggleClickListener(this));
        this.scanCard = (CardView) findViewById(R.id.card_scan);
        this.eraserSlider = (Slider) findViewById(R.id.eraser_size_slider);
        this.eraserDoneCard = (CardView) findViewById(R.id.card_redo);
        this.eraserBackCard = (CardView) findViewById(R.id.card_undo);
        this.sliderBackButton = (ImageView) findViewById(R.id.slider_close);
        this.sliderSaveButton = (ImageView) findViewById(R.id.slider_apply);
        this.sliderBackButton.setOnClickListener(new ToggleInvertListener(this));
        this.sliderSaveButton.setOnClickListener(new SaveBitmapClickListener(this));
        this.drawingView = (DrawingView) findViewById(R.id.drawing_view);
        // The scan card stays hidden until loadSignature has a processed image to show.
        this.scanCard.setVisibility(View.GONE);
        // Sets up the first tool state: eraser size 50, threshold controls hidden, eraser panel
        // off, then pen on with size 20. setPenMode(true) must come after setEraserMode(false) so
        // the pen ends up as the selected tool.
        this.drawingView.enableEraser();
        this.drawingView.setEraserSize(50.0f);
        showThreshold(false);
        setEraserMode(false);
        setPenMode(true);
        this.drawingView.enablePen();
        this.drawingView.setPenColor(-16777216);

        this.drawingView.setPenSize(20.0f);

        // The intent extras choose the starting source. The camera flag, or no flag at all, asks
        // for camera permission. The gallery flag opens a chooser.
        if (getIntent().getBooleanExtra("key_open_camera", false)) {
            requestCameraPermission();
        } else if (getIntent().getBooleanExtra("key_open_gallery", false)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");


            // GET_CONTENT is the chooser's main intent, and a MediaStore ACTION_PICK is offered as
            // an extra option. Both return a content URI to onActivityResult under request code
            // 198.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(intent, "Select Image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
            startActivityForResult(chooserIntent, 198);
        } else {
            requestCameraPermission();
        }

        this.templateCard.setOnClickListener(new OpenGuideClickListener(this));
        this.eraserCard.setOnClickListener(new ResetClickListener(this));
        this.moveCard.setOnClickListener(new ClearClickListener(this));
        this.eraserDoneCard.setOnClickListener(new RedoClickListener(this));
        this.eraserBackCard.setOnClickListener(new UndoClickListener(this));

        // Observed with this activity as the lifecycle owner, so updates stop once it is
        // destroyed.
        this.drawingView.zoomMode.observe(this, new LiveDataObserver(this, 3));

        this.eraserSlider.setLabelFormatter(new FontMetricsCodec(this, 1));

        // All three sliders share one listener class. The index given to each one tells them
        // apart, so the eraser, pen-size and threshold sliders each pass a different number.
        this.eraserSlider.addOnChangeListener(new SliderChangeListener(this, 0));
        this.weightSlider.addOnChangeListener(new SliderChangeListener(this, 1));

        this.thresholdSlider.addOnChangeListener(new SliderChangeListener(this, 2));
        this.scanCard.setOnClickListener(new ScanSaveListener(this));
        this.saveCard.setOnClickListener(new ScanColorListener(this, 1));
        this.colorCard.setOnClickListener(new ScanColorListener(this, 0));

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bitmap bitmap;

        Uri uri;
        super.onActivityResult(requestCode, resultCode, intent);
        // Each source decodes an image into SignatureImageUtils.lastBitmap and opens
        // CropDocument_Activity with request code 2: 198 for the gallery, 1 for a camera photo at
        // photoPath, and 1001 for a path stored in preferences. The code 2 branch then reads the
        // same static slot to load the signature.
        if (requestCode == 198 && resultCode == Activity.RESULT_OK) {

            if (intent == null) {
                return;
            }
            uri = intent.getData();
            if (uri != null) {
                // Any exception while reading the picked image becomes a toast, and nothing else
                // happens.
                try {
                    bitmap = decodeScaledBitmap(uri);
                } catch (Exception e) {
                    bitmap = null;
                    Toast.makeText(this, getString(R.string.error_reading_image), Toast.LENGTH_SHORT).show();
                }
            } else {
                bitmap = null;
            }

            if (bitmap != null) {
                // Put transparent images on a white background.
                if (bitmap.hasAlpha()) {
                    try {
                        // The image is drawn onto an opaque white canvas of the same size. If that
                        // fails with a RuntimeException, the original bitmap with alpha is used.
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        Canvas canvas = new Canvas(createBitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        bitmap = createBitmap;
                    } catch (RuntimeException e2) {
                    }
                }
                SignatureImageUtils.lastBitmap = bitmap;
                startActivityForResult(new Intent(this, CropDocument_Activity.class), 2);
            }

        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && this.photoPath != null) {
            Intent intent2 = new Intent(this, CropDocument_Activity.class);

            Bitmap decodeScaledBitmap2 = decodeScaledBitmap(Uri.fromFile(new File(this.photoPath)));

            if (decodeScaledBitmap2 != null) {
                SignatureImageUtils.lastBitmap = decodeScaledBitmap2;
                startActivityForResult(intent2, 2);
            }
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            Bitmap bitmap2 = SignatureImageUtils.lastBitmap;
            if (bitmap2 != null) {
                // A fresh scan starts with no chosen color, so the threshold step keeps the
                // image's own colors.
                this.colorChanged = false;
                loadSignature(bitmap2);
                // Fitting is skipped for a zero-sized bitmap.
                if (bitmap2.getWidth() > 0 && bitmap2.getHeight() > 0) {
                    this.drawingView.animateToFit();

                }

                // Matches the threshold of 90 that loadSignature has just used, so the slider and
                // the image agree.
                this.thresholdSlider.setValue(90.0f);

                SharedPreferences sp = getSharedPreferences(PreferenceNames.getName(this), Context.MODE_PRIVATE);

                // Shows the threshold tutorial unless the "scan" preference is set.
                if (sp == null || !sp.getBoolean("scan", false)) {
                    TapTargetSequence _context = new TapTargetSequence(this);
                    TapTarget target = TapTarget.forView(findViewById(R.id.alpha_slider),
                            getString(R.string.threshold_tutorial_title),
                            getString(R.string.threshold_tutorial_message));
                    target.outerCircleColor(R.color.tutorial_outer);
                    target.outerCircleAlpha(0.96f);
                    target.targetCircleColor(R.color.white);
                    target.titleTextSize(20);
                    target.descriptionTextSize(14);
                    target.titleTextColor(R.color.white);
                    target.descriptionTextColor(R.color.white);
                    Typeface typeface = Typeface.SANS_SERIF;
                    if (typeface == null) {
                        throw new IllegalArgumentException("Cannot use a null typeface");
                    }
                    target.titleTypeface(typeface);
                    target.descriptionTypeface(typeface);
                    target.dimColor(R.color.tutorial_dim);
                    target.drawShadow(true);
                    target.cancelable(false);
                    target.tintTarget(true);
                    target.transparentTarget(true);
                    target.targetRadius(80);
                    TapTarget[] targets = new TapTarget[]{target};

                    _context.targets(targets);
                    _context.listener(new MultiPurposeTask(this, 2));

                    // A sequence that has started ignores a second start.
                    _context.start();
                }

            }
        }
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {

            SharedPreferences systemProperties = getSharedPreferences("BVH", Context.MODE_PRIVATE);
            // The saved path takes precedence, and the current photoPath is the fallback when the
            // key is missing.
            this.photoPath = systemProperties.getString("path", this.photoPath);
            Bitmap decodeScaledBitmap3 = decodeScaledBitmap(Uri.fromFile(new File(this.photoPath)));
            SignatureImageUtils.lastBitmap = decodeScaledBitmap3;
            if (decodeScaledBitmap3 != null) {
                startActivityForResult(new Intent(this, CropDocument_Activity.class), 2);
            } else {
                Toast.makeText(this, getString(R.string.could_not_open_image), Toast.LENGTH_SHORT).show();
            }
        }
        // Saves the shared bitmap under the current fileName with the same background task that
        // saveSignature uses.
        if (requestCode == 1412 && resultCode == android.app.Activity.RESULT_OK) {
            if (SignatureImageUtils.lastBitmap != null) {
                new ImageSaveTask(this, this.fileName).execute(new Bitmap[]{SignatureImageUtils.lastBitmap});
            } else {
                Toast.makeText(this, getString(R.string.could_not_open_image), Toast.LENGTH_SHORT).show();

            }

        }
    }


    public final void loadSignature(Bitmap bitmap) {
        // pendingBitmap keeps the unthresholded input, and signatureBitmap holds the processed
        // result.
        this.pendingBitmap = bitmap;
        // Reveals the scan card and the threshold controls and turns off the eraser, since there
        // is now an image to adjust.
        this.scanCard.setVisibility(View.VISIBLE);
        showThreshold(true);
        setEraserMode(false);
        // The first processing always uses threshold 90. The result is stored as signatureBitmap
        // and then shown through Brush with BitmapTarget mode 1.
        Bitmap processBitmapWithOpenCv = processWithOpenCv(bitmap, 90);
        this.signatureBitmap = processBitmapWithOpenCv;
        ImageBuilder imageBuilder = new ImageBuilder(this);
        imageBuilder.data = processBitmapWithOpenCv;
        imageBuilder.target(new BitmapTarget(this, 1));
        ImageRequest imageRequest = imageBuilder.build();
        Brush.with(this).enqueue(imageRequest);
        setAutoCrop(false);
    }

    /**
     * Both branches leave the button selected exactly when z is true.
     */
    public final void setAutoCrop(boolean z) {
        if (z) {
            this.autoCropButton.setSelected(z);
            return;
        }
        this.autoCropButton.setSelected(false);
    }

    public final void showPreviewDialog() {
        OptionsDialog optionsDialog = new OptionsDialog(this);
        optionsDialog.setContentView(R.layout.dialog_scan_preview);

        ImageView previewImage = optionsDialog.findViewById(R.id.preview_image);
        TextView filePathText = optionsDialog.findViewById(R.id.file_name_text);
        TextView fileSizeText = optionsDialog.findViewById(R.id.file_size_text);
        LinearLayout _btn_closed_view = optionsDialog.findViewById(R.id.row_rename);
        LinearLayout _btn_share = optionsDialog.findViewById(R.id.row_crop);
        LinearLayout _btn_done = optionsDialog.findViewById(R.id.row_done);
        LinearLayout _btn_save = optionsDialog.findViewById(R.id.row_save);

        // The dialog shows the current drawing. If there is none, the method returns before
        // show(), so the dialog is never displayed.
        Bitmap previewBitmap = this.drawingView.getBitmap();

        if (previewBitmap != null) {
            previewImage.setImageBitmap(previewBitmap);
        } else {
            Toast.makeText(this, getString(R.string.signature_not_saved), Toast.LENGTH_SHORT).show();
            return;
        }

        filePathText.setText(this.fileName.trim());

        // The drawing is encoded as PNG at quality 100 in memory only to measure its byte size for
        // the size label. The bytes are not kept.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        fileSizeText.setText(Formatter.formatFileSize(this, byteArray.length));

        // Rename, save and crop each get the dialog so they can act on it. Done just dismisses it.
        _btn_closed_view.setOnClickListener(new RenameClickListener(this, optionsDialog));

        _btn_done.setOnClickListener(new DismissListener(optionsDialog));

        _btn_save.setOnClickListener(new SaveClickListener(this, optionsDialog));

        _btn_share.setOnClickListener(new CropClickListener(this, previewBitmap, optionsDialog));

        optionsDialog.show();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 101 is handled here. If the first permission was granted (0), the
        // signature is saved under fileName. Otherwise a toast explains that storage permission is
        // needed.
        if (i == 101) {
            if (iArr.length > 0 && iArr[0] == 0) {
                saveSignature(this.fileName);
                return;
            } else {
                Toast.makeText(this, getString(R.string.storage_permission_needed), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Required by ColorChangeListener. A selection object is ignored on this screen. Only plain
     * color ints go through onColorSelected.
     */
    @Override // ColorChangeListener
    public final void onColorSelection(ColorSelection selection) {
    }


    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }
}
