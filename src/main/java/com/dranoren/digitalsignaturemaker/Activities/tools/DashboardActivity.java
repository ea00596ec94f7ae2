/*
 * Hosts the tools screen: a data-bound layout whose bottom navigation bar drives a Navigation
 * component host, with the action bar title and Up button following the current destination.
 * onCreate inflates the binding, styles the system bars and wires NavigationUI with five top-level
 * destinations. It then routes from the launching intent: the office_reader extra opens the reader
 * destination, and otherwise pdf_Dialog opens with the pdftools flag.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools;

import databinding.LayoutBindingInflater;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import colors.ColorUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.binding.AbstractBottomNavBinding;


import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import app.receiver.p_2;

import com.dranoren.digitalsignaturemaker.R;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;


public final class DashboardActivity extends p_2 {


    public AbstractBottomNavBinding binding;

    /** The screen's action bar, where the tools tab puts its search title; null without one. */
    public ActionBar getSignatureUtils() {
        return getTitleBar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int flags = AbstractBottomNavBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = LayoutBindingInflater.binderMapper;
        // Inflates with no parent, so the binding's root is the whole content view passed to
        // setContentView.
        AbstractBottomNavBinding binding = (AbstractBottomNavBinding) LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_dashboard, null, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        setContentView(binding.root);
        Window window = getWindow();
        // setStatusBarColor and setNavigationBarColor only take effect while the window draws
        // system bar backgrounds and the status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = findViewById(android.R.id.content);
        // On API 27 and above, both the status and navigation bar icons turn dark for a light
        // background. On 23 to 26 only the status bar icons do, and below 23 neither is changed.
        if (Build.VERSION.SDK_INT >= 27) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int color = ColorUtils.resolveColor(3, this);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        AbstractBottomNavBinding abstractBottomNavBinding = this.binding;
        if (abstractBottomNavBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView bottomNavigationView = abstractBottomNavBinding.bottomNav;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
        View navHostView;
        // requireViewById exists from API 28 on. Below that, the same missing-view failure is
        // reproduced by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_dashboard);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment_activity_dashboard);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(navHostView, "requireViewById<View>(activity, viewId)");
        // Walks up from the nav host view and takes the first NavController found
        NavController n = Navigation.findNavController(navHostView);
        if (n == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on R.id.nav_host_fragment_activity_dashboard");
        }
        // Destinations in this set show no Up arrow in the action bar; every other destination
        // gets one.
        Set topLevelIds = SetsKt.setOf(new Integer[]{
                R.id.navigation_home, R.id.pdf_Dialog, R.id.navigation_notifications, R.id.navigation_dashboard, R.id.office_reader_frag
        });
        Set topLevelDestinations = new HashSet<>();
        topLevelDestinations.addAll((Collection) topLevelIds);
        // When the NavController cannot navigate up, returning false means Up does nothing
        // further.
        AppBarConfiguration.OnNavigateUpListener fallbackListener = () -> false;
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(fallbackListener).build();
        NavigationUI.setupActionBarWithNavController(this, n, appBarConfiguration);
        bottomNavigationView.setOnItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, n));
        // Keeps the checked bottom tab in step with the current destination as navigation happens.
        NavigationUI.setupWithNavController(bottomNavigationView, n);

        // The office_reader extra wins over pdftools: when both are set, only the reader is opened
        // and pdftools is ignored.
        boolean officeReader = getIntent().getBooleanExtra("office_reader", false);
        boolean pdf = getIntent().getBooleanExtra("pdftools", false);
        if (officeReader) {
            n.navigate(R.id.office_reader_frag, null, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("pdftools", pdf);
        // The graph starts on pdf_Dialog: it is replaced, so that one back press leaves the screen.
        n.navigate(R.id.pdf_Dialog, bundle, new NavOptions.Builder().setPopUpTo(R.id.pdf_Dialog, true).build());
    }
}
