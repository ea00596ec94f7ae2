/*
 * Shows SignatureImageUtils.lastBitmap in a CropImageView so a signature region can be picked out.
 * The constructor loads the opencv_java4 native library and reports a load failure to Crashlytics
 * instead of crashing. onCreate binds the layout, reads the intent's Uri, colors the system bars
 * and wires the card and toolbar listeners. It finishes at once if no usable bitmap exists;
 * otherwise it keeps the bitmap as sourceBitmap and launches CropSignatureLoader on the main
 * dispatcher. initCropPoints places a default crop box on the view.
 */
package com.dranoren.digitalsignaturemaker.scan_signature;

import app.dialog.OptionsDialog;

import databinding.BindingBase;
import databinding.LayoutBindingInflater;

import app.scan.SignatureImageUtils;

import app.listener.CropActionListener;
import app.listener.CropSignatureLoader;

import app.binding.CropToolbarBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.dispatch.TaggedCallback;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import app.receiver.ActivityHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropSignatureActivity extends ActivityHolder {
    public static final int DEFAULT_MODE = 0;
    public CropToolbarBinding binding;
    public Uri imageUri;
    public Bitmap sourceBitmap;

    /**
     * Catching UnsatisfiedLinkError lets the activity still be created when the native library is
     * missing; the error is only recorded.
     */
    public CropSignatureActivity() {
        try {
            System.loadLibrary("opencv_java4");
        } catch (UnsatisfiedLinkError e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception e2) {
            e2.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
    }

    /**
     * bitmap must be non-null or checkNotNull throws. Example for a 1000x700 bitmap: centre (500,
     * 350), half width (int)(1000/3.2)=312 gives left 188 and right 812, and half height
     * (int)(700/7.1)=98 gives top 252 and bottom 448.
     */
    public static final void initCropPoints(CropSignatureActivity activity, Bitmap bitmap) {
        activity.getClass();
        Intrinsics.checkNotNull(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Default crop rectangle centered on the bitmap
        int centerX = width / 2;
        int centerY = height / 2;
        int halfCropWidth = (int) (((float) width) / 3.2f);
        int left = centerX - halfCropWidth;
        int right = halfCropWidth + centerX;
        int halfCropHeight = (int) (((float) height) / 7.1f);
        int top = centerY - halfCropHeight;
        int bottom = halfCropHeight + centerY;
        // Corners run clockwise from top-left: top-left, top-right, bottom-right, bottom-left.
        Point[] pointArr = {new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
        CropImageView cropImageView = activity.getBinding().cropImageView;
        Intrinsics.checkNotNull(cropImageView);
        cropImageView.setCropPoints(pointArr);
    }

    /**
     * Valid only after onCreate has assigned binding; an earlier call throws
     * UninitializedPropertyAccessException.
     */
    public final CropToolbarBinding getBinding() {
        CropToolbarBinding cropToolbarBinding = this.binding;
        if (cropToolbarBinding != null) {
            return cropToolbarBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingBase layoutViewBinding = LayoutBindingInflater.setContentView(this, R.layout.activity_crop_signature);
        Intrinsics.checkNotNullExpressionValue(layoutViewBinding, "setContentView(...)");
        this.binding = (CropToolbarBinding) layoutViewBinding;
        new OptionsDialog(this, R.style.AlertDialogCustom);
        // Null when the launching intent carries no data.
        this.imageUri = getIntent().getData();
        SignatureImageUtils.setLightStatusBar(this);
        int color = getResources().getColor(R.color.colorPrimary);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);
        float density = getResources().getDisplayMetrics().density;
        View viewById = getBinding().cardLeft;
        Intrinsics.checkNotNull(viewById);
        viewById.setOnClickListener(new CropActionListener(this, 0));
        View viewById2 = getBinding().cardRight;
        Intrinsics.checkNotNull(viewById2);
        viewById2.setOnClickListener(new CropActionListener(this, 1));
        Bitmap bitmap = SignatureImageUtils.lastBitmap;
        // A missing or recycled bitmap ends the activity; returning here keeps the loader from
        // starting and leaves the toolbar and cardTop listeners below unset.
        if (bitmap == null || bitmap.isRecycled()) {
            finish();
            return;
        }
        this.sourceBitmap = SignatureImageUtils.lastBitmap;
        // Starts the signature loader coroutine in a new scope
        CropSignatureLoader loader = new CropSignatureLoader(this);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
        getBinding().toolbar.setNavigationOnClickListener(new CropActionListener(this, 2));
        getBinding().toolbar.setOnMenuItemClickListener(new TaggedCallback(this, 9));
        getBinding().cardTop.setOnClickListener(new CropActionListener(this, 3));
    }
}
