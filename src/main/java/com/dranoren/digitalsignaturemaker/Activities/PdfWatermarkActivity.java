/*
 * Lets the user pick a PDF, render a text or image watermark onto a bitmap, and stamp a bitmap
 * onto the document's pages. The watermark settings live in fields: mode, text, color, rotation,
 * size, alpha, position and image. The color picker, seek bar sheet, position spinner, type switch
 * and signature callback each change a field and call applyWatermark. applyWatermark packs the
 * settings into WatermarkOptions and renders them on an io thread with WatermarkGenerator. The
 * result goes to WatermarkResultHandler on the main thread. savePdf reads documentUri, which
 * onActivityResult sets after openDocumentPicker, and saveBitmap, which must be set before saving;
 * onCreate must run before anything that calls getBinding.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import android.view.WindowManager;
import app.binding.HomeToolsBindingBase;


import kotlin.jvm.internal.Intrinsics;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.util.Strings;

import databinding.BindingFactory;
import databinding.LayoutBindingInflater;

import app.dispatch.TaggedCallback;
import app.listeners2.AdLoadCallback;
import app.listeners2.PdfWatermarkClickListener;
import app.listeners2.SuccessCallbackDispatcher;
import app.listeners2.WatermarkBitmapCallable;
import app.ads4.BillingManager;
import app.ads.AdUtils;
import app.ads.AppUtils;
import app.receiver.ActivityHolder;
import app.scan.SignatureImageUtils;

import androidx.activity.result.ActivityResultLauncher;

import contracts.SignatureResultContract;


import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;


import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import handlers.WatermarkResultHandler;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;



import pdfviewer.PdfLoader;

import shader.ShaderType;

import signature.view.BitmapCallback;
import signature.view.SignatureDialogFragment;
import signature.view.StampType;

import watermark.ProgressSheetFragment;
import watermark.WatermarkType;
import watermark.WatermarkTypeListener;

import colorpicker.ColorChangeListener;

import app.watermark.model.ColorSelection;
import watermarking.WatermarkOptions;

import render.WatermarkGenerator;


import app.callbacks.CallbackAdapter;

public final class PdfWatermarkActivity extends ActivityHolder implements ColorChangeListener, BitmapCallback, SeekBar.OnSeekBarChangeListener, WatermarkTypeListener, AdapterView.OnItemSelectedListener  {
    /** Read (unused) by app.listeners2.SuccessCallbackDispatcher before it hands on a result. */
    public static final int INITIAL_STATE = 0;
    /**
     * Start index for page loops and the page the viewer opens on.
     */
    public static final int DEFAULT_ZERO=0;
    /**
     * Starts as Text. onWatermarkTypeChanged and showBitmap switch it.
     */
    public WatermarkType watermarkMode = WatermarkType.Text;
    /**
     * Filled from R.string.watermark_text in onCreate. In Text mode applyWatermark throws if it is
     * null.
     */
    public String watermarkText;
    /**
     * Request code passed by openDocumentPicker and matched in onActivityResult.
     */
    public final int openDocumentRequestCode = 2;


    public HomeToolsBindingBase binding;
    /**
     * -16777216 is 0xFF000000, opaque black. resetColor restores the same value.
     */
    public int watermarkColor = -16777216;
    /**
     * Defaults for rotation, size and alpha. onProgressChanged overwrites one of them, chosen by
     * the sheet's tag.
     */
    public int rotationAngle = 45;
    public int watermarkSize = 100;
    public int alpha = 100;
    public Uri documentUri;
    public Bitmap imageWatermark;
    /**
     * Index for positionFromIndex. The default 9 maps to TILE.
     */
    public int positionIndex = 9;
    /**
     * Final and true, so savePdf takes its every-page branch that writes into the Watermarks
     * folder.
     */
    public final boolean isWatermarkMode = true;
    /**
     * The seek bar sheet whose tag onProgressChanged reads. It must be assigned before any
     * progress event, or that method throws.
     */
    public ProgressSheetFragment activeDialog;
    public InterstitialAd interstitialAd;


    /**
     * baseBitmap is the image the watermark is drawn over (WatermarkOptions.baseBitmap).
     * saveBitmap is the image savePdf stamps on the pages.
     */
    public Bitmap baseBitmap;
    public Bitmap saveBitmap;
    /** The handler of the render started last (WatermarkResultHandler). */
    public volatile Object latestRender;
    /**
     * Started by clear() to open DrawSignActivity. Its result goes to the TaggedCallback with tag
     * 4.
     */
    public final ActivityResultLauncher drawSignLauncher;

    public PdfWatermarkActivity() {
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, and
        // registering during construction meets that.
        this.drawSignLauncher = (ActivityResultLauncher) this
                .registerForActivityResult(new SignatureResultContract(), new TaggedCallback(this, 4));
    }

    /**
     * Maps 0..8 row by row onto a 3x3 grid, 9 to TILE, and any other value to CENTER. Example: 5
     * gives CENTER_RIGHT, and -1 or 12 give CENTER.
     */
    public static ColorSelection positionFromIndex(int index) {
        ColorSelection position;
        if (index == 0) {
            position = ColorSelection.TOP_LEFT;
        } else if (index == 1) {
            position = ColorSelection.TOP_CENTER;
        } else if (index == 2) {
            position = ColorSelection.TOP_RIGHT;
        } else if (index == 3) {
            position = ColorSelection.CENTER_LEFT;
        } else if (index == 4) {
            position = ColorSelection.CENTER;
        } else if (index == 5) {
            position = ColorSelection.CENTER_RIGHT;
        } else if (index == 6) {
            position = ColorSelection.BOTTOM_LEFT;
        } else if (index == 7) {
            position = ColorSelection.BOTTOM_CENTER;
        } else if (index == 8) {
            position = ColorSelection.BOTTOM_RIGHT;
        } else if (index == 9) {
            position = ColorSelection.TILE;
        } else {
            position = ColorSelection.CENTER;
        }
        return position;
    }


    /**
     * Fits the bitmap inside maxW by maxH while keeping its aspect ratio, and may scale up as well
     * as down. Example: 1000x500 (ratio 2.0) into 600x800 (ratio 0.75) takes the width branch,
     * giving 600x300. A non-positive bound returns the input unchanged. The int casts truncate
     * fractional sizes.
     */
    public static Bitmap scaleBitmapKeepRatio(Bitmap bitmap, int maxW, int maxH) {
        if (maxH <= 0 || maxW <= 0) {
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
        float maxRatio = (float) maxW / (float) maxH;

        int scaledWidth, scaledHeight;

        if (maxRatio > bitmapRatio) {
            scaledHeight = maxH;
            scaledWidth = (int) ((float) scaledHeight * bitmapRatio);
        } else {
            scaledWidth = maxW;
            scaledHeight = (int) ((float) scaledWidth / bitmapRatio);
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
        return scaledBitmap;
    }

    /**
     * Ignores null and swallows close failures, so savePdf's finally block can try all three
     * closes.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * The color argument only tints Image mode; Text mode reads watermarkColor instead. size is
     * the text size in Text mode and the edge of the square image in Image mode. Image mode with
     * no image shows a toast, and a mode other than Text or Image leaves the options null, so
     * nothing renders. Every call starts a new render; this method cancels none, so each call's
     * result is handed on separately.
     */
    public final void applyWatermark(int angle, int size, int alpha, int color) {
        WatermarkOptions watermarkOptions = null;
        if (this.watermarkMode == WatermarkType.Text) {
            String str = this.watermarkText;
            // Throws if watermarkText is null, either before onCreate or after
            // onWatermarkTypeChanged passed null.
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("watermarkText");
                throw null;
            }
            // Empty or whitespace-only text falls back to "Watermark".
            if (Strings.isEmptyOrWhitespace(str)) {
                str = "Watermark";
            }
            Bitmap bitmap = this.baseBitmap;
            int textColor = this.watermarkColor;
            ColorSelection positionFromIndex = positionFromIndex(this.positionIndex);
            float rotation = angle;
            watermarkOptions = new WatermarkOptions();
            watermarkOptions.baseBitmap = bitmap;
            watermarkOptions.backgroundColor = 0;
            watermarkOptions.size = size;
            watermarkOptions.textColor = textColor;
            watermarkOptions.textStyle = 0;
            watermarkOptions.typeface = null;
            watermarkOptions.position = positionFromIndex;
            watermarkOptions.text = str;
            watermarkOptions.imageBitmap = null;
            watermarkOptions.alpha = alpha;
            watermarkOptions.backgroundDrawable = null;
            watermarkOptions.rotation = rotation;
            watermarkOptions.offsetX = 0;
            watermarkOptions.offsetY = 0;
            watermarkOptions.shadowColor = -1;
            watermarkOptions.shadowDx = 0.0f;
            watermarkOptions.shadowDy = 0.0f;
            watermarkOptions.shadowRadius = 0.0f;
            watermarkOptions.spacingX = 60;
            watermarkOptions.spacingY = 60;
        } else if (this.watermarkMode == WatermarkType.Image) {
            Bitmap bitmap2 = this.imageWatermark;
            if (bitmap2 != null) {
                // tint the image with the chosen color, keeping pure white pixels unchanged
                int width = bitmap2.getWidth();
                int height = bitmap2.getHeight();
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(bitmap2, 0.0f, 0.0f, (Paint) null);
                Paint paint = new Paint();
                // A gradient whose start and end colors match is a solid fill. SRC_IN keeps that
                // color only where the copied image has alpha, so transparent pixels stay
                // transparent and opaque strokes take the chosen color.
                paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, color, color, Shader.TileMode.CLAMP));
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, paint);
                // Only an exact -1 (opaque white 0xFFFFFFFF) is restored. Near-white pixels such
                // as 0xFFFEFEFE stay tinted.
                int[] sourcePixels = new int[bitmap2.getHeight() * bitmap2.getWidth()];
                int[] tintedPixels = new int[bitmap2.getHeight() * bitmap2.getWidth()];
                bitmap2.getPixels(sourcePixels, 0, bitmap2.getWidth(), 0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                createBitmap.getPixels(tintedPixels, 0, createBitmap.getWidth(), 0, 0, createBitmap.getWidth(), createBitmap.getHeight());
                int length = sourcePixels.length;
                for (int i = DEFAULT_ZERO; i < length; i++) {
                    if (sourcePixels[i] == -1) {
                        tintedPixels[i] = -1;
                    }
                }
                // Using bitmap2's width as stride is valid because createBitmap was made with the
                // same dimensions.
                createBitmap.setPixels(tintedPixels, 0, bitmap2.getWidth(), 0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                // Scaled to a square of size by size regardless of the source aspect ratio. The
                // result does not replace imageWatermark, so every call starts from the originally
                // chosen image.
                createBitmap = Bitmap.createScaledBitmap(createBitmap, size, size, true);
                Bitmap bitmap3 = this.baseBitmap;
                ColorSelection positionFromIndex = positionFromIndex(this.positionIndex);
                float rotation = angle;
                watermarkOptions = new WatermarkOptions();
                watermarkOptions.baseBitmap = bitmap3;
                watermarkOptions.backgroundColor = 0;
                watermarkOptions.size = 40;
                watermarkOptions.textColor = -16777216;
                watermarkOptions.textStyle = 0;
                watermarkOptions.typeface = null;
                watermarkOptions.position = positionFromIndex;
                watermarkOptions.text = null;
                watermarkOptions.imageBitmap = createBitmap;
                watermarkOptions.alpha = alpha;
                watermarkOptions.backgroundDrawable = null;
                watermarkOptions.rotation = rotation;
                watermarkOptions.offsetX = 0;
                watermarkOptions.offsetY = 0;
                watermarkOptions.shadowColor = -1;
                watermarkOptions.shadowDx = 0.0f;
                watermarkOptions.shadowDy = 0.0f;
                watermarkOptions.shadowRadius = 0.0f;
                watermarkOptions.spacingX = 60;
                watermarkOptions.spacingY = 60;
            } else {
                Toast.makeText(this, "Please add image first to be watermarked", Toast.LENGTH_LONG).show();
            }
        }
        // The generator is built even when no options were produced. It is only used inside the
        // branch below.
        WatermarkGenerator generator = new WatermarkGenerator(this);
        if (watermarkOptions != null) {
            WatermarkGenerator.checkOptions(watermarkOptions);
            // render the watermark asynchronously and hand the result to the activity
            WatermarkBitmapCallable callable = new WatermarkBitmapCallable(generator, watermarkOptions, 1);
            // fromCallable defers the render until subscribe is called.
            Single source = Single.fromCallable(callable);
            // A registered assembly hook may wrap the source; without one the source is used
            // as-is.
            Single assembledSource = RxJavaPlugins.onAssembly(source);
            // Renders on the io scheduler and delivers on the main thread, so the handler can
            // update views.
            Single chain = assembledSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            WatermarkResultHandler resultHandler = new WatermarkResultHandler(this, 10);
            // Render errors are only printed. The user sees no message.
            chain.subscribe(new SuccessCallbackDispatcher(4, resultHandler), (Consumer<Throwable>) Throwable::printStackTrace);
        }
    }

    public final HomeToolsBindingBase getBinding() {
        HomeToolsBindingBase binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void openDocumentPicker() {
        // Opens ACTION_OPEN_DOCUMENT for openable PDFs only. The resolveActivity check avoids
        // ActivityNotFoundException when no picker exists.
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/pdf");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, this.openDocumentRequestCode);
        } else {
            Toast.makeText(this, "No application available to open PDF files", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onWatermarkTypeChanged(WatermarkType mode, String watermarkText) {
        // Both fields are stored before branching, so later renders from other controls use the
        // new mode and text even when the dialog opens instead.
        watermarkMode = mode;
        this.watermarkText = watermarkText;
        // Branches on the enum ordinal, so reordering WatermarkType constants changes which mode
        // opens the signature dialog (ordinal 0) and which re-renders (ordinal 1). Other ordinals
        // do nothing.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
            }
            return;
        }
        new SignatureDialogFragment().show(getSupportFragmentManager(), "signature");
    }

    @Override
    public final void onColorSelected(int color) {
        // Stored so that later renders triggered by other controls keep this color.
        this.watermarkColor = color;
        applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, color);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Needs request code 2, RESULT_OK and an intent. The intent's data uri itself is not
        // checked before it is stored.
        if (requestCode == this.openDocumentRequestCode && resultCode == -1 && intent != null) {
            this.documentUri = intent.getData();
            PdfLoader loader = new PdfLoader(getBinding().pdfView, this.documentUri);
            loader.showLoadingSpinner = true;
            loader.readOnly = false;
            loader.restoreState = true;
            loader.measureOnLayout = false;
            // CallbackAdapter with tag 20 receives the load-complete event.
            loader.loadCompleteListener = new CallbackAdapter(this, 20);
            loader.selectedPage = DEFAULT_ZERO;
            loader.start();
            // Once a document is chosen, the preview stops responding to taps, so its click
            // listener (index 0) no longer fires.
            getBinding().pdfPreview.setClickable(false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int sDefaultFlags = HomeToolsBindingBase.sDefaultFlags;
        DataBinderMapperImpl dataBinderMapperImpl = LayoutBindingInflater.binderMapper;
        // Inflates activity_pdf_watermark as a HomeToolsBindingBase, which must be assigned before
        // getBinding is used.
        Object inflatedBinding = BindingFactory.inflate(layoutInflater, R.layout.activity_pdf_watermark, null, null);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = (HomeToolsBindingBase) inflatedBinding;
        setContentView(getBinding().root);
        this.watermarkText = getResources().getString(R.string.watermark_text);
        com.bumptech.glide.Glide.with(this).load(R.drawable.pdf_watermark_placeholder).into(getBinding().pdfPreview);

        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. setStatusBarColor only takes
        // effect with this flag set and the translucent flag cleared.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. It gives dark icons that stay
        // visible on the white bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Each button shares PdfWatermarkClickListener, and the integer, 0 to 9 across the
        // buttons, picks its action.
        getBinding().pdfPreview.setOnClickListener(new PdfWatermarkClickListener(this, 0));
        getBinding().pickPdfButton.setOnClickListener(new PdfWatermarkClickListener(this, 1));
        getBinding().textButton.setOnClickListener(new PdfWatermarkClickListener(this, 2));
        Boolean hasRated = AppUtils.hasRated;

        // The banner and interstitial load only while BillingManager's purchasesUpdated is false.
        // AdLoadCallback with tag 1 receives the interstitial.
        if (!BillingManager.getInstance().purchasesUpdated) {
            AdUtils.loadBanner(this, getBinding().adContainer);
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallback(this, 1));
        }
        getBinding().imageButton.setOnClickListener(new PdfWatermarkClickListener(this, 3));
        getBinding().fontButton.setOnClickListener(new PdfWatermarkClickListener(this, 4));
        getBinding().colorButton.setOnClickListener(new PdfWatermarkClickListener(this, 5));
        getBinding().saveButton.setOnClickListener(new PdfWatermarkClickListener(this, 6));
        getBinding().positionButton.setOnClickListener(new PdfWatermarkClickListener(this, 7));
        getBinding().signButton.setOnClickListener(new PdfWatermarkClickListener(this, 8));
        getBinding().backButton.setOnClickListener(new PdfWatermarkClickListener(this, 9));
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ProgressSheetFragment progressSheetFragment = this.activeDialog;
        if (progressSheetFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        String tag = progressSheetFragment.getTag();
        if (tag != null) {
            // This works as a string switch. The hash only narrows the choice, and equals confirms
            // it, so a colliding tag never matches.
            int hashCode = tag.hashCode();
            if (hashCode != -426042779) {
                if (hashCode != 63357246) {
                    if (hashCode == 1025615829 && tag.equals("RotationAngle")) {
                        this.rotationAngle = progress;
                    }
                } else if (tag.equals("Alpha")) {
                    this.alpha = progress;
                }
            } else if (tag.equals("WatermarkSize")) {
                this.watermarkSize = progress;
            }
        }
        applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void showBitmap(Bitmap bitmap, StampType stampType) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        imageWatermark = bitmap;
        watermarkMode = WatermarkType.Image;
        applyWatermark(rotationAngle, watermarkSize, alpha, watermarkColor);
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A null view is accepted. Only exceptions from applyWatermark are swallowed.
        try {
            // Stored before rendering, so the spinner position is kept even if the render throws.
            positionIndex = position;
            applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, this.watermarkColor);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onShaderChanged(ShaderType linearShader) {
        // Only checks the argument. Choosing a shader changes no state here.
        Intrinsics.checkNotNullParameter(linearShader, "linearShader");
    }

    @Override
    public final void resetColor() {
        // Restores opaque black and re-renders with it.
        this.watermarkColor = -16777216;
        applyWatermark(this.rotationAngle, this.watermarkSize, this.alpha, -16777216);
    }

    @Override
    public final void clear() {
        // Opens DrawSignActivity through drawSignLauncher with SignatureImageUtils.sourceTag set
        // to true. The result comes back to the TaggedCallback registered in the constructor.
        Intent intent = new Intent(this, DrawSignActivity.class);
        intent.putExtra(SignatureImageUtils.sourceTag, true);
        this.drawSignLauncher.launch(intent);
    }


    /**
     * Any failure, including a missing saveBitmap, is printed and reported in a toast; the activity then stays open,
     * and on success it opens the result and finishes.
     */
    public final void savePdf() {
        if (isWatermarkMode) {
            InputStream input = null;
            PDDocument open = null;
            FileOutputStream fileOutputStream = null;
            try {
                Uri uri = this.documentUri;
                // The document is read from a fresh stream of documentUri.
                input = uri != null ? getContentResolver().openInputStream(uri) : null;
                open = PDDocument.load(input);
                // The page count comes from the viewer, not the opened document. Viewer pages are
                // 0-based, as getPage takes them.
                int pageCount = getBinding().pdfView.getPageCount();
                for (int pageIndex = DEFAULT_ZERO; pageIndex < pageCount; pageIndex++) {
                    PDPage page = open.getPage(pageIndex);
                    // APPEND keeps the page's existing content, the first true compresses the new
                    // stream, and the second true resets the graphics state so earlier transforms
                    // don't move the image.
                    PDPageContentStream pdfCanvas = new PDPageContentStream(open, page, PDPageContentStream.AppendMode.APPEND, true, true);
                    try {
                        Bitmap bitmap = this.saveBitmap;
                        if (bitmap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("savebimap");
                            throw null;
                        }
                        // Scales saveBitmap to fit the viewer's size for this page and draws it at
                        // PDF origin (bottom-left), one pixel per unit. Example: a 1200x1200
                        // bitmap on a 595x842 page takes the width branch, giving 595x595 drawn
                        // from the bottom-left corner.
                        PDImageXObject image = LosslessFactory.createFromImage(open, scaleBitmapKeepRatio(bitmap, (int) getBinding().pdfView.getPageSizeAt(pageIndex).getWidth(), (int) getBinding().pdfView.getPageSizeAt(pageIndex).getHeight()));
                        pdfCanvas.drawImage(image, 0.0F, 0.0F, image.getWidth(), image.getHeight());
                    } finally {
                        // Closes the page stream even when saveBitmap is missing, before that
                        // failure reaches the outer catch.
                        pdfCanvas.close();
                    }
                }
                // getExternalFilesDir returns null when shared storage is unavailable, and the
                // check then throws into the catch below.
                File externalFilesDir2 = getApplicationContext().getExternalFilesDir("Watermarks");
                Intrinsics.checkNotNull(externalFilesDir2);
                if (!externalFilesDir2.exists()) {
                    externalFilesDir2.mkdir();
                }

                // The yyyyMMdd_HHmmss stamp has one-second resolution, so two saves in the same
                // second write the same file, and FileOutputStream truncates it.
                String str = "watermark_doc" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".pdf";
                File file = new File(externalFilesDir2.getAbsolutePath(), str);
                if (!file.exists()) {
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                open.save(fileOutputStream);
                fileOutputStream.close();
                open.close();
                Uri fromFile = Uri.fromFile(file);
                // The saved file's uri goes to PDFViewActivity under
                // "external_document_request_uri", and this activity then finishes.
                Intent intent = new Intent(this, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", fromFile);
                startActivity(intent);
                finish();
            } catch (Exception e4) {
                e4.printStackTrace();
                Toast.makeText(this, "Could not save the watermarked PDF", Toast.LENGTH_LONG).show();
            } finally {
                // Closes in reverse order of opening. Objects that were never opened are null and
                // are skipped.
                closeQuietly(fileOutputStream);
                closeQuietly(open);
                closeQuietly(input);
            }
        } else {
            try {
                // Stamps only the viewer's current page and saves as signed_doc_ in the root
                // external files directory. Failures here are only printed, with no toast.
                Uri uri2 = this.documentUri;
                PDDocument open2 = PDDocument.load(uri2 != null ? getContentResolver().openInputStream(uri2) : null);
                int currentPage = getBinding().pdfView.currentPage;
                PDPage page2 = open2.getPage(currentPage);
                PDPageContentStream pdfCanvas2 = new PDPageContentStream(open2, page2, PDPageContentStream.AppendMode.APPEND, true, true);
                Bitmap bitmap2 = this.saveBitmap;
                if (bitmap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("savebimap");
                    throw null;
                }
                PDImageXObject image2 = LosslessFactory.createFromImage(open2, scaleBitmapKeepRatio(bitmap2, (int) getBinding().pdfView.getPageSizeAt(getBinding().pdfView.currentPage).getWidth(), (int) getBinding().pdfView.getPageSizeAt(getBinding().pdfView.currentPage).getHeight()));
                pdfCanvas2.drawImage(image2, 0.0F, 0.0F, image2.getWidth(), image2.getHeight());
                pdfCanvas2.close();

                File externalFilesDir3 = getApplicationContext().getExternalFilesDir("");
                String str2 = "signed_doc_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".pdf";
                Intrinsics.checkNotNull(externalFilesDir3);
                File file2 = new File(externalFilesDir3.getAbsolutePath(), str2);
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                open2.save(fileOutputStream2);
                fileOutputStream2.close();
                open2.close();
                Uri fromFile2 = Uri.fromFile(file2);
                Intent intent2 = new Intent(this, PDFViewActivity.class);
                intent2.putExtra("external_document_request_uri", fromFile2);
                startActivity(intent2);
                finish();
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
    }


}
