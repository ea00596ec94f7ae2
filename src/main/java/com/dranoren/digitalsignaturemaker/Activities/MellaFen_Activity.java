/*
 * Lets the user type a name, style it as a signature on a canvas, and save the canvas as an image.
 * onCreate binds the views, asks for the name in a dialog, and prepares the style sheets, sticker
 * icons and a free file name. The backgroundMode flag decides the target of every colour and
 * gradient callback: the signature text and its text stickers, or the canvas background. Saving
 * renders the canvas through its drawing cache into SignatureImageUtils.lastBitmap. ImageSaveTask
 * then writes it, either straight away or after the preview dialog or crop screen.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import app.mellafen.sheets.FontListSheet;
import app.mellafen.sheets.SignatureGridFragment;
import app.mellafen.sheets.SignatureStyleSheet;
import app.mellafen.sheets.SizeSheet;
import app.mellafen.sheets.TextStyleSheet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import databinding.LayoutBindingInflater;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import app.sticker.TextSticker;
import app.sticker.StickerAction;

import app.ads.AdUtils;
import app.ads.AppUtils;
import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.binding.ToolbarBaseBinding;
import app.dispatch.TaggedCallback;
import app.listeners2.AutoSignModeOneListener;
import app.listeners2.AutoSignModeTwoListener;
import app.listeners2.AutoSignModeZeroListener;
import app.listeners2.MellaFenClickListener;
import app.listeners2.CropClickListener;
import app.listeners2.DialogActionListener;
import app.listeners2.DialogButtonListener;
import app.listeners2.GradientShaderFactory;
import app.listeners2.ImageSaveTask;
import mellafen.PreviewDialogClickListener;
import app.listeners2.SaveAsDialogClickListener;
import app.listeners2.SignatureTaskListener;
import app.listeners2.SwitchDismissListener;
import d.ConfirmLeaveCallback;
import colorpicker.ColorChangeListener;
import colorpicker.ColorPickerListener;
import editor.EditorActionHandler;
import gradient.GradientStyle;
import app.scan.SignatureImageUtils;
import app.ui.listeners.MultiTextWatcher;

import androidx.activity.result.PickVisualMediaRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public
class MellaFen_Activity extends app.receiver.p_2 implements View.OnClickListener, ColorPickerListener, View.OnTouchListener, ColorChangeListener, listeners.FontSelectionListener {

    /**
     * Set once to 0 by the static initializer below.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Centred on both axes by onCreate's addRule calls, then widened to -1 (MATCH_PARENT) on both
     * sides, which replaces the 16×16 size passed to the constructor.
     */
    public RelativeLayout.LayoutParams canvasLayoutParams;
    /**
     * Scale held when the second finger touches down; each later pinch move multiplies it instead
     * of compounding onto scaleFactor.
     */
    public float baseScale;
    public TextInputLayout nameInputLayout;
    public FrameLayout colorPanel;
    public SignatureStyleSheet colorFragment;
    public SizeSheet sizeHelper;
    public FontListSheet shaderHelper;
    public TextStyleSheet strokeHelper;
    public StickerView stickerView;
    public RelativeLayout signatureCanvas;
    public TextInputEditText nameInput;
    public TextView signatureText;
    /**
     * False targets the signature text and its stickers; true targets the canvas background. In
     * the shown code only the background-colours row of the options sheet sets it true.
     */
    public boolean backgroundMode;
    /**
     * Registered in the constructor because AndroidX needs result callbacks registered before the
     * activity reaches STARTED; picked images go to TaggedCallback with tag 1.
     */
    public final ActivityResultLauncher imagePickerLauncher;
    public Animation panelAnimation, fadeInAnimation;
    /**
     * Shared by onClick, onColorSelected and onGradientSelected, which all dismiss whatever
     * instance this field holds; showOptionsSheet replaces it with a new one.
     */
    public app.dialog.OptionsDialog optionsDialog;
    public Typeface customTypeface;
    public ToolbarBaseBinding binding;
    /**
     * Holds the Play in-app ReviewManager, whatever the field name says.
     */
    public ReviewManager adManager;
    // The save format, set by the preview's save rows and the save-as dialog: 0 PNG, 1 JPEG, 2 PDF.
    public int saveAttemptCount;
    /**
     * A ReviewInfo, not an ad; when it is still null, the save menu opens the preview directly.
     */
    public ReviewInfo interstitialAd;
    /**
     * Distance in pixels between two fingers at pointer-down, the reference that later moves
     * compare against.
     */
    public int initialPinchDistance;
    public float scaleFactor;
    public MaterialButton solidTabButton, linearTabButton, radialTabButton, sweepTabButton, textureTabButton, patternTabButton;
    /**
     * Base name without extension; onCreate may add a numeric suffix, and saveSignature replaces
     * it with its argument.
     */
    public String signatureFileName;
    /**
     * Read from the launching intent; true makes Save write the file at once without the review
     * flow or the preview.
     */
    public boolean launchedForResult;

    static {
        DEFAULT_INDEX = 0;
    }

    public
    MellaFen_Activity() {
        this.imagePickerLauncher = registerForActivityResult(
                                             new ActivityResultContracts.PickVisualMedia(),

                                             new TaggedCallback(this, 1)
                                     );

        this.backgroundMode = false;
        this.saveAttemptCount = 0;
        this.scaleFactor = 1.0f;
        this.launchedForResult = false;
        // Default base name; onCreate changes it only if a file with this name already exists in
        // the signature folder.
        this.signatureFileName = "auto_sign_";
    }

    /**
     * Asks the user to confirm leaving without adding a signature. OK goes to DialogButtonListener
     * tag 1 and Cancel to tag 0.
     */
    public static
    void showSaveDialog(MellaFen_Activity mActivity) {

        Boolean hasRated = AppUtils.hasRated;
        boolean purchased = BillingManager.getInstance().purchasesUpdated;

        View mDialogView = mActivity.getLayoutInflater().inflate(R.layout.adview_native_custom, null);

        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(mActivity);
        builder.setIcon(R.drawable.ic_dialog_alert);
        builder.setTitle((int) R.string.exit_without_adding_signature);
        builder.setMessage((int) R.string.alert);
        builder.setPositiveButton(mActivity.getString(R.string.ok), new DialogButtonListener(mActivity, 1));
        builder.setNegativeButton(mActivity.getString(R.string.cancel), new DialogButtonListener(mActivity, 0));

        // Only users without a purchase get a native ad in the dialog. If loading it runs out of
        // memory, the error is swallowed and the dialog shows without the custom view.
        if (!purchased) {
            try {

                AdUtils.loadNativeAd(mActivity, (LinearLayout) mDialogView.findViewById(R.id.dyn_native_place_holder));

                builder.setView(mDialogView);

            } catch (OutOfMemoryError ignored) {
            }
        }

        builder.show();
    }

    /**
     * Builds a fresh background chooser and stores it in activity.optionsDialog, so the background
     * callbacks dismiss this sheet. Both rows route to the activity's onClick, which switches on
     * their view ids.
     */
    public static
    void showOptionsSheet(MellaFen_Activity activity) {

        app.dialog.OptionsDialog optionsDialog = new app.dialog.OptionsDialog(activity);
        activity.optionsDialog = optionsDialog;

        optionsDialog.setContentView((int) R.layout.sign_background);

        LinearLayout mLinearLayout = (LinearLayout) optionsDialog.findViewById(R.id.layout_background_colors);
        optionsDialog.setOnDismissListener(new SwitchDismissListener(activity, 0));

        LinearLayout mLinearLayout2 = (LinearLayout) optionsDialog.findViewById(R.id.layout_background_images);

        mLinearLayout.setTag("color");
        mLinearLayout2.setTag("image");

        mLinearLayout.setOnClickListener(activity);
        mLinearLayout2.setOnClickListener(activity);

        optionsDialog.show();
    }

    /**
     * Needs at least two pointers. Each axis difference is truncated to int before squaring; for
     * example fingers at (0,0) and (30,40) give sqrt(900+1600)=50.
     */
    public static int pointerDistance(MotionEvent motionEvent) {

        int i = (int) (motionEvent.getX(0) - motionEvent.getX(1));
        int i2 = (int) (motionEvent.getY(0) - motionEvent.getY(1));
        return (int) Math.sqrt((double) ((i * i) + (i2 * i2)));
    }

    /**
     * Background mode makes the canvas transparent (colour 0). Otherwise the text and every
     * sticker go back to plain black.
     */
    @Override
    public final void applySolidColor() {
        if (backgroundMode) {
            signatureCanvas.setBackgroundColor(0);
        } else {
            // A paint's shader overrides its colour, so any gradient must be cleared before black
            // can show.
            signatureText.getPaint().setShader(null);
            signatureText.setTextColor(Color.BLACK);
            stickerView.invalidate();

            List<Sticker> stickerList = stickerView.getStickers();
            if (stickerList != null) {
                for (Sticker next : stickerList) {
                    // Casts every sticker to TextSticker, so it relies on the view holding only
                    // text stickers.
                    TextSticker textSticker = (TextSticker) next;
                    textSticker.fillPaint.setShader(null);
                    int solidColor = Color.BLACK;
                    textSticker.fillPaint.setColor(solidColor);
                }
            }

            stickerView.invalidate();
        }
    }

    /**
     * Puts the sheet inside the colorPanel container and records it on the back stack under its
     * tag, so a later popBackStack removes it again.
     */
    public final void showFragment(com.google.android.material.bottomsheet.BottomSheetDialogFragment baseDialog, String str) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.colorPanel, baseDialog, str);
        fragmentTransaction.addToBackStack(str);
        fragmentTransaction.commit();
    }

    /**
     * An empty name becomes "Sig " plus the signature text; for example "John" gives "Sig John".
     */
    public final void saveSignature(String s) {

        // 1048576 is View.DRAWING_CACHE_QUALITY_HIGH. The cache is copied with createBitmap before
        // being disabled, because disabling it frees the cached bitmap.
        signatureCanvas.setDrawingCacheQuality(1048576);
        signatureCanvas.setDrawingCacheEnabled(true);
        signatureCanvas.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(signatureCanvas.getDrawingCache());
        signatureCanvas.setDrawingCacheEnabled(false);

        if (s.isEmpty()) {
            s = "Sig " + signatureText.getText().toString();
        }

        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.error_saving), Toast.LENGTH_SHORT).show();
        } else {
            // The bitmap is parked in the static SignatureImageUtils.lastBitmap, which
            // onActivityResult also reads after cropping.
            SignatureImageUtils.lastBitmap = bitmap;
            signatureFileName = s;
            Log.d("saveFix", "startSave called");
            new ImageSaveTask(0, this, signatureFileName).execute(new Bitmap[]{SignatureImageUtils.lastBitmap});
        }
    }

    /**
     * Unchecks all six style tabs.
     */
    public final void clearTabSelection() {
        solidTabButton.setChecked(false);
        textureTabButton.setChecked(false);
        linearTabButton.setChecked(false);
        radialTabButton.setChecked(false);
        sweepTabButton.setChecked(false);
        patternTabButton.setChecked(false);
    }

    /**
     * Renders the canvas the same way saveSignature does, then shows it with the current file name
     * and an estimated size. Each action row gets its own listener bound to this dialog.
     */
    public final void showPreviewDialog() {

        app.dialog.OptionsDialog optionsDialog = new app.dialog.OptionsDialog(this);
        optionsDialog.setContentView((int) R.layout.save_preview_dialog);

        ImageView imageView = (ImageView) optionsDialog.findViewById(R.id.previewImageView);

        signatureCanvas.setDrawingCacheQuality(1048576);
        signatureCanvas.setDrawingCacheEnabled(true);
        signatureCanvas.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(signatureCanvas.getDrawingCache());
        signatureCanvas.setDrawingCacheEnabled(false);

        if (bitmap != null) {

            imageView.setImageBitmap(bitmap);
            ((TextView) optionsDialog.findViewById(R.id.fileNameText)).setText(signatureFileName.trim());
            TextView textView2 = (TextView) optionsDialog.findViewById(R.id.sizeText);

            // The size shown comes from a full PNG encode in memory. PNG ignores the quality value
            // of 100, and JPEG or PDF output can differ from this figure.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            textView2.setText(Formatter.formatFileSize(this, byteArrayOutputStream.toByteArray().length));

            optionsDialog.findViewById(R.id.saveAsButton).setOnClickListener(new SaveAsDialogClickListener(this, optionsDialog));
            ((LinearLayout) optionsDialog.findViewById(R.id.cancelButton)).setOnClickListener(new PreviewDialogClickListener(this, optionsDialog));
            ((LinearLayout) optionsDialog.findViewById(R.id.cropImageButton)).setOnClickListener(new CropClickListener(this, bitmap, optionsDialog));
            ((LinearLayout) optionsDialog.findViewById(R.id.saveAllButton)).setOnClickListener(new AutoSignModeZeroListener(this, optionsDialog));
            ((LinearLayout) optionsDialog.findViewById(R.id.saveJpegButton)).setOnClickListener(new AutoSignModeOneListener(this, optionsDialog));
            ((LinearLayout) optionsDialog.findViewById(R.id.savePngButton)).setOnClickListener(new AutoSignModeTwoListener(this, optionsDialog));

            optionsDialog.show();

        } else {
            Toast.makeText(this, getString(R.string.signature_preview_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In text mode the colour goes on the text and every sticker, with shaders cleared first so
     * the solid colour shows. In background mode it fills the canvas and closes the options sheet.
     */
    @Override
    public final void onColorSelected(int i) {

        if (!backgroundMode) {
            signatureText.getPaint().setShader(null);
            signatureText.setTextColor(i);
            signatureText.invalidate();
            stickerView.invalidate();

            List stickerList = stickerView.getStickers();
            if (stickerList != null) {
                Iterator it = stickerList.iterator();
                while (it.hasNext()) {
                    TextSticker textSticker = (TextSticker) ((Sticker) it.next());
                    textSticker.fillPaint.setShader(null);
                    textSticker.fillPaint.setColor(i);
                }
            }

            stickerView.invalidate();

        } else {
            signatureCanvas.setBackgroundColor(i);
            optionsDialog.dismiss();
        }
    }

    /**
     * Reads the shared lastBitmap rather than the returned intent's data, so the crop flow must
     * leave its result there before returning.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {

        super.onActivityResult(i, i2, intent);

        // Request 1412 (the crop screen) with RESULT_OK (-1) saves the cropped bitmap in the chosen
        // format (saveAttemptCount).
        if (i == 1412 && i2 == -1) {
            if (SignatureImageUtils.lastBitmap != null) {
                Log.d("saveFix", "startSave called");
                new ImageSaveTask(0, this, signatureFileName).execute(new Bitmap[]{SignatureImageUtils.lastBitmap});
                Log.d("saveFix", "bitmap is not null");
            } else {
                Log.d("saveFix", "bitmap is null");
                Toast.makeText(this, getString(R.string.error_saving), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.layout_background_colors:

                // From here on, colour and gradient callbacks paint the canvas background instead
                // of the text.
                backgroundMode = true;

                showFragment(colorFragment, "COLOR_TAG");

                colorPanel.startAnimation(panelAnimation);
                colorPanel.setVisibility(View.VISIBLE);

                optionsDialog.dismiss();

                break;

            case R.id.layout_background_images:

                // Opens the system photo picker limited to images; the chosen item arrives in the
                // TaggedCallback registered in the constructor.
                ActivityResultLauncher launcher = this.imagePickerLauncher;
                ActivityResultContracts.PickVisualMedia.VisualMediaType action = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;

                PickVisualMediaRequest pickerRequest = new PickVisualMediaRequest.Builder().setMediaType(action).build();

                launcher.launch(pickerRequest);

                optionsDialog.dismiss();

                break;
        }

    }

    /**
     * Sets up the screen in a fixed order. Views are bound before anything touches them, and the
     * name dialog is shown before the canvas and stickers are finished. The unique-name search
     * runs last because it depends on signatureFileName.
     */
    @Override
    public final
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ToolbarBaseBinding) LayoutBindingInflater.setContentView(this, (int) R.layout.activity_auto_signature_layout);

        // Back presses go to ConfirmLeaveCallback instead of finishing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new ConfirmLeaveCallback(3, this, true));

        this.optionsDialog = new app.dialog.OptionsDialog(this);
        this.optionsDialog.setContentView((int) R.layout.sign_background);
        this.signatureText = this.binding.titleText;
        this.colorPanel = (FrameLayout) findViewById(R.id.colorPanel);
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);

        // The extra is keyed by SignatureImageUtils.sourceTag and defaults to false when absent.
        this.launchedForResult = getIntent().getBooleanExtra(SignatureImageUtils.sourceTag, false);

        if (!BillingManager.getInstance().purchasesUpdated) {

            DigitalSignatureApp companion = DigitalSignatureApp.instance;

            // The loaded ad is cached on the application instance, so it is requested at most once
            // per process, and only for users without a purchase.
            if (companion.adSettings == null) {
                AdLoaderProvider adLoader = AdLoaderProvider.getInstance();
                companion.adSettings = adLoader.loadAd(this, "YOUR_AD_UNIT_ID");
            }

        }

        this.adManager = ReviewManagerFactory.create(this);
        // Requests review info early. Save reads interstitialAd later and only launches the review
        // flow when it is set.
        this.adManager.requestReviewFlow().addOnCompleteListener(new SignatureTaskListener(this, 0));

        setSupportActionBar(this.binding.toolbar);

        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and 67108864 is
        // FLAG_TRANSLUCENT_STATUS; the window must draw the bar and not be translucent for
        // setStatusBarColor to apply.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(colors.ColorUtils.resolveColor(1, this));

        this.binding.appBar.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(this, 0.0f, null));
        SignatureImageUtils.setLightStatusBar(this);

        File customFontsFolder = new File(getFilesDir(), "fonts");

        try {
            // Takes the first file in files/fonts as the custom typeface. If the folder is empty,
            // files[0] throws and the catch leaves the default typeface.
            if (customFontsFolder.exists()) {
                File[] files = customFontsFolder.listFiles();
                if (files != null) {
                    customTypeface = Typeface.createFromFile(files[0]);
                }
            }
        } catch (Exception ignored) {
        }

        // The style panel stays hidden until a sheet is opened through onClick.
        colorPanel.setVisibility(View.GONE);
        this.panelAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        ((AperoBannerAdView) findViewById(R.id.adview)).getClass();
        AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");

        this.nameInputLayout = (TextInputLayout) findViewById(R.id.name_input);
        this.nameInput = (TextInputEditText) findViewById(R.id.txt_layout);

        this.signatureText.setText("Signature");

        if (this.customTypeface != null) {
            this.signatureText.setTypeface(this.customTypeface);
        }

        this.signatureText.setTextColor(getResources().getColor(R.color.black));
        this.signatureCanvas = (RelativeLayout) findViewById(R.id.canvas);
        // The style sheets are created once here and reused each time they are shown.
        this.colorFragment = SignatureStyleSheet.newInstance(true);
        this.shaderHelper = new FontListSheet();
        this.sizeHelper = new SizeSheet();
        this.strokeHelper = new TextStyleSheet();
        this.canvasLayoutParams = new RelativeLayout.LayoutParams(16, 16);
        // Rule 14 is CENTER_HORIZONTAL and 15 is CENTER_VERTICAL, with -1 meaning true.
        this.canvasLayoutParams.addRule(14, -1);
        this.canvasLayoutParams.addRule(15, -1);

        this.nameInput.setVisibility(View.VISIBLE);
        this.nameInput.setText("Signature");

        Boolean hasRated = AppUtils.hasRated;
        boolean purchased = BillingManager.getInstance().purchasesUpdated;

        View mDialogView = getLayoutInflater().inflate(R.layout.dialog_input, null);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Prefills the name dialog with the last stored "signature" preference, or an empty string
        // on first run. OK passes the edited text to DialogActionListener tag 0, and Cancel goes
        // to DialogButtonListener tag 2.
        String savedSignature = pref.getString("signature", "");

        TextInputEditText textInputEditText = mDialogView.findViewById(R.id.txt_layout);
        textInputEditText.setSelection(textInputEditText.length());

        textInputEditText.setText(savedSignature);

        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
        builder.setIcon(R.drawable.question_icon);
        builder.setTitle((int) R.string.please_enter_your_name);
        builder.setPositiveButton(getString(R.string.ok), new DialogActionListener(0, this, textInputEditText));
        builder.setNegativeButton(getString(R.string.cancel), new DialogButtonListener(this, 2));
        builder.setView(mDialogView);

        // The shared dialog layout has a native ad slot that this name dialog does not use.
        mDialogView.findViewById(R.id.dyn_native_place_holder).setVisibility(View.GONE);
        builder.show();

        this.canvasLayoutParams.height = -1;
        this.canvasLayoutParams.width = -1;

        this.fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);

        ImageView customShape = (ImageView) findViewById(R.id.custom_shape);
        ImageView resetTo = (ImageView) findViewById(R.id.reset_to);

        // Edits and editor actions in the name field are handled by the tag-2 watcher and handler.
        this.nameInput.addTextChangedListener(new MultiTextWatcher(this, 2));
        this.nameInput.setOnEditorActionListener(new EditorActionHandler(this, 2));

        // Builds the three control icons drawn on selected stickers (close, done and rotate
        // drawables), each paired with its own StickerAction.
        DrawableSticker drawableSticker = new DrawableSticker(androidx.core.content.ContextCompat.getDrawable(this, (int) R.drawable.ic_close_white_18dp), 3);
        drawableSticker.listener = new StickerAction(3);

        DrawableSticker drawableSticker2 = new DrawableSticker(androidx.core.content.ContextCompat.getDrawable(this, (int) R.drawable.ic_done_white_18dp), 1);
        drawableSticker2.listener = new StickerAction(2);

        DrawableSticker drawableSticker3 = new DrawableSticker(androidx.core.content.ContextCompat.getDrawable(this, (int) R.drawable.ic_rotate_right_white_18dp), 2);
        drawableSticker3.listener = new StickerAction();

        this.stickerView.setIcons(Arrays.asList(
                                      new DrawableSticker[]{
                                          drawableSticker, drawableSticker2, drawableSticker3
                                      }
                                  ));

        this.stickerView.setBackgroundColor(0);
        this.stickerView.q = false;
        this.stickerView.invalidate();

        // The canvas and all six tabs share MellaFenClickListener handling; the first tab starts
        // checked.
        this.signatureCanvas.setOnClickListener(new MellaFenClickListener(this));

        this.solidTabButton = findViewById(R.id.shapeTabButton);
        this.linearTabButton = findViewById(R.id.signatureTabButton);
        this.radialTabButton = findViewById(R.id.linearidTabButton);
        this.sweepTabButton = findViewById(R.id.backgroundTabButton);
        this.textureTabButton = findViewById(R.id.graphicImageTabButton);
        this.patternTabButton = findViewById(R.id.maskTabButton);

        this.solidTabButton.setChecked(Boolean.valueOf(true));

        MellaFenClickListener mellaFenTabClickListener = new MellaFenClickListener(this);

        this.solidTabButton.setOnClickListener(mellaFenTabClickListener);
        this.linearTabButton.setOnClickListener(mellaFenTabClickListener);
        this.radialTabButton.setOnClickListener(mellaFenTabClickListener);
        this.sweepTabButton.setOnClickListener(mellaFenTabClickListener);
        this.textureTabButton.setOnClickListener(mellaFenTabClickListener);
        this.patternTabButton.setOnClickListener(mellaFenTabClickListener);

        // Pick a file name that does not collide with an already saved signature
        try {
            // Example: if "auto_sign_.png" and "auto_sign__1.png" both exist, the loop tries "_2",
            // finds it free, and sets the name to "auto_sign__2". A failure keeps the default
            // name.
            File file = new File(DigitalSignatureApp.getSignatureFolderPath() + File.separator + this.signatureFileName + ".png");

            if (file.exists()) {
                int i6 = 1;
                String str2;
                do {
                    str2 = this.signatureFileName + "_" + i6 + ".png";
                    i6++;
                } while (new File(file.getParent(), str2).exists());
                this.signatureFileName = new File(file.getParent(), str2).getName().replace(".png", "");
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public final
    boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_auto_signature, menu);
        return true;
    }

    /**
     * Handles Clear (empties the name), Save, and the grid sheet.
     */
    @Override
    public final
    boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.clear_sign:
                this.nameInputLayout.getEditText().setText("");
                return true;

            case R.id.save_sign:

                // Saving needs at least two characters; shorter input only shows the min_one_char
                // toast.
                if (this.nameInputLayout.getEditText().getText().length() > 1) {

                    StickerView stickerView = this.stickerView;

                    stickerView.g = true;
                    stickerView.postInvalidate();

                    StickerView stickerView2 = this.stickerView;

                    stickerView2.q = true;
                    stickerView2.invalidate();

                    // Launched for a result, the canvas is saved straight away with the default
                    // "Sig " name. Otherwise the review flow runs first when review info is ready,
                    // and its tag-1 listener continues from there.
                    if (this.launchedForResult) {

                        saveSignature("");

                    } else {

                        ReviewInfo interstitialAd = this.interstitialAd;

                        if (interstitialAd != null) {

                            this.adManager.launchReviewFlow(this, interstitialAd).addOnCompleteListener(new SignatureTaskListener(this, 1));

                        } else {

                            showPreviewDialog();
                        }
                    }

                } else if (this.nameInputLayout.getEditText().getText().length() > 0 && this.nameInputLayout.getEditText().getText().length() < 1) {
                    Toast makeText = Toast.makeText(getApplicationContext(), getString(R.string.min_one_char), Toast.LENGTH_LONG);
                    makeText.show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.min_one_char), Toast.LENGTH_LONG).show();
                }

                return true;

            case R.id.flip_sign:
                SignatureGridFragment signatureGridFragment = new SignatureGridFragment();

                // Pass required data to the SignatureGridFragment
                Bundle bundle = new Bundle();
                // The grid sheet gets its item count through the fragment arguments bundle.
                bundle.putInt("item_count", 52);
                signatureGridFragment.setArguments(bundle);

                // Show the dialog fragment
                signatureGridFragment.show(getSupportFragmentManager(), "dialog");

                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Only two-finger gestures change scale. Masking with 255 gives the action, and 5 is
     * ACTION_POINTER_DOWN, which records the baseline.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        // Two-finger pinch updates the scale factor
        if (motionEvent.getPointerCount() == 2) {

            if ((motionEvent.getAction() & 255) == 5) {
                this.initialPinchDistance = pointerDistance(motionEvent);
                this.baseScale = this.scaleFactor;
            } else {
                // Every 200 px of spread doubles the scale, clamped to 0.1–1024. For example, with
                // a base of 1 and fingers going from 100 to 300 px apart, the scale is
                // 1·2^(200/200)=2.
                this.scaleFactor = Math.min(1024.0f, Math.max(0.1f, this.baseScale * ((float) Math.pow(2.0d, (pointerDistance(motionEvent) - this.initialPinchDistance) / 200.0f))));
            }

        }
        return super.onTouchEvent(motionEvent);

    }

    /**
     * Returns true, so any view using this listener consumes its touches with no further handling.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /** The colour sheet's Apply: the colour is already on the text, so the sheet closes (it sits on the back stack). */
    @Override
    public final void onApplyColor() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Text mode sizes the gradient to the text view and gives the same shader to every
     * TextSticker, skipping other sticker types. Background mode sizes it to the canvas and sets
     * it as the background.
     */
    @Override
    public final void onGradientSelected(GradientStyle gradientStyle) {
        LinearGradient shader;
        if (!backgroundMode) {
            stickerView.invalidate();
            // Uses the view's current width and height, so the gradient spans the text as it is
            // laid out at the time of the call.
            shader = gradientStyle.createGradient(this.signatureText.getWidth(), this.signatureText.getHeight());
            this.signatureText.getPaint().setShader(shader);
            this.signatureText.invalidate();
            List stickerList = this.stickerView.getStickers();
            if (stickerList != null) {
                Iterator it = stickerList.iterator();
                while (it.hasNext()) {
                    Sticker next = (Sticker) it.next();
                    if (next instanceof TextSticker) {
                        ((TextSticker) next).fillPaint.setShader(shader);
                    }
                }
            }
            stickerView.invalidate();
            return;
        }

        LinearGradient gradient = gradientStyle.createGradient(this.signatureCanvas.getWidth(), this.signatureCanvas.getHeight());

        // Wrapping the gradient in a ShaderFactory for a rectangular PaintDrawable lets the canvas
        // background be drawn with that shader.
        GradientShaderFactory gradientShaderFactory = new GradientShaderFactory(gradient);

        ShapeDrawable shapeDrawable = new PaintDrawable();
        shapeDrawable.setShape(new RectShape());
        shapeDrawable.setShaderFactory(gradientShaderFactory);

        this.signatureCanvas.setBackground(shapeDrawable);
        optionsDialog.dismiss();

    }

}
