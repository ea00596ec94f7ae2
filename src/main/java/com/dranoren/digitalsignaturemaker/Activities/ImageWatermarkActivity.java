/*
 * Lets the user put a text or image watermark on a photo and save the result as a PNG. The base
 * photo comes from one of two places: a static bitmap taken when the "watermark" extra is set, or
 * an image URI returned to onActivityResult, which is decoded at no more than about 12 megapixels.
 * Each settings change (color, position, seek-bar value, watermark type or new stamp) updates its
 * field and calls applyWatermark. applyWatermark builds a WatermarkOptions from those shared
 * fields and renders it on an RxJava background scheduler, delivering the result on the main
 * thread to a CallbackHandler. saveWatermark writes bitmapToSave under a unique name in the app's
 * external Photos/Watermarks folder and then opens the viewer screen.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import android.view.WindowManager;
import app.datastore.CallbackHandler;

import text.StringUtils;

import colors.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import app.binding.AbstractShimmerListBinding;

import app.receiver.ActivityHolder;

import app.scan.SignatureImageUtils;

import app.shapes.ShapeHelper;

import app.apk.SignatureUtils;

import app.ads.AdUtils;

import app.ads.AppUtils;

import app.ads3.AdLoaderProvider;

import app.ads4.BillingManager;

import app.dispatch.TaggedCallback;

import app.listeners2.SuccessCallbackDispatcher;

import app.listeners2.WatermarkMenuClickListener;

import app.listeners2.WatermarkBitmapCallable;



import overlay.WatermarkOptions;

import app.watermark.model.ColorSelection;

import fonts.WindowsFontScanner;

import colorpicker.ColorChangeListener;

import format.Formatter2;


import databinding.LayoutBindingInflater;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;


import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import shader.LinearShader;

import signature.view.BitmapCallback;

import signature.view.StampType;

import signature.view.SignatureDialogFragment;

import snackbar.SnackbarHelper;

import watermark.ProgressSheetFragment;

import watermark.WatermarkType;

import watermark.WatermarkTypeListener;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.util.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;

/**
 * All render settings live in the public fields below and are read again on every applyWatermark
 * call, so a handler only has to update its field and then call applyWatermark.
 */
public final class ImageWatermarkActivity extends ActivityHolder implements ColorChangeListener, BitmapCallback, SeekBar.OnSeekBarChangeListener, WatermarkTypeListener, AdapterView.OnItemSelectedListener {
    /** Read (unused) by app.listeners2.SuccessCallbackDispatcher before it hands on a result. */
    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * The rendered image that saveWatermark compresses to PNG; if it is still null when saving,
     * the exception is caught there, logged and the empty file deleted.
     */
    public Bitmap bitmapToSave;
    /**
     * Photo the watermark is drawn on, set from SignatureImageUtils.lastBitmap in onCreate or from
     * the decoded image in onActivityResult; a failed decode sets it back to null, so it can be
     * null when a render starts.
     */
    public Bitmap baseBitmap;
    /** The callback of the render started last (CallbackHandler of kind 9). */
    public volatile Object latestRender;
    public AbstractShimmerListBinding binding;
    public ProgressSheetFragment dialog;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity reaches STARTED; its results go to a TaggedCallback with tag 3.
     */
    public final ActivityResultLauncher imagePickerLauncher;
    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    public final int requestCode;
    public int alpha;
    public int gravityIndex;
    public int rotationAngle;
    public WatermarkType watermarkMode;
    /**
     * In Text mode this becomes the options' size; in Image mode it is the pixel width and height
     * of the scaled stamp.
     */
    public int watermarkSize;
    /**
     * Set by showBitmap; while it is null, Image mode shows a toast and starts no render.
     */
    public Bitmap watermarkBitmap;
    /**
     * Filled from resources in onCreate; if it is null in Text mode, applyWatermark throws.
     */
    public String watermarkText;
    public int watermarkColor;

    /**
     * Defaults are Text mode, opaque black (-16777216 is 0xFF000000), 45 degrees of rotation, size
     * 100, opacity 100 and gravity index 9, which gravityFromIndex maps to TILE.
     */
    public ImageWatermarkActivity() {
        this.watermarkMode = WatermarkType.Text;
        this.watermarkColor = -16777216;
        this.rotationAngle = 45;
        this.watermarkSize = 100;
        this.alpha = 100;
        this.gravityIndex = 9;
        this.requestCode = 12345;
        this.imagePickerLauncher = (ActivityResultLauncher) this.registerForActivityResult(new StartActivityForResult(), new TaggedCallback(this, 3));
    }

    /**
     * Maps a position-picker index to a ColorSelection: 0 to 8 walk a 3x3 grid row by row from
     * top-left, 9 is TILE, and 4 shares its branch with default, so any out-of-range index such as
     * -1 or 10 also gives CENTER.
     */
    public static ColorSelection gravityFromIndex(int index) {
        switch (index) {
            case 0:
                return ColorSelection.TOP_LEFT;
            case 1:
                return ColorSelection.TOP_CENTER;
            case 2:
                return ColorSelection.TOP_RIGHT;
            case 3:
                return ColorSelection.CENTER_LEFT;
            case 4:
            default:
                return ColorSelection.CENTER;
            case 5:
                return ColorSelection.CENTER_RIGHT;
            case 6:
                return ColorSelection.BOTTOM_LEFT;
            case 7:
                return ColorSelection.BOTTOM_CENTER;
            case 8:
                return ColorSelection.BOTTOM_RIGHT;
            case 9:
                return ColorSelection.TILE;
        }
    }

    @Override
    public final void resetColor() {
        this.watermarkColor = -16777216;
        // Only the color returns to the constructor's black default; rotation, size, opacity and
        // position are kept.
        this.applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, -16777216);
    }

    /**
     * The tint argument is read only in Image mode; Text mode reads watermarkColor, which each
     * caller in this class sets to the same value before calling.
     */
    public final void applyWatermark(int angle, int size, int opacity, int tint) {
        WatermarkOptions opt = null;
        if (this.watermarkMode == WatermarkType.Text) {
            String text = this.watermarkText;
            if (text == null) {
                Intrinsics.throwUninitializedPropertyAccessException("watermarkText");
                throw null;
            }
            // Blank or whitespace-only text is replaced by the literal label, so a Text-mode
            // render always has something to draw.
            String label = Strings.isEmptyOrWhitespace(text) ? "Watermark" : text;
            Bitmap base = this.baseBitmap;
            int color = this.watermarkColor;
            // Here only gravity and color come from fields; rotation, size and opacity come from
            // the arguments, which callers fill from the matching fields.
            ColorSelection gravity = gravityFromIndex(this.gravityIndex);
            float rotation = angle;
            opt = new WatermarkOptions();
            opt.baseBitmap = base;
            opt.offsetX = 0;
            opt.size = size;
            opt.color = color;
            opt.offsetY = 0;
            opt.typeface = null;
            opt.gravity = gravity;
            opt.text = label;
            opt.overlayBitmap = null;
            opt.opacity = opacity;
            opt.shader = null;
            opt.rotation = rotation;
            opt.paddingX = 0;
            opt.paddingY = 0;
            // The other values are fixed: no offset, padding, shadow, shader or typeface, -1 for
            // maxWidth and a 60 by 60 tile.
            opt.maxWidth = -1;
            opt.shadowDx = 0.0F;
            opt.shadowDy = 0.0F;
            opt.shadowRadius = 0.0F;
            opt.tileWidth = 60;
            opt.tileHeight = 60;
        } else if (this.watermarkMode == WatermarkType.Image) {
            Bitmap stamp = this.watermarkBitmap;
            if (stamp != null) {
                int width = stamp.getWidth();
                int height = stamp.getHeight();
                // The tint is drawn on a new bitmap of the stamp's size, so the stored stamp
                // itself is only read here.
                Bitmap tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(tinted, "createBitmap(...)");
                Canvas canvas = new Canvas(tinted);
                canvas.drawBitmap(stamp, 0.0F, 0.0F, null);
                Paint paint = new Paint();
                float bottom = height;
                // A gradient whose start and end colors are both tint paints one flat color, and
                // SRC_IN keeps it only where the copy already has alpha. The stamp's shape and
                // transparency stay while each visible pixel takes the tint; a half-transparent
                // red stroke with a black tint becomes half-transparent black.
                paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, bottom, tint, tint, Shader.TileMode.CLAMP));
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawRect(0.0F, 0.0F, width, bottom, paint);
                int stampHeight = stamp.getHeight();
                int pixelCount = stamp.getWidth() * stampHeight;
                int[] stampPixels = new int[pixelCount];
                int tintedHeight = stamp.getHeight();
                int[] tintedPixels = new int[stamp.getWidth() * tintedHeight];
                // Both arrays match the stamp's width and height, so index i names the same pixel
                // in each.
                stamp.getPixels(stampPixels, 0, stamp.getWidth(), 0, 0, stamp.getWidth(), stamp.getHeight());
                tinted.getPixels(tintedPixels, 0, tinted.getWidth(), 0, 0, tinted.getWidth(), tinted.getHeight());

                // pure white pixels of the stamp stay white instead of being tinted
                for (int i = 0; i < pixelCount; i++) {
                    // Only fully opaque white equals -1 (0xFFFFFFFF); near-white or translucent
                    // white pixels keep the tint.
                    if (stampPixels[i] == -1) {
                        tintedPixels[i] = -1;
                    }
                }

                tinted.setPixels(tintedPixels, 0, stamp.getWidth(), 0, 0, stamp.getWidth(), stamp.getHeight());
                // watermarkBitmap keeps the original stamp, so each later call tints and scales
                // the first stamp, not the previous output. The output is always size x
                // size, whatever the stamp's aspect ratio.
                Bitmap scaled = Bitmap.createScaledBitmap(tinted, size, size, true);
                Bitmap base = this.baseBitmap;
                ColorSelection gravity = gravityFromIndex(this.gravityIndex);
                float rotation = angle;
                opt = new WatermarkOptions();
                opt.baseBitmap = base;
                opt.offsetX = 0;
                // In Image mode the options' size and color are fixed at 40 and opaque black,
                // because the user's size and tint are already baked into the overlay bitmap.
                opt.size = 40;
                opt.color = -16777216;
                opt.offsetY = 0;
                opt.typeface = null;
                opt.gravity = gravity;
                opt.text = null;
                opt.overlayBitmap = scaled;
                opt.opacity = opacity;
                opt.shader = null;
                opt.rotation = rotation;
                opt.paddingX = 0;
                opt.paddingY = 0;
                opt.maxWidth = -1;
                opt.shadowDx = 0.0F;
                opt.shadowDy = 0.0F;
                opt.shadowRadius = 0.0F;
                opt.tileWidth = 60;
                opt.tileHeight = 60;
            } else {
                // opt stays null on this path, so no render is started below.
                Toast.makeText(this, this.getString(R.string.select_watermark_image), Toast.LENGTH_LONG).show();
            }
        }

        WindowsFontScanner scanner = new WindowsFontScanner(this);
        if (opt != null) {
            WindowsFontScanner.validate(opt);
            WatermarkBitmapCallable callable = new WatermarkBitmapCallable(scanner, opt, 0);
            Single task = Single.fromCallable(callable);
            // An installed assembly hook wraps the task. Rendering runs on the background
            // scheduler and the result is delivered on the main thread.
            Single request = RxJavaPlugins.onAssembly(task)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            CallbackHandler callback = new CallbackHandler(this, 9);
            // Renders run side by side and may finish in any order: only the one started last keeps its mark.
            this.latestRender = callback;
            // A failed render only prints its stack trace; the callback is not called for it.
            request.subscribe(new SuccessCallbackDispatcher(3, callback), (Consumer<Throwable>) Throwable::printStackTrace);
        }
    }

    /**
     * On success the method shows a snackbar and opens View_Signature_Activity, passing the file's
     * absolute path in the "path" extra.
     */
    public final void saveWatermark(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Blank input is replaced by "watermark_" plus the current time formatted by
        // SignatureImageUtils.timestampFormat.
        if (Strings.isEmptyOrWhitespace(input)) {
            input = Formatter2.concat("watermark_", SignatureImageUtils.timestampFormat.format(new Date()));
        }

        File filesRequestedDir = this.getExternalFilesDir("Photos");
        String separator = File.separator;
        String savedPath = filesRequestedDir + separator + "Watermarks";
        // The folder is created on the first save; mkdirs also creates a missing Photos parent.
        if (!ColorUtils.exists(savedPath)) {
            new File(savedPath).mkdirs();
        }

        String fileName = ShapeHelper.concatString(input, ".png");
        File outputFile = new File(savedPath, fileName);
        int i = 1;
        // A counter is appended straight after the name with no separator: if sig.png and sig1.png
        // exist, sig1.png is tried next and then sig2.png, which is the file written.
        while (outputFile.exists()) {
            String numberedName = input + i + ".png";
            outputFile = new File(savedPath, numberedName);
            i++;
        }

        String name = outputFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        StringUtils.replace(name, ".png", "");
        // An exception while writing is logged and the partial file removed. The snackbar and the
        // viewer launch below run only when the file was written.
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            Bitmap bitmap = this.bitmapToSave;
            // A null bitmap throws inside the try block, so it takes the same catch path as a
            // write error.
            if (bitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savebimap");
                throw null;
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("ImageWatermark", "Saving the watermark failed", e);
            outputFile.delete();
            return;
        }

        View content = this.findViewById(android.R.id.content);
        String message = this.getString(R.string.saved_in_s);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        SnackbarHelper.make(content, String.format(message, Arrays.copyOf(new Object[]{"Signatures"}, 1)), -1).show();
        this.startActivity(new Intent(this, View_Signature_Activity.class).putExtra("path", outputFile.getAbsolutePath()));
    }

    /**
     * Puts the new base photo in the preview at once, then starts a render with the current
     * settings.
     */
    public final void showPreview(Bitmap bitmap) {
        AbstractShimmerListBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.previewImage.setImageBitmap(bitmap);
        AbstractShimmerListBinding next = this.binding;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A view performs clicks only while it is clickable, so the preview's click listener from
        // onCreate stops reacting to taps once a photo is shown.
        next.previewImage.setClickable(false);
        this.applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
    }

    @Override
    public final void onWatermarkTypeChanged(WatermarkType type, String text) {
        this.watermarkMode = type;
        this.watermarkText = text;
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
            }
        } else {
            new SignatureDialogFragment().show(this.getSupportFragmentManager(), "signature");
        }
    }

    @Override
    public final void onColorChanged(int color) {
        this.watermarkColor = color;
        this.applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, color);
    }

    @Override
    public final void onActivityResult(int receivedCode, int resultCode, Intent intent) {
        super.onActivityResult(receivedCode, resultCode, intent);
        if (receivedCode == this.requestCode && resultCode == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                boolean isContent = Intrinsics.areEqual(data.getScheme(), "content");
                Bitmap bitmap = null;
                String fileName;
                if (isContent) {
                    // For content URIs the name comes from the provider's _display_name column,
                    // and the cursor is closed on both the normal path and the exception path.
                    Cursor cursor = this.getContentResolver().query(data, null, null, null, null);
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        } else {
                            fileName = null;
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            SignatureUtils.closeWithSuppressed(cursor, e);
                        }
                    }
                    SignatureUtils.closeWithSuppressed(cursor, null);
                } else {
                    fileName = null;
                }

                // With no name from the provider, or a URI that is not a content URI, the name is
                // the path after its last slash; /storage/emulated/0/DCIM/a.jpg gives a.jpg. A URI
                // without a path fails the null check and throws.
                if (fileName == null) {
                    fileName = data.getPath();
                    Intrinsics.checkNotNull(fileName);
                    int slash = StringUtils.lastIndexOf(fileName, '/', 0, 6);
                    if (slash != -1) {
                        fileName = fileName.substring(slash + 1);
                        Intrinsics.checkNotNullExpressionValue(fileName, "substring(...)");
                    }
                }

                String[] formats = new String[]{"png", "jpg", "jpeg"};
                // Any other name leaves baseBitmap and the preview unchanged.
                if (StringUtils.endsWith(fileName, formats[0], false) || StringUtils.endsWith(fileName, formats[1], false) || StringUtils.endsWith(fileName, formats[2], false)) {
                    try {
                        InputStream boundsStream = this.getContentResolver().openInputStream(data);
                        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                        // inJustDecodeBounds reads only the width and height without allocating
                        // pixels. That decode uses up the stream, so a second stream is opened for
                        // the real decode.
                        boundsOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                        Intrinsics.checkNotNull(boundsStream);
                        boundsStream.close();

                        // smallest scale that brings the image down to at most 12 megapixels
                        int scale;
                        // Example: a 6000 x 4000 image has 24,000,000 pixels, which is above
                        // 12,000,000 at scale 1. At scale 2 it is 24,000,000 / 4 = 6,000,000, so
                        // the loop stops at 2. An image of 12 megapixels or less keeps scale 1 and
                        // is decoded whole.
                        for (scale = 1; (double) (boundsOptions.outWidth * boundsOptions.outHeight) * (1.0 / Math.pow((double) scale, 2.0)) > 1.2E7; ++scale) {
                        }

                        Log.d("ImgCompress", "scale = " + scale + ", orig-width: " + boundsOptions.outWidth + ", orig-height: " + boundsOptions.outHeight);
                        InputStream imageStream = this.getContentResolver().openInputStream(data);
                        decode:
                        {
                            Bitmap decoded;
                            if (scale > 1) {
                                BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                                // Continuing the example, scale 2 gives an inSampleSize of 1, so
                                // the full 6000 x 4000 image is decoded before the exact resize
                                // below.
                                sampleOptions.inSampleSize = scale - 1;
                                Bitmap sampled = BitmapFactory.decodeStream(imageStream, null, sampleOptions);
                                if (sampled == null) {
                                    if (imageStream != null) {
                                        imageStream.close();
                                    }
                                    break decode;
                                }
                                int height = sampled.getHeight();
                                int width = sampled.getWidth();
                                Log.d("ImgCompress", "1th scale operation dimenions - width: " + width + ", height: " + height);
                                // Targets about 12,000,000 pixels at the decoded aspect ratio. For
                                // 6000 x 4000 the ratio is 1.5, targetHeight = sqrt(12,000,000 /
                                // 1.5) ≈ 2828.4 and width = 2828.4 / 4000 x 6000 ≈ 4242.6, so
                                // truncation gives 4242 x 2828.
                                double targetHeight = Math.sqrt(12000000.0 / ((double) width / (double) height));
                                decoded = Bitmap.createScaledBitmap(sampled, (int) (targetHeight / (double) height * (double) width), (int) targetHeight, true);
                                Intrinsics.checkNotNullExpressionValue(decoded, "createScaledBitmap(...)");
                                // createScaledBitmap can return the same object when no resize is
                                // needed, so the source is recycled only when a new bitmap was
                                // made.
                                if (!Intrinsics.areEqual(decoded, sampled)) {
                                    sampled.recycle();
                                }

                                System.gc();
                            } else {
                                decoded = BitmapFactory.decodeStream(imageStream);
                            }

                            Intrinsics.checkNotNull(imageStream);
                            imageStream.close();
                            if (decoded == null) {
                                break decode;
                            }
                            Intrinsics.checkNotNull(decoded);
                            Log.d("ImgCompress", "bitmap size - width: " + decoded.getWidth() + ", height: " + decoded.getHeight());
                            bitmap = decoded;
                        }
                    } catch (IOException e) {
                        Log.e("ImgCompress", e.getMessage(), e);
                    }

                    // Assigned even after a failed or throwing decode, so a failed pick clears the
                    // previous base photo; only a decoded bitmap reaches showPreview.
                    this.baseBitmap = bitmap;
                    if (bitmap != null) {
                        this.showPreview(bitmap);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String text = this.getString(R.string.watermark_default_text);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.watermarkText = text;
        LayoutInflater layoutInflater = this.getLayoutInflater();
        int bindingFlag = AbstractShimmerListBinding.BINDING_FLAG;
        DataBinderMapperImpl mapper = LayoutBindingInflater.binderMapper;
        AbstractShimmerListBinding watermark = (AbstractShimmerListBinding) LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_image_watermark, null, null);
        Intrinsics.checkNotNullExpressionValue(watermark, "inflate(...)");
        this.binding = watermark;
        View root = watermark.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.setContentView(root);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (0x80000000), which
        // setStatusBarColor needs; on API 23 and up, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the
        // icons dark so they show on the white bar.
        this.getWindow().addFlags(Integer.MIN_VALUE);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        AbstractShimmerListBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Ten buttons each get a WatermarkMenuClickListener bound to this activity with its own
        // tag, from 0 for back to 9 for position.
        current.backButton.setOnClickListener(new WatermarkMenuClickListener(this, 0));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.previewImage.setOnClickListener(new WatermarkMenuClickListener(this, 1));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.saveButton.setOnClickListener(new WatermarkMenuClickListener(this, 2));
        Boolean hasRated = AppUtils.hasRated;
        // While purchasesUpdated is false, a banner loads into adContainer along with the shimmer
        // layout; otherwise the ad area is emptied.
        if (!BillingManager.getInstance().purchasesUpdated) {
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShimmerFrameLayout shimmer = current.shimmerLayout;
            AdUtils.loadBannerWithListener(this, current.adContainer, shimmer);
        } else {
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            current.adLayout.removeAllViews();
        }

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.textButton.setOnClickListener(new WatermarkMenuClickListener(this, 3));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.imageButton.setOnClickListener(new WatermarkMenuClickListener(this, 4));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.colorButton.setOnClickListener(new WatermarkMenuClickListener(this, 5));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.rotationButton.setOnClickListener(new WatermarkMenuClickListener(this, 6));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.alphaButton.setOnClickListener(new WatermarkMenuClickListener(this, 7));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.sizeButton.setOnClickListener(new WatermarkMenuClickListener(this, 8));
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.positionButton.setOnClickListener(new WatermarkMenuClickListener(this, 9));
        if (!BillingManager.getInstance().purchasesUpdated) {
            DigitalSignatureApp app = DigitalSignatureApp.instance;
            // The ad is cached on the application-wide DigitalSignatureApp instance and loaded
            // only while that field is null, so it is loaded at most once per process.
            if (app.adSettings == null) {
                app.adSettings = AdLoaderProvider.getInstance().load(this, "YOUR_WATERMARK_AD_UNIT_ID");
            }
        }

        final Bundle extras = this.getIntent().getExtras();
        // With the "watermark" extra set to true, the static SignatureImageUtils.lastBitmap
        // becomes the base photo and is previewed at once; otherwise Glide shows a placeholder and
        // baseBitmap stays null until onActivityResult sets it.
        if (extras != null && extras.getBoolean("watermark", false)) {
            Bitmap bitmap = SignatureImageUtils.lastBitmap;
            this.baseBitmap = bitmap;
            if (bitmap != null) {
                this.showPreview(bitmap);
            }
        } else {
            com.bumptech.glide.RequestBuilder placeholderRequest = com.bumptech.glide.Glide.with(this).load(R.drawable.image_watermark_placeholder);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            placeholderRequest.into(current.previewImage);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(view, "view");

        try {
            this.gravityIndex = position;
            this.applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        ProgressSheetFragment sheet = this.dialog;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        String tag = sheet.getTag();
        if (tag != null) {
            switch (tag.hashCode()) {
                case -426042779:
                    if (tag.equals("WatermarkSize")) {
                        this.watermarkSize = progress;
                    }
                    break;
                case 63357246:
                    if (tag.equals("Alpha")) {
                        this.alpha = progress;
                    }
                    break;
                case 1025615829:
                    if (tag.equals("RotationAngle")) {
                        this.rotationAngle = progress;
                    }
            }
        }

        // Every progress change starts a new render, including programmatic ones where fromUser is
        // false.
        this.applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
    }

    @Override
    public final void showBitmap(Bitmap bitmap, StampType type) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.watermarkBitmap = bitmap;
        this.watermarkMode = WatermarkType.Image;
        this.applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
    }

    @Override
    public final void onLinearShaderChanged(LinearShader linearShader) {
        Intrinsics.checkNotNullParameter(linearShader, "linearShader");
    }

    @Override
    public final void clear() {
        Intent intent = new Intent(this, DrawSignActivity.class);
        intent.putExtra(SignatureImageUtils.sourceTag, true);
        this.imagePickerLauncher.launch(intent);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
