/*
 * Displays a PDF's pages in the pages area and manages the toolbar around them. onCreate inflates
 * the binding, routes toolbar and button clicks to OrganizePdfClickListener by action code, reads
 * the organize-pages preference and, when a "path_image" extra names a file, calls startLoading at
 * once. startLoading reveals the pages area and hands sourceUri to a PdfToImagesTask.
 * setToolbarMode swaps between the default toolbar and the selection toolbar. It and startLoading
 * set menuMode and optionsState, which onCreateOptionsMenu reads each time the menu is rebuilt,
 * and onDestroy empties the temporary cache folder.
 */
package com.dranoren.digitalsignaturemaker.pdftools;


import android.view.WindowManager;
import records.NavigationCallback;

import colors.ColorUtils;

import task.PickerResultHandler;

import app.binding.AbstractToolbarBinding;

import app.scan2.PdfToImagesTask;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.gms.common.util.Strings;

import app.shapes.ShapeHelper;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.receiver.p_2;

import app.dispatch.TaggedCallback;

import app.ads4.BillingManager;

import app.ads3.AdLoaderProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.imageutil2.ImageUtils;

import app.pdf.handlers.PdfPagesAdapter;
import app.pdf.handlers.OrganizePdfClickListener;

public class OrganizePDFActivity extends p_2 {
    public static final ImageUtils requestConfig = new ImageUtils(28, 0);
    public PdfPagesAdapter pagesAdapter;
    public String outputDir;
    /**
     * Holds this same instance once onCreate has run, and is null before then.
     */
    public OrganizePDFActivity activity;
    public RecyclerView pageList;
    public RelativeLayout progressMainLayout;
    public TextView infoText;
    public ImageView iconImage;
    public RelativeLayout tapMoreOptionsLayout;
    public RelativeLayout emptyStateLayout;
    public ImageView closeTipsImage;
    public Button primaryButton;
    public TextView hintText;
    public TextView tipText;
    public TextView summaryText;
    public Button actionButton;
    public boolean organizePages;
    public SharedPreferences preferences;
    public Uri sourceUri;
    public AbstractToolbarBinding binding;
    public ProgressBar secondaryProgressBar;
    public ProgressBar progressBar;
    /**
     * Raw list, created empty and never reassigned.
     */
    public final ArrayList pendingFiles = new ArrayList();
    public String tempDir;
    public final String logTag = "OrganizePDFActivity";

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; GetContent results go to PickerResultHandler with code 4.
     */
    public final ActivityResultLauncher pickPdfLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new PickerResultHandler(this, 4));
    /**
     * Compared against modeSelected (1) and modeDefault (2). It starts at 2, so the delete item
     * stays hidden until setToolbarMode receives a non-zero count.
     */
    public int menuMode = 2;
    public final int modeSelected = 1;
    public final int modeDefault = 2;
    /**
     * Starts at modeDefault. startLoading sets it to modeSelected, and that change is what lets
     * the undo item show.
     */
    public int optionsState = 2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutMarker = AbstractToolbarBinding.layoutMarker;
        DataBinderMapperImpl mapper = databinding.LayoutBindingInflater.binderMapper;
        // Inflated with no parent; the binding's root then becomes the content view.
        AbstractToolbarBinding inflate = (AbstractToolbarBinding) databinding.LayoutBindingInflater.inflate(layoutInflater, 2131558469, null, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.root);
        String stringExtra = getIntent().getStringExtra("title");
        // A missing, empty or blank "title" extra falls back to the default string resource; any
        // other value is used verbatim.
        if (Strings.isEmptyOrWhitespace(stringExtra)) {
            AbstractToolbarBinding titleBinding = this.binding;
            // Every read of binding repeats this check, which throws before any field is touched
            // if binding is unset. After the assignment above it always passes.
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleBinding.toolbar.setTitle(getString(2132018072));
        } else {
            AbstractToolbarBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            titleBinding.toolbar.setTitle(stringExtra);
        }
        // Turns off fitsSystemWindows on the decor view and its direct children, so they get no
        // padding for the system bars.
        adaptFitsSystemWindows(getWindow().getDecorView());
        getResources().getColor(2131100706);
        if (NavigationCallback.isEnabled()) {
            int[] attrs = {2130969039, 2130969021, 2130969048, 2130969006};
            TypedArray obtainStyledAttributes = getTheme().obtainStyledAttributes(attrs);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            obtainStyledAttributes.getColor(0, 0);
            obtainStyledAttributes.recycle();
        } else {
            getResources().getColor(2131100706);
        }
        AbstractToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setSupportActionBar(toolbarBinding.toolbar);
        AbstractToolbarBinding menuBinding = this.binding;
        if (menuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        menuBinding.toolbar.setOnMenuItemClickListener(new TaggedCallback(this, 4));
        AbstractToolbarBinding progressBinding = this.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The progress layout's root is kept so the cancel listener can be attached to its button
        // further down.
        RelativeLayout progressRoot = (RelativeLayout) progressBinding.progressMain.root;
        Intrinsics.checkNotNullExpressionValue(progressRoot, "progressMain");
        this.progressMainLayout = progressRoot;
        AbstractToolbarBinding viewsBinding = this.binding;
        if (viewsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.pageList = viewsBinding.rvPages;
        this.secondaryProgressBar = viewsBinding.pageProgressBar;
        RelativeLayout relativeLayout = viewsBinding.rLayInfoTapMoreOptions;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rLayInfoTapMoreOptions");
        this.tapMoreOptionsLayout = relativeLayout;
        AbstractToolbarBinding tipsBinding = this.binding;
        if (tipsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = tipsBinding.ivCloseTips;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCloseTips");
        this.closeTipsImage = imageView;
        LinearLayout noResultLayout = (LinearLayout) findViewById(R.id.llNoResult);
        Intrinsics.checkNotNull(noResultLayout);
        noResultLayout.setVisibility(View.GONE);
        // The interstitial loads only when purchasesUpdated is false, and at most once per
        // process. The loaded object is stored on the shared DigitalSignatureApp instance, and the
        // other tool activities check the same field.
        if (!BillingManager.getInstance().purchasesUpdated) {
            DigitalSignatureApp app = DigitalSignatureApp.instance;
            if (app.adSettings == null) {
                app.adSettings = AdLoaderProvider.getInstance().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        }
        Window window = getWindow();
        // Below API 23 the status bar keeps the theme's look. From 23 up, a flag is ORed into the
        // existing system UI bits so none already set are lost, translucency is cleared and the
        // color comes from ColorUtils.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = findViewById(android.R.id.content);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(ColorUtils.resolve(1, this));
        }
        AbstractToolbarBinding adsBinding = this.binding;
        if (adsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adsBinding.adsLayout.getClass();
        AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");
        View view2 = this.progressMainLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressMain");
            throw null;
        }
        final int cancelAction = 0;
        // Action code 0 goes to the progress panel's cancel button. The panel root must already be
        // stored, which the check above enforces.
        view2.findViewById(R.id.btnCancel).setOnClickListener(new OrganizePdfClickListener(this, cancelAction));
        // Scratch folder inside the app cache; onDestroy deletes what it contains.
        this.tempDir = ShapeHelper.concatString(getCacheDir().getAbsolutePath(), "/tmp/");
        File externalFilesDir = getExternalFilesDir("PdfTools");
        // If getExternalFilesDir returns null, for example when there is no external storage, null
        // is passed to the concatenation instead of a path.
        this.outputDir = ShapeHelper.concatString(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AbstractToolbarBinding navigationBinding = this.binding;
        if (navigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final int backAction = 1;
        // Navigation clicks use action code 1 here. setToolbarMode later replaces this listener
        // with code 4 or 5.
        navigationBinding.toolbar.setNavigationOnClickListener(new OrganizePdfClickListener(this, backAction));
        this.activity = this;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.preferences = defaultSharedPreferences;
        // Defaults to true when the key was never written, so the tap-more-options hint is shown
        // on first use.
        this.organizePages = defaultSharedPreferences.getBoolean("prefs_organize_pages", true);
        ImageView imageView2 = this.closeTipsImage;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCloseTips");
            throw null;
        }
        final int closeTipsAction = 2;
        imageView2.setOnClickListener(new OrganizePdfClickListener(this, closeTipsAction));
        final String pathExtra = getIntent().getStringExtra("path_image");
        // Reset to modeDefault so the undo item stays hidden until a document loads.
        this.optionsState = this.modeDefault;
        AbstractToolbarBinding optionsBinding = this.binding;
        if (optionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Menu menu = optionsBinding.toolbar.getMenu();
        Intrinsics.checkNotNull(menu);
        // Hides every toolbar menu item before any document is loaded.
        java.util.Iterator items = androidx.core.view.MenuKt.iterator(menu);
        while (items.hasNext()) {
            ((MenuItem) items.next()).setVisible(false);
        }

        if (pathExtra != null && pathExtra.length() != 0) {
            Uri fromFile = Uri.fromFile(new File(pathExtra));
            if (fromFile != null) {
                this.sourceUri = fromFile;
                startLoading();
            }
        }
        AbstractToolbarBinding fileBinding = this.binding;
        if (fileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fileBinding.addFileView.setOnClickListener(new OrganizePdfClickListener(this, 3));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource, then sets visibility from the two mode fields.
        // invalidateOptionsMenu in setToolbarMode makes this run again.
        getMenuInflater().inflate(2131689503, menu);
        if (menu != null) {
            java.util.Iterator items = androidx.core.view.MenuKt.iterator(menu);
            while (items.hasNext()) {
                MenuItem next = (MenuItem) items.next();
                if (next.getItemId() == R.id.photo_menu_delete) {
                    // Delete is shown only in selection mode (menuMode 1).
                    next.setVisible(this.menuMode == this.modeSelected);
                }
                if (next.getItemId() == R.id.undo) {
                    // Since modeSelected and modeDefault differ, this reduces to optionsState !=
                    // 2. Undo is hidden at start (2) and shown once startLoading sets it to 1.
                    next.setVisible(this.optionsState == this.modeSelected || this.optionsState != this.modeDefault);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        // Every back press reports RESULT_OK (-1) with an empty intent to the caller, before the
        // default handling finishes the activity.
        setResult(-1, intent);
        super.onBackPressed();
    }

    /**
     * Changes only the view and its direct children; grandchildren keep their setting. A null view
     * is ignored.
     */
    public void adaptFitsSystemWindows(View view) {
        if (view != null) {
            view.setFitsSystemWindows(false);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    viewGroup.getChildAt(i).setFitsSystemWindows(false);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // tempDir is set in onCreate. Its contents are removed by an external find process.
        String str = this.tempDir;
        File file = new File(str);
        if (file.exists() && file.isDirectory()) {
            // -mindepth 1 keeps the tmp folder itself and deletes everything under it; -xdev stops
            // find from crossing into other file systems. Example: for ".../cache/tmp/" the
            // command is "find .../cache/tmp/ -xdev -mindepth 1 -delete".
            StringBuilder concatThree = ShapeHelper.concatThree("find ", str, " -xdev -mindepth 1 -delete");
            try {
                // The process is started and not waited on, so deletion can finish after the
                // activity is gone. Only a failure to start it is caught and logged.
                Runtime.getRuntime().exec(concatThree.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * i is the number of selected items. 0 restores the default toolbar; any other value shows the
     * selection toolbar, titled with the count.
     */
    public final void setToolbarMode(int i) {
        int[] attrs = {2130969039};
        TypedArray obtainStyledAttributes = this.getTheme().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        if (i == 0) {
            AbstractToolbarBinding iconBinding = this.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            iconBinding.toolbar.setNavigationIcon(2131231414);
            AbstractToolbarBinding navigationBinding = this.binding;
            if (navigationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Code 4 handles navigation in default mode.
            navigationBinding.toolbar.setNavigationOnClickListener(new OrganizePdfClickListener(this, 4));
            // Changing menuMode and invalidating the menu re-runs onCreateOptionsMenu, so the
            // delete item follows the mode.
            this.menuMode = this.modeDefault;
            invalidateOptionsMenu();
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("Organize PDF");
            }
        } else {
            AbstractToolbarBinding iconBinding = this.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            iconBinding.toolbar.setNavigationIcon(2131231500);
            AbstractToolbarBinding navigationBinding = this.binding;
            if (navigationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Code 5 handles navigation while items are selected.
            navigationBinding.toolbar.setNavigationOnClickListener(new OrganizePdfClickListener(this, 5));

            this.menuMode = this.modeSelected;
            invalidateOptionsMenu();
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // For i = 3 the title reads "3 selected".
                actionBar.setTitle(i + " selected");
            }
        }
    }

    /**
     * Needs sourceUri assigned beforehand; onCreate does that from the path extra before calling
     * it.
     */
    public final void startLoading() {
        AbstractToolbarBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Menu menu = binding.toolbar.getMenu();
        Intrinsics.checkNotNull(menu);
        // Toolbar items are hidden again while the document loads.
        java.util.Iterator items = androidx.core.view.MenuKt.iterator(menu);
        while (items.hasNext()) {
            ((MenuItem) items.next()).setVisible(false);
        }
        // The organizePages preference decides whether the tap-more-options hint is shown.
        if (this.organizePages) {
            RelativeLayout relativeLayout = this.tapMoreOptionsLayout;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                throw null;
            }
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout relativeLayout2 = this.tapMoreOptionsLayout;
            if (relativeLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                throw null;
            }
            relativeLayout2.setVisibility(View.GONE);
        }
        // Marks a document as loaded, so the undo item may appear at the next menu rebuild.
        this.optionsState = this.modeSelected;
        AbstractToolbarBinding emptyBinding = this.binding;
        if (emptyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        emptyBinding.emptyView.setVisibility(View.GONE);
        AbstractToolbarBinding pagesBinding = this.binding;
        if (pagesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pagesBinding.pagesLayout.setVisibility(View.VISIBLE);
        // sourceUri is passed as the single element of the task's argument array.
        new PdfToImagesTask(this, 3).execute(new Uri[]{this.sourceUri});
    }
}
