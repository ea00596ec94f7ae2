/*
 * Runs a three-slide how-to pager with a row of dot indicators and a next button. onCreate sets up
 * the status and navigation bars from the Firebase Remote Config flag showBottomAds and picks a
 * window insets helper by SDK level. It then assigns slideLayouts, draws the first dots, and loads
 * or clears the native ad slot. Last, it attaches HowToPagerAdapter, pageChangeListener and
 * NextPageClickListener. updateDots reads slideLayouts and two color arrays, so slideLayouts must
 * be set before it is first called.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import colors.ColorUtils;

import android.database.DataSetObservable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dranoren.digitalsignaturemaker.R;

import app.ads.AdUtils;
import app.ads4.BillingManager;
import app.listeners2.HowToPagerAdapter;
import app.listeners2.NextPageClickListener;
import app.listeners2.PageChangeListener;
import app.receiver.ActivityHolder;
import app.scan.SignatureImageUtils;

import insets.Api23InsetsHelper;
import insets.Api26InsetsHelper;
import insets.Api30InsetsHelper;
import insets.LegacyInsetsHelper;

import app.ralvalor.dispatch.EventDispatcher;

import windowinsets.WindowInsetsHelperBase;

public class HowToActivity extends ActivityHolder
{
    public static final int DEFAULT_INDEX = 0;
    public ViewPager viewPager;
    public Button actionButton;
    /**
     * Replaced on every updateDots call with one TextView per entry in slideLayouts.
     */
    public TextView[] dotViews;
    public LinearLayout dotsContainer;
    /**
     * Built once with the activity and registered on the pager in onCreate; the 1 is passed to
     * PageChangeListener as it stands.
     */
    public final PageChangeListener pageChangeListener =
            new PageChangeListener(this,1);
    public int[] slideLayouts;
    /**
     * Clears dotsContainer and adds one fresh dot per slide layout, so repeated calls never stack
     * dots. Every dot first gets colorsInactive[index], then the dot at index gets
     * colorsActive[index]. index must be below slideLayouts.length and both color array lengths;
     * with three slides, index 2 colors the third dot. The length check skips the active color
     * when slideLayouts is empty.
     */
    public final void updateDots(int index)
    {
        dotViews = new TextView[slideLayouts.length];
        int[] colorsActive = this.getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = this.getResources().getIntArray(R.array.array_dot_inactive);
        dotsContainer.removeAllViews();
        int i2 = 0;
        TextView[] textViewsDots;
        while(true)
        {
            textViewsDots = dotViews;
            if (i2 >= textViewsDots.length) break;

            textViewsDots[i2] = new TextView(this);
            dotViews[i2].setText(this.getString(R.string.slide_indicator_dot));
            dotViews[i2].setTextSize(30.0f);
            dotViews[i2].setLetterSpacing(0.1f);
            dotViews[i2].setTextColor(colorsInactive[index]);
            dotsContainer.addView(dotViews[i2]);
            i2++;
        }
        if(textViewsDots.length > 0)
        {
            textViewsDots[index].setTextColor(colorsActive[index]);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.viewPager = viewPager;
        dotsContainer = (LinearLayout) findViewById(R.id.dots_container);


        int statusBarColor = ColorUtils.resolveColor(4, this);

        // Getting window in which statusBarColor has to be changed
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(statusBarColor);


        // Remote Config returns false for a key with no fetched or default value, which selects
        // the non-ad branches below.
        boolean showBottomAds = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("showBottomAds");


        View decor = findViewById(android.R.id.content);
        int uiOptions = decor.getSystemUiVisibility();
        // The light-status-bar flag exists only from API 23. With showBottomAds on, the layout
        // also extends under the status and hidden navigation bars. Stable layout keeps the
        // content from shifting as the bars show or hide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!showBottomAds) {
                // Dark status bar icons
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            }
        }
        decor.setSystemUiVisibility(uiOptions);

        // Called after the manual status bar setup above, so whatever these helpers set is applied
        // last.
        SignatureImageUtils.setStatusBarColor(this, R.color.colorfilled);
        SignatureImageUtils.setLightStatusBar(this);


        Window wnd = getWindow();
        View decorView = getWindow().getDecorView();
        EventDispatcher keyboardController = new EventDispatcher(decorView);
        // Insets controller matching the running SDK level
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsHelperBase controller;
        // Each branch wraps the same window and EventDispatcher. Only the API 30 helper takes the
        // platform WindowInsetsController, and its hostWindow field is set by hand after
        // construction.
        if (sdkInt >= 30) {
            Api30InsetsHelper controllerApi30 = new Api30InsetsHelper(wnd.getInsetsController(), keyboardController);
            controller = controllerApi30;
            controllerApi30.hostWindow = wnd;
        } else if (sdkInt >= 26) {
            controller = new Api26InsetsHelper(wnd, keyboardController);
        } else if (sdkInt >= 23) {
            controller = new Api23InsetsHelper(wnd, keyboardController);
        } else {
            controller = new LegacyInsetsHelper(wnd, keyboardController);
        }
        // Without bottom ads the helper hides bars; with them it sets a bar behavior and shows the
        // system bars, on top of the flags set earlier.
        if(!showBottomAds) {
            // Hide the status bars
            controller.hide(1);
        }else {
            controller.setSystemBarsBehavior(2);
            controller.showSystemBars();
        }

        new DataSetObservable();
        // Assigned before updateDots, which reads slideLayouts.length and would fail on a null
        // array.
        int[] iArr = new int[]{R.layout.how_to_slide_1, R.layout.how_to_slide_2, R.layout.how_to_slide_3};
        this.slideLayouts = iArr;
        updateDots(DEFAULT_INDEX);
        // Users who have not purchased get a native ad loaded into fl_ad; after a purchase the
        // slot is emptied so no leftover view remains.
        if (!BillingManager.getInstance().purchasesUpdated) {
            AdUtils.loadNativeAd(this, (LinearLayout) findViewById(R.id.fl_ad));

        } else {
            FrameLayout frameLayout2 = findViewById(R.id.fl_ad);
            frameLayout2.removeAllViews();
        }
        HowToPagerAdapter myViewPagerAdapter = new HowToPagerAdapter(this);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(this.pageChangeListener);
        Button button = (Button) findViewById(R.id.button_next);
        this.actionButton = button;
        button.setOnClickListener(new NextPageClickListener(this));
    }
}
