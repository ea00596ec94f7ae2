/*
 * Runs a signature-drawing screen built around a RasmView canvas. onCreate inflates the binding,
 * caches the canvas and its context in rasmView and rasmContext, sets a black pen, wires toolbar
 * buttons and undo/redo state, and picks an unused file name; most other methods throw an
 * uninitialized-property exception if called before that. Brush changes go through setBrush, which
 * swaps the brush config and retints the pen or eraser button. Color and gradient callbacks act on
 * the pen or the background according to colorTarget. The save sheet and saveSignature capture the
 * canvas bitmap, and saveSignature hands it to ImageSaveTask.
 */
package com.dranoren.digitalsignaturemaker.drawsign;

import pdf.runtime.ActionDispatcher;

import app.ads3.AdLoaderProvider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import app.receiver.p_2;
import androidx.fragment.app.DialogFragment;
import app.brush.HistoryButtonsListener;

import app.ads4.BillingManager;

import databinding.BindingBase;

import brushes.BrushType;

import brushsettings.BrushConfig;

import app.dispatch.TaggedCallback;

import colorpicker.ColorChangeListener;

import colors.ColorUtils;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.raed.rasmview.RasmView;

import androidx.activity.result.contract.ActivityResultContracts;

import app.dialog.OptionsDialog;

import drawing.ContentContext;

import app.brush.BrushLongClickListener;
import app.brush.BrushOptionsSheet;
import drawtools.ColorTarget;
import app.brush.DialogButtonListener;
import app.brush.DrawSignOptionListener;
import drawtools.GradientSelectionListener;
import app.brush.GradientShaderFactory;
import app.brush.NavigationCallback;
import app.brush.RasmBitmapCallback;
import app.brush.TaskCompleteListener;
import app.brush.ToolbarClickListener;

import app.dispatch4.ComponentDispatcher;

import gradients.GradientProvider;

import com.google.android.play.core.review.ReviewManager;

import icons.IconBuilder;

import imagerequest.ImageBuilder;
import imagerequest.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.binding.AbstractScreenBinding;

import imageloader.Brush;

import navigation.BackPressedCallback;

import preferences.PreferenceNames;

import render.PdfRenderer2;

import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.material.shape.MaterialShapeDrawable;

import app.mellafen.sheets.SignatureStyleSheet;

import com.google.android.play.core.review.ReviewInfo;


import app.listeners2.DismissSheetClickListener;
import app.listeners2.ImageSaveTask;

import com.google.android.material.color.DynamicColors;

import app.scan.SignatureImageUtils;

/**
 * Acts as its own slider, gradient, click and color listener; each callback routes to the helpers
 * below.
 */
public final class DrawSignActivity extends p_2 implements Slider.OnChangeListener, GradientSelectionListener, View.OnClickListener, ColorChangeListener, NavigationCallback {
    public static final int RESULT_FLAG = 0;

    /**
     * Read only by saveSignature: values 0 and 2 make it clear the canvas background to
     * transparent before capture, and other values keep the background.
     */
    public int backgroundMode;
    /**
     * Created in onCreate; onClick dismisses it before opening the color picker for the "color"
     * tag.
     */
    public OptionsDialog bottomSheet;
    public ReviewInfo reviewInfo;
    public AbstractScreenBinding binding;
    /**
     * Drawing context of the canvas, holding pen color, brush config, background and the action
     * dispatcher.
     */
    public ContentContext rasmContext;
    /**
     * Canvas view, set in onCreate and checked before every use like a Kotlin lateinit.
     */
    public RasmView rasmView;

    /**
     * Last eraser-type brush chosen through setBrush (ordinals 5 and 6); starts as HardEraser.
     */
    public BrushType eraserBrush;
    /**
     * Brush currently applied; setBrush assigns it first, and onColorSelected and onApplyColor
     * pass it back to setBrush to retint the icon.
     */
    public BrushType currentBrush;
    /**
     * Last pen-type brush chosen through setBrush (ordinals 0 to 4); starts as Pen.
     */
    public BrushType penBrush;

    public boolean editMode;
    /**
     * Last background color applied through the picker; it is put back onto the canvas when
     * request 1412 returns without RESULT_OK. It starts as white.
     */
    public int backgroundColor;
    /**
     * Decides whether onColorSelected and onApplyColor act on the pen or the background;
     * onGradientSelected acts only for the background.
     */
    public ColorTarget colorTarget;
    /**
     * Base name without extension, "draw_sign" at first; onCreate appends "_<n>" if the PNG
     * already exists, and the save sheet shows it trimmed.
     */
    public String fileName;
    /**
     * Color that onApplyColor resets the pen to; onCreate sets it to opaque black.
     */
    public int initialPenColor;
    public ReviewManager reviewManager;
    /**
     * Tint for pen-type icons in setBrush; onColorSelected and onApplyColor update it before they
     * call setBrush.
     */
    public int penColor;

    public final ActivityResultLauncher imagePickerLauncher;

    /**
     * Launchers must be registered before the activity is started, hence in the constructor; the
     * picker result goes to TaggedCallback with tag 9.
     */
    public DrawSignActivity() {
        BrushType pen = BrushType.Pen;
        penBrush = pen;
        eraserBrush = BrushType.HardEraser;
        backgroundColor = Color.WHITE;
        fileName = "draw_sign";
        colorTarget = ColorTarget.PenColor;
        currentBrush = pen;

        ActivityResultContracts.PickVisualMedia contract = new ActivityResultContracts.PickVisualMedia();
        TaggedCallback callback = new TaggedCallback(this, 9);
        ActivityResultLauncher launcher = this.registerForActivityResult(contract, callback);
        imagePickerLauncher = (ActivityResultLauncher) launcher;
    }

    /**
     * Throws an uninitialized-property exception until onCreate assigns binding, so every helper
     * that touches views depends on onCreate having run.
     */
    public final AbstractScreenBinding getBinding() {
        AbstractScreenBinding screenBinding = this.binding;
        if (screenBinding != null) return screenBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Gives the tint for the eraser, background, image and clear icons.
     */
    public final int getThemePrimaryColor() {
        int PrimaryColor = this.getResources().getColor(R.color.organize_toolbar_colour);

        SharedPreferences prefs = this.getSharedPreferences(
                PreferenceNames.getName(this),
                MODE_PRIVATE);
        // The theme id is stored as a string with default "1"; parseInt throws
        // NumberFormatException if the stored value is not numeric.
        String theme_id = prefs.getString("KEY_APP_THEME", "1");
        Intrinsics.checkNotNull(theme_id);
        int selectedTheme = Integer.parseInt(theme_id);

        // Only theme id 2 uses dynamic colors; any other id, including the default 1, falls back
        // to the organize_toolbar_colour resource.
        if (selectedTheme == 2) {
            Context wrappedContext = DynamicColors.wrapContextIfAvailable(this);
            Intrinsics.checkNotNullExpressionValue(wrappedContext, "wrapContextIfAvailable(...)");
            // Read colorPrimary from the wrapped context's theme.
            int[] ThemeColorPrimary = {android.R.attr.colorPrimary};
            TypedArray typedArray = wrappedContext.obtainStyledAttributes(ThemeColorPrimary);
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            int index = 0;
            int defaultColor = 0;

            // Yields 0, a fully transparent color, when the wrapped theme does not define
            // colorPrimary.
            PrimaryColor = typedArray.getColor(
                    index,
                    defaultColor
            );
            // The framework requires a TypedArray to be recycled once its values are read.
            typedArray.recycle();
        } else {
            int defaultColor = this.getResources().getColor(R.color.organize_toolbar_colour);
            PrimaryColor = defaultColor;
        }

        return PrimaryColor;
    }

    /**
     * Applies a brush to the canvas and updates the matching toolbar icon. currentBrush is
     * assigned before the null checks, so it changes even when rasmView or rasmContext is unset
     * and the call throws.
     */
    public final void setBrush(BrushType brush) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        currentBrush = brush;
        Resources res = getResources();
        Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");

        // A new factory is built on each call, from the activity's resources.
        ComponentDispatcher brushFactory = new ComponentDispatcher(res);

        RasmView retResRasmView = rasmView;

        if (retResRasmView != null) {
            ContentContext viewContext = retResRasmView.getRasmContext();
            BrushConfig cfg = brushFactory.createBrush(brush);

            // The config is installed before the switch, so a brush whose ordinal has no case
            // still takes effect, only without an icon change.
            viewContext.brushConfig = cfg;
            ContentContext RASMContext = rasmContext;
            if (RASMContext != null) {
                // Copies the context's current config into a static field of PdfRenderer2, shared
                // beyond this activity.
                PdfRenderer2.activeConfig = RASMContext.brushConfig;
                // Pen brushes recolor the brush button, erasers the eraser button.
                switch (brush.ordinal()) {
                    // Icons for ordinals 0 to 4 are tinted with penColor, so callers must update
                    // penColor before calling setBrush to get the new tint.
                    case 0:
                        IconBuilder Builder0 = new IconBuilder(DrawSignActivity.this, R.drawable.ic_draw_pen);
                        Builder0.addPath(penColor, "path1");
                        Builder0.addPath(penColor, "path2");
                        Builder0.addPath(penColor, "path3");
                        Drawable penIcon = Builder0.build();

                        getBinding().brushButton.setImageDrawable(penIcon);
                        penBrush = brush;
                        break;
                    case 1:
                        IconBuilder Builder1 = new IconBuilder(DrawSignActivity.this, R.drawable.ic_draw_brush);
                        Builder1.addPath(penColor, "outline");
                        Drawable highlighter = Builder1.build();
                        getBinding().brushButton.setImageDrawable(highlighter);
                        penBrush = brush;
                        break;
                    case 2:
                        IconBuilder Builder2 = new IconBuilder(DrawSignActivity.this, R.drawable.ic_draw_calligraphy);
                        Builder2.addPath(penColor, "path1");
                        Builder2.addPath(penColor, "path2");
                        Builder2.addPath(penColor, "path3");
                        Builder2.addPath(penColor, "path4");
                        Drawable campsix = Builder2.build();
                        getBinding().brushButton.setImageDrawable(campsix);
                        penBrush = brush;
                        break;
                    case 3:
                        IconBuilder Builder3 = new IconBuilder(DrawSignActivity.this, R.drawable.ic_draw_pen_dynamic);
                        Builder3.addPath(penColor, "path1");
                        Builder3.addPath(penColor, "path2");
                        Builder3.addPath(penColor, "path3");
                        Builder3.addPath(penColor, "path4");
                        Builder3.addPath(penColor, "path5");
                        Builder3.addPath(penColor, "path6");
                        Builder3.addPath(penColor, "path7");
                        Drawable penDynamic = Builder3.build();

                        getBinding().brushButton.setImageDrawable(penDynamic);
                        penBrush = brush;
                        break;
                    case 4:
                        IconBuilder Builder4 = new IconBuilder(DrawSignActivity.this, R.drawable.ic_draw_marker);
                        Builder4.addPath(penColor, "outline");
                        Drawable markerLine = Builder4.build();
                        getBinding().brushButton.setImageDrawable(markerLine);
                        penBrush = brush;
                        break;
                    // Eraser icons use the theme primary color rather than penColor, and each
                    // addPath call re-reads the theme preference.
                    case 5:
                        IconBuilder Builder5 = new IconBuilder(DrawSignActivity.this, R.drawable.ic_draw_eraser);
                        Builder5.addPath(getThemePrimaryColor(), "path1");
                        Builder5.addPath(getThemePrimaryColor(), "path2");
                        Builder5.addPath(getThemePrimaryColor(), "path3");
                        Drawable eraserMedium = Builder5.build();

                        getBinding().eraserButton.setImageDrawable(eraserMedium);
                        eraserBrush = brush;
                        break;
                    case 6:
                        IconBuilder Builder6 = new IconBuilder(DrawSignActivity.this, R.drawable.ic_draw_eraser_dynamic);
                        Builder6.addPath(getThemePrimaryColor(), "path1");

                        Builder6.addPath(getThemePrimaryColor(), "path2");

                        Drawable eraserDynamic = Builder6.build();
                        getBinding().eraserButton.setImageDrawable(eraserDynamic);
                        eraserBrush = brush;
                        break;
                    default:
                        break;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rasmView");
        }

    }

    /**
     * Opens BrushOptionsSheet seeded with the current config: size, flow and opacity as floats
     * under those keys, and the brush enum name under "brush".
     */
    public final void showBrushSettings() {
        ContentContext context = this.rasmContext;
        if (context != null) {
            BrushConfig config = context.brushConfig;
            float size = config.size;
            float flow = config.flow;
            float opacity = config.opacity;
            BrushType brushType = this.currentBrush;

            // This only guards currentBrush, which the constructor sets to Pen and setBrush
            // replaces.
            Intrinsics.checkNotNullParameter(brushType, "brush");

            BrushOptionsSheet sheet = new BrushOptionsSheet();
            Bundle args = new Bundle();

            args.putFloat("size", size);
            args.putFloat("flow", flow);
            args.putFloat("opacity", opacity);
            args.putString("brush", brushType.name());

            sheet.setArguments(args);
            // Shown under the tag "eraser" for every brush type, pen or eraser.
            sheet.show(this.getSupportFragmentManager(), "eraser");

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
        }
    }


    /**
     * Writes one slider value into the brush config; the slider's tag picks the field.
     */
    public final void updateBrushFromSlider(Slider slider, float value) {
        Intrinsics.checkNotNullParameter(slider, "slider");

        float sliderValue = value;
        // The slider tag tells which setting it controls: size, opacity or flow.
        Object tag = slider.getTag();

        // Values at or below 0.04 become 0.05 and values at or above 1 become 1; for example 0
        // gives 0.05, 0.045 stays 0.045 and 1.3 gives 1.0. The result therefore lies in (0.04, 1].
        sliderValue = (float) (sliderValue <= (float) 0.04 ? 0.05F : (sliderValue >= 1.0F ? 1.0F : sliderValue));

        // The three tags are distinct, so at most one branch runs; a tag matching none of them
        // leaves the brush config unchanged.
        if (Intrinsics.areEqual(tag, "size")) {
            ContentContext sizeContext = this.rasmContext;
            if (sizeContext != null) {
                sizeContext.brushConfig.setSize(sliderValue);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        }
        if (Intrinsics.areEqual(tag, "opacity")) {
            ContentContext opacityContext = this.rasmContext;
            if (opacityContext != null) {
                BrushConfig config = opacityContext.brushConfig;
                // After clamping, the value is already in (0.04, 1], so this check passes for
                // every slider value.
                if (sliderValue <= 0.0F || sliderValue > 1.0) {
                    throw new IllegalArgumentException("opacity must be between > 0 and <= 1");
                }
                config.opacity = sliderValue;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        }
        if (Intrinsics.areEqual(tag, "flow")) {
            ContentContext flowContext = this.rasmContext;
            if (flowContext != null) {
                flowContext.brushConfig.setFlow(sliderValue);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        }
        return;
    }

    /**
     * Captures the canvas bitmap and hands it with customName to ImageSaveTask.
     */
    public final void saveSignature(String customName) {
        Bitmap signatureBitmap;
        // Modes 0 and 2 first set the context background to 0, fully transparent as an ARGB int,
        // so the saved image has no background; the background is not set back in this method.
        if (this.backgroundMode != 0 && this.backgroundMode != 2) {
            RasmView view = this.rasmView;
            if (view != null) {
                signatureBitmap = view.getRasmContext().getBitmap();

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmView");
                signatureBitmap = null;
            }
        } else {
            if (this.rasmContext != null) {
                this.rasmContext.setBackground(0);
                RasmView view = this.rasmView;
                if (view != null) {
                    signatureBitmap = view.getRasmContext().getBitmap();

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rasmView");
                    signatureBitmap = null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
                signatureBitmap = null;
            }
        }

        (new ImageSaveTask(this, customName)).execute(new Bitmap[]{signatureBitmap});
    }

    /**
     * Tints both paths of the color button's icon with the given color.
     */
    public final void updatePenColorIcon(int color) {
        IconBuilder builder = new IconBuilder(this, R.drawable.ic_draw_color);

        builder.addPath(color, "path1");
        builder.addPath(color, "path2");

        Drawable icon = builder.build();
        getBinding().colorButton.setImageDrawable(icon);
    }

    /**
     * Opens the same color sheet, tagged manualSignaturePenColor, for both targets; colorTarget
     * must be set beforehand because it decides the style here and what the callbacks change.
     */
    public final void showColorPicker() {
        DialogFragment colorPickingSheet = SignatureStyleSheet.newInstance(false);

        // Background picking uses BottomSheetBackgroundStyle, while pen picking keeps the sheet's
        // default style; the sheet is created with false in both cases.
        if (colorTarget == ColorTarget.BackgroundColor) {
            colorPickingSheet.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.BottomSheetBackgroundStyle
            );
        }

        colorPickingSheet.show(
                getSupportFragmentManager(),
                "manualSignaturePenColor"
        );
    }

    /**
     * Builds and shows the save sheet with a preview, the trimmed file name, the PNG size and five
     * option rows.
     */
    public final void showSaveOptions() {
        OptionsDialog PartsBottomSheetDialog = new OptionsDialog(this);
        int LayoutId = R.layout.bottom_sheet_save_signature;

        PartsBottomSheetDialog.setContentView(LayoutId);
        ImageView signatureImage = PartsBottomSheetDialog.findViewById(R.id.signatureImage);
        ContentContext context = this.rasmContext;
        if (context != null) {
            Bitmap bitmapDraw = context.getBitmap();
            // A missing preview view only raises a toast; the sheet is still filled in and shown.
            if (signatureImage != null) {

                signatureImage.setImageBitmap(bitmapDraw);

            } else {
                Toast.makeText(
                        this,
                        R.string.draw_signature_first,
                        Toast.LENGTH_SHORT
                ).show();
            }
            TextView fileNameView = PartsBottomSheetDialog.findViewById(R.id.fileName);
            Intrinsics.checkNotNull(fileNameView);
            // Trimming affects only the displayed text; fileName itself is unchanged.
            fileNameView.setText(StringsKt.trim((CharSequence) fileName).toString());


            TextView size = PartsBottomSheetDialog.findViewById(R.id.size);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // The size shown is that of the PNG encoding.
            bitmapDraw.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // PNG is lossless, so the quality argument 100 has no effect on this byte count.
            int sizeInBytes = stream.toByteArray().length;

            Intrinsics.checkNotNull(size);
            size.setText(Formatter.formatFileSize(this, sizeInBytes));


            LinearLayout options = (LinearLayout) PartsBottomSheetDialog.findViewById(R.id.save);
            Intrinsics.checkNotNull(options);
            // The save row uses DismissSheetClickListener with tag 3; the other rows share
            // DrawSignOptionListener, told apart by tags 1 to 4 and, for share, by the
            // two-argument constructor.
            options.setOnClickListener(new DismissSheetClickListener(PartsBottomSheetDialog, 3));


            LinearLayout options1 = (LinearLayout) PartsBottomSheetDialog.findViewById(R.id.share);
            Intrinsics.checkNotNull(options1);
            options1.setOnClickListener(new DrawSignOptionListener(this, PartsBottomSheetDialog));

            LinearLayout options2 = (LinearLayout) PartsBottomSheetDialog.findViewById(R.id.addToDoc);
            Intrinsics.checkNotNull(options2);
            options2.setOnClickListener(new DrawSignOptionListener(PartsBottomSheetDialog, this, 1));


            LinearLayout options3 = (LinearLayout) PartsBottomSheetDialog.findViewById(R.id.share_pdf);
            Intrinsics.checkNotNull(options3);
            options3.setOnClickListener(new DrawSignOptionListener(PartsBottomSheetDialog, this, 2));

            LinearLayout options4 = (LinearLayout) PartsBottomSheetDialog.findViewById(R.id.shareAsPDF);
            Intrinsics.checkNotNull(options4);
            options4.setOnClickListener(new DrawSignOptionListener(PartsBottomSheetDialog, this, 3));

            LinearLayout option5 = (LinearLayout) PartsBottomSheetDialog.findViewById(R.id.shareAsJPEG);
            Intrinsics.checkNotNull(option5);
            option5.setOnClickListener(new DrawSignOptionListener(PartsBottomSheetDialog, this, 4));
            PartsBottomSheetDialog.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
        }
    }

    /**
     * Applies a picked color to the pen or the background, depending on colorTarget.
     */
    @Override
    public final void onColorSelected(int color) {
        if (this.colorTarget == ColorTarget.PenColor) {

            ContentContext context = this.rasmContext;
            if (context != null) {
                context.color = color;
                this.updatePenColorIcon(color);
                // penColor must be set before setBrush, which reads it for the tint. If
                // currentBrush is an eraser, setBrush retints the eraser button instead, and the
                // brush button keeps its old tint.
                this.penColor = color;

                this.setBrush(this.currentBrush);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        }
        // The targets are checked separately, but colorTarget holds one value, so at most one
        // branch runs.
        if (this.colorTarget == ColorTarget.BackgroundColor) {
            RasmView view = this.rasmView;
            if (view != null) {
                // The color goes to the view's context and is kept in backgroundColor for
                // restoring after request 1412.
                view.getRasmContext().setBackground(color);
                this.backgroundColor = color;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmView");
            }
        }

    }

    /**
     * Resets the active target. The pen goes back to initialPenColor (opaque black from onCreate)
     * with its icons retinted; the background goes to -1, which is opaque white as an ARGB int.
     */
    @Override
    public final void onApplyColor() {

        if (this.colorTarget == ColorTarget.PenColor) {
            ContentContext context = this.rasmContext;
            if (context != null) {
                int color = this.initialPenColor;
                context.color = color;
                this.penColor = color;
                this.updatePenColorIcon(color);
                this.setBrush(this.currentBrush);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        }
        if (this.colorTarget == ColorTarget.BackgroundColor) {
            if (this.rasmContext != null) {
                this.rasmContext.setBackground(-1);
                this.backgroundColor = -1;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        }

    }

    /**
     * Only request code 1412 is handled; any other code just reaches super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A success saves SignatureImageUtils.lastBitmap with an empty name, or shows a toast
        // when there is none.
        if (requestCode == 1412 && resultCode == RESULT_OK) {
            if (SignatureImageUtils.lastBitmap != null) {
                (new ImageSaveTask(this, "")).execute(new Bitmap[]{SignatureImageUtils.lastBitmap});
            } else {
                Toast.makeText(this, this.getString(R.string.could_not_open_image), Toast.LENGTH_SHORT).show();
            }
        }

        // -1 equals RESULT_OK, so this branch is the non-OK outcome of the same request; it puts
        // backgroundColor back onto the canvas.
        if (requestCode == 1412 && resultCode != -1) {
            if (this.rasmContext != null) {
                this.rasmContext.setBackground(this.backgroundColor);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            }
        }

    }

    /**
     * Dispatches on the clicked view's tag; a null view or any other tag does nothing.
     */
    @Override
    public void onClick(View view) {
        // The "image" tag asks for confirmation first; DialogButtonListener tags 0 and 1 handle
        // the yes and no buttons.
        if (Intrinsics.areEqual(view != null ? view.getTag() : null, "image")) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            MaterialAlertDialogBuilder titledBuilder = builder.setTitle("Warning!");
            titledBuilder.setMessage("Setting background image can clear all of your drawings? Do to still want to continue?");
            titledBuilder.setPositiveButton("Yes", new DialogButtonListener(this, 0));
            titledBuilder.setNegativeButton("No", new DialogButtonListener(this, 1));
            builder.show();
        }

        // The "color" tag needs the bottom sheet that onCreate creates, and dismisses it before
        // the color picker opens.
        if (Intrinsics.areEqual(view != null ? view.getTag() : null, "color")) {
            OptionsDialog sheet = this.bottomSheet;
            if (sheet != null) {
                sheet.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectBackgroundBottomSheet");
            }

            this.showColorPicker();
        }
    }

    /**
     * Runs its setup in a fixed order. Binding and content view come first, since getBinding
     * throws until binding is set; then window colors, listeners, canvas state and icons follow,
     * and the output file name comes last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();

        AbstractScreenBinding inflated = (AbstractScreenBinding) databinding.LayoutBindingInflater.inflate(
                inflater,
                R.layout.activity_draw_signature,
                null,
                null
        );
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        this.setContentView(this.getBinding().root);
        Window window = this.getWindow();

        int sdkInt = Build.VERSION.SDK_INT;
        // API 27 and above get light status and navigation bars, 23 to 26 only a light status bar,
        // and older versions keep the default.
        if (sdkInt >= 27) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (sdkInt >= 23) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The same ColorUtils.getColor(2, this) value paints the status bar, navigation bar, root
        // and toolbar.
        int barColor = ColorUtils.getColor(2, this);
        window.setStatusBarColor(barColor);
        window.setNavigationBarColor(barColor);
        AbstractScreenBinding appBarBinding = this.getBinding();
        // Gives the app bar an elevation-overlay drawable at elevation 0 as its status bar
        // foreground.
        MaterialShapeDrawable foreground = MaterialShapeDrawable.createWithElevationOverlay(this, 0.0F, null);
        appBarBinding.appBar.setStatusBarForeground((Drawable) foreground);

        BindingBase rootBinding = this.getBinding();
        int rootColor = ColorUtils.getColor(2, this);
        rootBinding.root.setBackgroundColor(rootColor);
        AbstractScreenBinding toolbarBinding = this.getBinding();
        int toolbarColor = ColorUtils.getColor(2, this);
        toolbarBinding.toolbar.setBackgroundColor(toolbarColor);

        this.bottomSheet = new OptionsDialog(this);
        // Edit mode comes from a boolean intent extra keyed by SignatureImageUtils.sourceTag; when
        // the extra is absent it is false.
        this.editMode = this.getIntent().getBooleanExtra(SignatureImageUtils.sourceTag, false);

        // Starting suffix for the unique-name search at the end of onCreate.
        int copyIndex = 1;
        this.getBinding().toolbar.setOnMenuItemClickListener(new TaggedCallback(this, 1));
        this.getBinding().toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 4));

        // The banner is created only when the billing flag is false and the app has no adSettings
        // yet, so it is not rebuilt while adSettings stays set.
        if (!BillingManager.getInstance().purchasesUpdated) {
            DigitalSignatureApp app = DigitalSignatureApp.instance;
            if (app.adSettings == null) {
                app.adSettings = AdLoaderProvider.getInstance().createBanner(this, "ca-app-pub-0000000000000000/0000000001");
            }
        }

        // Review info is requested asynchronously; TaskCompleteListener receives the completed
        // task.
        this.reviewManager = ReviewManagerFactory.create(this);
        Task task = this.reviewManager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
        task.addOnCompleteListener(new TaskCompleteListener(this, 0));

        // Both canvas references come from the binding; the null checks below throw only if
        // getRasmContext returned null.
        this.rasmContext = this.getBinding().rasmView.getRasmContext();
        RasmView drawingView = this.getBinding().rasmView;
        Intrinsics.checkNotNullExpressionValue(drawingView, "rasmView");
        this.rasmView = drawingView;

        ContentContext context = this.rasmContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            return;
        }
        // -16777216 is 0xFF000000, opaque black, used alike for the live pen color, penColor and
        // the reset color.
        context.color = -16777216;
        this.penColor = -16777216;
        this.initialPenColor = -16777216;
        AperoBannerAdView.a(this, "ca-app-pub-0000000000000000/0000000002");

        ContentContext stateContext = this.rasmContext;
        if (stateContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            return;
        }
        Resources res = this.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
        ComponentDispatcher brushFactory = new ComponentDispatcher(res);
        ContentContext brushContext = this.rasmContext;
        if (brushContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rasmContext");
            return;
        }
        // Installs the config for currentBrush (Pen from the constructor) without going through
        // setBrush, so PdfRenderer2.activeConfig is not updated here and the icons are set by hand
        // below.
        brushContext.brushConfig = brushFactory.createBrush(this.currentBrush);

        // Keep the undo/redo buttons in step with the action history.
        ActionDispatcher dispatcher = stateContext.dispatcher;
        HistoryButtonsListener stateListener = new HistoryButtonsListener(this);
        dispatcher.listeners.add(stateListener);
        app.stack.ActionStack actionStack = dispatcher.state;
        // The initial enabled state is read from the stacks directly: a button is enabled only
        // when its stack is non-empty.
        boolean canUndo = ((List) actionStack.undoStack).size() != 0;
        this.getBinding().undoButton.setEnabled(canUndo);
        boolean canRedo = ((List) actionStack.redoStack).size() != 0;
        this.getBinding().redoButton.setEnabled(canRedo);

        // Each button gets its own ToolbarClickListener tag (0 to 10); long clicks use
        // BrushLongClickListener tags 0 and 1.
        this.getBinding().undoButton.setOnClickListener(new ToolbarClickListener(this, 5));
        this.getBinding().redoButton.setOnClickListener(new ToolbarClickListener(this, 6));
        this.getBinding().brushButton.setOnClickListener(new ToolbarClickListener(this, 7));
        this.getBinding().brushButton.setOnLongClickListener(new BrushLongClickListener(this, 1));
        this.getBinding().scanButton.setOnClickListener(new ToolbarClickListener(this, 8));
        this.getBinding().eraserButton.setOnClickListener(new ToolbarClickListener(this, 9));
        this.getBinding().colorChangeButton.setOnClickListener(new ToolbarClickListener(this, 10));
        this.getBinding().eraserButton.setOnLongClickListener(new BrushLongClickListener(this, 0));
        this.getBinding().clearButton.setOnClickListener(new ToolbarClickListener(this, 0));
        this.getBinding().imageButton.setOnClickListener(new ToolbarClickListener(this, 1));
        this.getBinding().colorButton.setOnClickListener(new ToolbarClickListener(this, 2));
        this.getBinding().backgroundButton.setOnClickListener(new ToolbarClickListener(this, 3));
        // The color icon starts at initialPenColor, matching the black pen set above.
        this.updatePenColorIcon(initialPenColor);

        IconBuilder gradientIcon = new IconBuilder(this, R.drawable.ic_draw_background);

        // The background, image, eraser and clear icons are tinted with the theme primary color,
        // and getThemePrimaryColor re-reads the preference on every call.
        gradientIcon.addPath(this.getThemePrimaryColor(), "path1");
        gradientIcon.addPath(this.getThemePrimaryColor(), "path2");
        gradientIcon.addPath(this.getThemePrimaryColor(), "path3");
        gradientIcon.addPath(this.getThemePrimaryColor(), "path4");

        Drawable gradientDrawable = gradientIcon.build();
        getBinding().backgroundButton.setImageDrawable(gradientDrawable);
        IconBuilder imagePickerIcon = new IconBuilder(this, R.drawable.ic_draw_image);

        imagePickerIcon.addPath(getThemePrimaryColor(), "outline");
        Drawable imgPickerIcon = imagePickerIcon.build();
        getBinding().imageButton.setImageDrawable(imgPickerIcon);

        IconBuilder eraserIcon = new IconBuilder(this, R.drawable.ic_draw_eraser);

        eraserIcon.addPath(getThemePrimaryColor(), "path1");
        eraserIcon.addPath(getThemePrimaryColor(), "path2");
        eraserIcon.addPath(getThemePrimaryColor(), "path3");
        Drawable eraserDrawable = eraserIcon.build();

        getBinding().eraserButton.setImageDrawable(eraserDrawable);

        IconBuilder clearIcon = new IconBuilder(this, R.drawable.ic_draw_clear);

        clearIcon.addPath(getThemePrimaryColor(), "path1");
        clearIcon.addPath(getThemePrimaryColor(), "path2");
        clearIcon.addPath(getThemePrimaryColor(), "path3");
        Drawable clearDrawable = clearIcon.build();

        getBinding().clearButton.setImageDrawable(clearDrawable);

        // The brush button starts with the ic_draw_brush icon tinted with penColor.
        IconBuilder basicBrushIcon = new IconBuilder(this, R.drawable.ic_draw_brush);
        basicBrushIcon.addPath(penColor, "outline");
        Drawable brushDrawable = basicBrushIcon.build();

        getBinding().brushButton.setImageDrawable(brushDrawable);
        // Back presses go to BackPressedCallback with tag 5, bound to this activity's lifecycle.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 5));

        // Any exception here is swallowed, and fileName then keeps its current value.
        try {
            String path = DigitalSignatureApp.getSignaturesDirPath() + File.separator + this.fileName + ".png";
            File signatureFile = new File(path);
            // Pick a "<name>_<n>.png" that does not exist yet.
            if (signatureFile.exists()) {
                String customName;
                String parent;
                // Example: with draw_sign.png and draw_sign_1.png present, the loop tries
                // draw_sign_1.png (exists, copyIndex becomes 2), then draw_sign_2.png (free), so
                // fileName becomes draw_sign_2. Only .png names are checked.
                do {
                    customName = this.fileName + "_" + copyIndex + ".png";
                    copyIndex++;
                    parent = signatureFile.getParent();
                } while (new File(parent, customName).exists());

                String signaturesDir = signatureFile.getParent();
                // Only the base name is stored, with ".png" dropped.
                this.fileName = FilesKt.getNameWithoutExtension(new File(signaturesDir, customName));
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Forwards every change, including programmatic ones, because fromUser is not checked.
     */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        this.updateBrushFromSlider(slider, value);
    }

    /**
     * For the background target, renders the chosen gradient into a bitmap the size of the canvas
     * and loads it through the image loader; for the pen target nothing happens.
     */
    @Override
    public final void onGradientSelected(GradientProvider gp) {
        if (this.colorTarget == ColorTarget.BackgroundColor) {
            // A null provider throws here, but only when the background is the target.
            Intrinsics.checkNotNull(gp);
            RasmView widthView = this.rasmView;
            if (widthView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rasmView");
                return;
            }
            int width = widthView.getWidth();
            RasmView heightView = this.rasmView;
            if (heightView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rasmView");
                return;
            }
            LinearGradient gradient = gp.createGradient(width, heightView.getHeight());
            GradientShaderFactory shaderFactory = new GradientShaderFactory(gradient);

            PaintDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setShape(new RectShape());
            paintDrawable.setShaderFactory(shaderFactory);
            paintDrawable.setIntrinsicWidth(width);
            paintDrawable.setIntrinsicHeight(heightView.getHeight());
            Bitmap gradientBitmap;
            // Before layout the view measures 0 by 0; a 1-by-1 bitmap is used then, since
            // createBitmap rejects zero dimensions.
            if (paintDrawable.getIntrinsicWidth() > 0 && paintDrawable.getIntrinsicHeight() > 0) {
                gradientBitmap = Bitmap.createBitmap(paintDrawable.getIntrinsicWidth(), paintDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                gradientBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            Intrinsics.checkNotNull(gradientBitmap);
            Canvas canvas = new Canvas(gradientBitmap);
            // The bounds match the bitmap, so the gradient fills all of it.
            paintDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            paintDrawable.draw(canvas);
            // The bitmap is the request's data and RasmBitmapCallback with tag 0 is its target;
            // enqueue runs the load asynchronously.
            ImageBuilder requestBuilder = new ImageBuilder(this);
            requestBuilder.data = gradientBitmap;
            requestBuilder.target(new RasmBitmapCallback(this, 0));
            ImageRequest request = requestBuilder.build();
            Brush.with(this).enqueue(request);
        }
    }
}
