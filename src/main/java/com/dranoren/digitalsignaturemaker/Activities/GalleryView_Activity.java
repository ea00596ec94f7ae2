/*
 * Hosts a tabbed gallery. A SignatureTabsAdapter supplies fragments to a ViewPager that is linked
 * to a TabLayout, and listeners on the search view, select, share, select-all and config controls
 * receive this activity and use its public fields. Selected items live in the static
 * SignatureImageUtils.processedFiles set. Back press clears that set and rebuilds the pages, and
 * onDestroy empties it as well. handlePageSelected records the current page and, when the page is
 * an added FileBrowserFragment, copies its gallery type into documentType. A banner ad is shown
 * only when no purchase is recorded and AppUtils.isInstalledFromStore is true.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.view.WindowManager;
import com.dranoren.digitalsignaturemaker.R;
import app.signature.SignatureTabsAdapter;

import app.ads.AppUtils;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads4.BillingManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.documents.ui.FileBrowserFragment;

import app.receiver.p_2;

import java.util.HashSet;
import java.util.Objects;

import model.document.DocumentKind;

import app.callbacks.CallbackAdapter;

import app.scan.SignatureImageUtils;

import app.listeners2.FocusChangeListener;
import app.listeners2.FragmentRefreshClickListener;
import listeners.GalleryButtonListener;
import app.listeners2.ToggleClickListener;
import app.listeners2.SearchQueryListener;
import app.listeners2.PageChangeListener;
import app.listeners2.GalleryCheckListener;

public class GalleryView_Activity extends p_2 {
    public SignatureTabsAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Button clearButton;
    public CheckBox selectAllCheckBox;
    public ImageView selectIcon, deleteIcon, shareIcon;
    public SearchView searchView;
    /**
     * Starts at -1, so the first selection of page 0 is not skipped as a repeat.
     */
    public int currentPage = -1;
    /**
     * Stays DOCUMENT until an added FileBrowserFragment page is selected.
     */
    public DocumentKind documentType = DocumentKind.DOCUMENT;
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout headerLayout;
    public boolean hasResult = false;

    /**
     * Keeps currentPage and documentType in step with the pager. The adapter is required to be
     * non-null, and Objects.requireNonNull throws otherwise.
     */
    public final void handlePageSelected(ViewPager viewPager, int position) {
        // Repeated selection of the same page is ignored; documentType changes only for an added
        // FileBrowserFragment and otherwise keeps its last value.
        if (position == this.currentPage) {
            return;
        }
        this.currentPage = position;
        PagerAdapter adapter = viewPager.getAdapter();
        Objects.requireNonNull(adapter);
        // Asks the adapter for the fragment at this position. A fragment that is not yet added
        // leaves documentType unchanged.
        Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, position);
        if (fragment.isAdded() && (fragment instanceof FileBrowserFragment)) {
            this.documentType = ((FileBrowserFragment) fragment).galleryType;
        }
    }

    @Override
    public final void onBackPressed() {
        // A non-empty selection means selection mode is active, so the back press leaves that mode
        // and the activity stays open.
        HashSet selectedItems = SignatureImageUtils.processedFiles;
        if (selectedItems.size() > 0) {
            // leave selection mode and rebuild the pages
            selectedItems.clear();
            int currentItem = this.viewPager.getCurrentItem();
            // Setting the same adapter again makes the pager rebuild its pages without selection
            // marks. The current item is saved first and restored afterwards because setAdapter
            // resets the position.
            this.viewPager.setAdapter(this.pagerAdapter);
            this.viewPager.setCurrentItem(currentItem);
            this.headerLayout.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery_view);
        this.headerLayout = findViewById(R.id.header_layout);
        RelativeLayout selectionLayout = findViewById(R.id.selection_bar);
        this.headerLayout.setVisibility(View.VISIBLE);
        selectionLayout.setVisibility(View.VISIBLE);
        SignatureImageUtils.setStatusBarColor(this, R.color.organize_toolbar_colour);
        if (!BillingManager.getInstance().purchasesUpdated) {
                if (AppUtils.isInstalledFromStore(this)) {
                    ViewGroup adContainer = (ViewGroup) findViewById(R.id.banner_container);
                    AdView adView = new AdView(this);
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    AdRequest build = new AdRequest.Builder().build();
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    // The width in dp is widthPixels / density, truncated. For example, 1080 px at
                    // density 2.75 gives 392.7, which becomes 392.
                    adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
                    adView.loadAd(build);
                    // Existing children are removed first so the container holds only this banner.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
        } else {
            // Users with a recorded purchase get no banner, and the container is hidden so it
            // takes no space.
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }
        Window window = getWindow();
        // FLAG_TRANSLUCENT_STATUS must be cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, for
        // the status bar color below to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.gallery_bar_colour));
        window.setNavigationBarColor(getResources().getColor(R.color.gallery_bar_colour));
        if (Build.VERSION.SDK_INT >= 23) {
            View findViewById = findViewById(android.R.id.content);
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23.
            findViewById.setSystemUiVisibility(findViewById.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Despite the name, this is the content view. setSystemUiVisibility here replaces its
        // whole flag set, so the value ORed in above is overwritten by these flags.
        View decorView = findViewById(android.R.id.content);
        int sdkInt = Build.VERSION.SDK_INT;
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is set only from API 27.
        if (sdkInt >= 27) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (sdkInt >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LinearLayout linearLayout = findViewById(R.id.empty_state_layout);
        linearLayout.setVisibility(View.GONE);
        this.clearButton = (Button) findViewById(R.id.config_btn);
        TextView textView = (TextView) findViewById(R.id.title_text);
        this.clearButton.setOnClickListener(new GalleryButtonListener(this, 1));
        // The return value is unused; the call has the platform create the app's external files
        // directory if it does not exist yet.
        getApplicationContext().getExternalFilesDir("");
        SignatureImageUtils.setStatusBarColor(this, R.color.colorPrimary);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.selectAllCheckBox = (CheckBox) findViewById(R.id.select_all);
        this.selectIcon = (ImageView) findViewById(R.id.iv_select);
        this.deleteIcon = findViewById(R.id.iv_trash);
        this.shareIcon = findViewById(R.id.iv_share);
        this.pagerAdapter = new SignatureTabsAdapter(this, getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.selectIcon.setOnClickListener(new FragmentRefreshClickListener(this));
        // Linking after setAdapter lets the tabs take their titles from the adapter's pages.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.searchView = (SearchView) findViewById(R.id.searchView);
        this.searchView.setOnQueryTextFocusChangeListener(new FocusChangeListener(this, 0));
        this.searchView.setOnCloseListener(new CallbackAdapter(this, 19));
        // Tab 0 is selected explicitly; it is skipped when the tab does not exist.
        TabLayout.Tab tab = this.tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        this.shareIcon.setOnClickListener(new ToggleClickListener(this));
        this.searchView.setOnQueryTextListener(new SearchQueryListener(this));
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this, 0));
        // The select-all checkbox, like the other controls, gets a listener that receives this
        // activity and works on its fields.
        this.selectAllCheckBox.setOnClickListener(new GalleryCheckListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The selection set is static, so it is emptied here to keep a later gallery from
        // inheriting a selection.
        SignatureImageUtils.processedFiles.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
