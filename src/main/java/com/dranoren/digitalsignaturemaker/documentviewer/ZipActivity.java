/*
 * Shows the screen for a zip file: onCreate inflates the layout, looks up each required child view
 * and wraps them in ZipInfoBinding and ZipActivityBinding. It then colors the system bars and the
 * header from the theme, tints the toolbar home icon with a gradient and shows the back button.
 * The file name and path come from intent extras. The path is handed to a TakePicturesTask started
 * at the end of onCreate, after a refresh listener is set on the swipe layout. The static
 * callSuperOnBackPressed reaches the default back handling through the private superOnBackPressed.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import views.ViewFinder;

import databinding.ZipActivityBinding;
import databinding.ZipInfoBinding;

import colors.ColorUtils;

import app.dispatch.TaggedCallback;

import app.scan2.TakePicturesTask;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.content.res.AppCompatResources;

import app.documentviewer.Constants;

import app.doc2pdf.progress.DrawableSetupRunnable;

import app.listeners2.SwitchClickListener;

import app.receiver.ActivityHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.digitalsignaturemaker.R;

import java.lang.ref.WeakReference;

public class ZipActivity extends ActivityHolder {
    /**
     * Always 0, assigned in the static initializer.
     */
    public static final int DEFAULT_FLAG;
    public ZipActivityBinding binding;
    /**
     * Empty until an intent with a "path" extra sets it; the task in onCreate receives whatever
     * value it holds at that point.
     */
    public String filePath = "";
    public SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Runs the default back handling of the given activity.
     */
    public static void callSuperOnBackPressed(ZipActivity activity) {
        // Goes through the private helper because Java offers no way to make a super call on
        // another instance.
        activity.superOnBackPressed();
    }

    public void adaptFitsSystemWindows(View view2) {

        /**
         * Function is using for adapt fit system window of view
         */
        if (view2 != null) {

            // Only the view and its direct children are cleared; deeper descendants keep their
            // setting.
            view2.setFitsSystemWindows(false);
            if (view2 instanceof ViewGroup) {
                int someViewChildren = ((ViewGroup) view2).getChildCount();
                for (int i = 0; i < someViewChildren; i++) {
                    ((ViewGroup) view2).getChildAt(i).setFitsSystemWindows(false);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate =layoutInflater.inflate(R.layout.zip_activity_fragment, null, false);
        // The inflated root must be a RoundCornerLayout, or this cast throws ClassCastException.
        RoundCornerLayout roundCornerLayout = (RoundCornerLayout) inflate;
        // A missing child view is reported by its resource name.
        int missingId = R.id.toolbar_fragment_zip_activity;
        AppToolBar toolBar = (AppToolBar) ViewFinder.findRequiredView(R.id.toolbar_fragment_zip_activity, inflate);
        if (toolBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        missingId = R.id.layout_zip_info;
        View zipInfo = ViewFinder.findRequiredView(R.id.layout_zip_info, inflate);
        if (zipInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        missingId = R.id.ic_main_layout;
        // The info views are searched inside layout_zip_info, not in the whole root.
        LinearLayout layout = (LinearLayout) ViewFinder.findRequiredView(R.id.ic_main_layout, zipInfo);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(zipInfo.getResources().getResourceName(missingId)));
        }
        missingId = R.id.iv_folder;
        ImageView imageView = (ImageView) ViewFinder.findRequiredView(R.id.iv_folder, zipInfo);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(zipInfo.getResources().getResourceName(missingId)));
        }
        // layout_zip_info must be a RelativeLayout. It fills both the root and a second slot of
        // ZipInfoBinding.
        RelativeLayout relativeLayout = (RelativeLayout) zipInfo;
        missingId = R.id.tv_fileName;
        AppGradientTextView appGradientTextView = (AppGradientTextView) ViewFinder.findRequiredView(R.id.tv_fileName, zipInfo);
        if (appGradientTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(zipInfo.getResources().getResourceName(missingId)));
        }
        missingId = R.id.ic_doc_preview;
        LinearLayout layout2 = (LinearLayout) ViewFinder.findRequiredView(R.id.ic_doc_preview, zipInfo);
        if (layout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(zipInfo.getResources().getResourceName(missingId)));
        }
        ZipInfoBinding zipInfoViews = new ZipInfoBinding(relativeLayout,  layout, imageView, relativeLayout, appGradientTextView, layout2);
        // The root layout fills both of the first two ZipActivityBinding slots; tertiary holds the
        // toolbar and quaternary the info binding, and later code casts them back.
        this.binding = new ZipActivityBinding(roundCornerLayout, roundCornerLayout, toolBar, zipInfoViews);
        setContentView(roundCornerLayout);
        getWindow();
        // The status and navigation bars use theme color index 3, while the header and toolbar
        // below use index 2.
        int themeColor = ColorUtils.getThemeColor(3, this);
        View decorView = findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= 27) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(themeColor);
        getWindow().setNavigationBarColor(themeColor);
        // Runs after setContentView, so the decor view already holds the content when the top two
        // levels are cleared.
        adaptFitsSystemWindows(getWindow().getDecorView());
        TextView gradTxt=(AppGradientTextView)((ZipInfoBinding)binding.quaternary).fileNameView;
        // Applies the ZipFileNameText style to the file name view.
        gradTxt.setTextAppearance(this, R.style.ZipFileNameText);
        gradTxt=(AppGradientTextView)((ZipInfoBinding)binding.quaternary).fileNameView;
        Typeface typeface = gradTxt.getTypeface();
        gradTxt.setTypeface(typeface);
        int themeColor2 = ColorUtils.getThemeColor(2, this);
        ((RelativeLayout)((ZipInfoBinding)binding.quaternary).rootLayout).setBackgroundColor(themeColor2);
        ((AppToolBar)binding.tertiary).setBackgroundColor(themeColor2);
        AppToolBar appToolBar=(AppToolBar)binding.tertiary;
        Intrinsics.checkNotNullParameter(appToolBar, "appToolBar");
        // Target size for the home icon, passed to the runnable that sets it on the button.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.zip_nav_icon_size);
        // Both gradient ends read the same color resource, so the tint comes out as one flat
        // tutorial_dim color.
        int color = getResources().getColor(R.color.tutorial_dim);
        int color2 = getResources().getColor(R.color.tutorial_dim);
        SwitchClickListener switchClickListener = new SwitchClickListener(this, 16);
        AppButton appBtnBackNav = appToolBar.navButton;
        Intrinsics.checkNotNull(appBtnBackNav);
        Resources resources = ((Context)this).getResources();
        int i = R.drawable.tool_home;
        Drawable loadDrawable = AppCompatResources.getDrawable((Context)this, i);
        int n =Constants.NONE;
        Bitmap sourceBitmap;

        // A BitmapDrawable's own bitmap is used as it is; any other drawable is drawn into a new
        // bitmap of its intrinsic size, which must be positive or createBitmap throws.
        if (loadDrawable instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) loadDrawable).getBitmap();
        } else {
            sourceBitmap = Bitmap.createBitmap(loadDrawable.getIntrinsicWidth(), loadDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sourceBitmap);
            loadDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            loadDrawable.draw(canvas);
        }
        Intrinsics.checkNotNullExpressionValue(sourceBitmap, "createDrawableFromDrawable(...)");
        // Paint a horizontal gradient over the icon's opaque pixels.
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // The tint is drawn into a fresh bitmap, so the source drawable's bitmap is left
        // unchanged.
        Bitmap tintedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(tintedBitmap, "createBitmap(...)");
        Canvas canvas2 = new Canvas(tintedBitmap);
        canvas2.drawBitmap(sourceBitmap, Float.intBitsToFloat(1), Float.intBitsToFloat(1), null);
        Paint paint = new Paint();
        float gradientWidth = width;
        float startX = Float.intBitsToFloat(1);
        float startY = Float.intBitsToFloat(1);
        float endY = Float.intBitsToFloat(1);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        Shader linearGradient;
        // The gradient runs horizontally across the full icon width; CLAMP extends the end colors
        // past the ends.
        linearGradient = new LinearGradient(startX, startY, gradientWidth, endY, color, color2, tileMode);
        paint.setShader(linearGradient);
        // SRC_IN keeps the gradient only where the icon already has pixels, scaled by their alpha,
        // so the icon keeps its shape and changes color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawRect(Float.intBitsToFloat(1), Float.intBitsToFloat(1), gradientWidth, height, paint);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, tintedBitmap);
        // post delays applying the sized drawable until the UI thread runs the queued runnable,
        // after onCreate returns.
        appBtnBackNav.post(new DrawableSetupRunnable(dimensionPixelSize, bitmapDrawable, appBtnBackNav));
        View btnBackNav = appToolBar.getBtnBackNav();
        Intrinsics.checkNotNull(btnBackNav);
        // The back button is made visible and then given switchClickListener.
        btnBackNav.setVisibility(View.VISIBLE);
        View btnBackNav2 = appToolBar.getBtnBackNav();
        Intrinsics.checkNotNull(btnBackNav2);
        btnBackNav2.setOnClickListener(switchClickListener);
        WeakReference<ZipActivity> weakReference = new WeakReference<>(this);
        if (getIntent() != null) {
            // Each extra is optional; without "file_name" the toolbar title is left as it was.
            if (getIntent().hasExtra("file_name")) {
                ((AppToolBar)binding.tertiary).setToolbarTitle(getIntent().getStringExtra("file_name"));
            }
            if (getIntent().hasExtra("path")) {
                filePath = getIntent().getStringExtra("path");
            }
        }
        // Found through the activity after setContentView, since the swipe layout lies in the
        // content tree.
        View findViewById = findViewById(R.id.swipe_refresh_zip_fragment);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById;
        swipeRefresh = swipeRefreshLayout;
        TaggedCallback refreshListener=new TaggedCallback(this, 0);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Started last so that filePath already holds the intent's path; without one the task gets
        // an empty string.
        new TakePicturesTask(this, filePath).execute(new Void[0]);

    }

    /**
     * Calls the inherited onBackPressed directly and skips this class's override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
