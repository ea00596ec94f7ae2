/*
 * Shows the pages of one PDF as images. The PDF arrives either as a file path in the launching
 * intent or through a content picker registered in the constructor, and startProcessing hands its
 * Uri to a background PdfToImagesTask for conversion. Two integer states, selectionState and
 * pagesState, are each compared against stateIdle and stateActive, and onCreateOptionsMenu uses
 * them to decide which toolbar items to show. configureToolbar and startProcessing change those
 * states, then either call invalidateOptionsMenu or hide items directly. onCreate must wire the
 * views and read preferences before startProcessing runs, because that method reads
 * tapMoreOptionsLayout and organizePages. Temporary files live in a tmp folder under the cache
 * directory, and onDestroy deletes its contents.
 */
package com.dranoren.digitalsignaturemaker.pdftools;


import android.view.WindowManager;
import records.NavigationCallback;

import colors.ColorUtils;

import task.ActivityResultHandler;

import app.binding.AbstractToolbarBinding;

import app.scan2.PdfToImagesTask;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.receiver.p_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.imageutil2.ImageUtils;

import app.pdf.handlers.PdfPagesAdapter;
import app.pdf.handlers.CropOrganizeClickListener;
import app.ads.AppUtils;
import app.ads4.BillingManager;
import app.dispatch.TaggedCallback;

public class CropOrganizePDFActivity extends p_2 {
    /**
     * Mode that onCreateOptionsMenu reads for one menu item; configureToolbar sets it to
     * stateActive when the count passed is above zero and to stateIdle when it is zero.
     */
    public int selectionState;
    public Uri pdfUri;
    public AbstractToolbarBinding binding;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RelativeLayout progressMain;
    public RelativeLayout tapMoreOptionsLayout;
    public ImageView ivCloseTips;
    public SharedPreferences preferences;
    public CropOrganizePDFActivity activity;
    public PdfPagesAdapter pagesAdapter;
    // State values shared by selectionState and pagesState
    public final int stateIdle;
    public final int stateActive;
    /**
     * Mode for the second menu item: stateIdle until startProcessing begins converting a PDF,
     * stateActive afterwards.
     */
    public int pagesState;
    /**
     * Copied from the prefs_organize_pages preference in onCreate, true when unset; decides
     * whether startProcessing shows the tip layout.
     */
    public boolean organizePages;
    public final ArrayList pageList = new ArrayList<>();
    /**
     * Cache subfolder path ending in a slash, set in onCreate and emptied in onDestroy; it is null
     * before onCreate runs.
     */
    public String tempDir;
    public static final ImageUtils defaultRange = new ImageUtils(27, 0);
    public final ActivityResultLauncher resultLauncher;

    public CropOrganizePDFActivity() {
        new ArrayList<>();
        // Registration happens in the constructor because activity-result launchers must be
        // registered before the activity reaches the started state; GetContent delivers the chosen
        // content Uri to the handler.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultHandler(this, 3));
        // These start values match the constants assigned just below: selectionState 1 equals
        // stateActive and pagesState 2 equals stateIdle, so both comparisons in
        // onCreateOptionsMenu already work before any state change.
        this.selectionState = 1;
        this.pagesState = 2;
        this.stateIdle = 2;
        this.stateActive = 1;
    }

    /**
     * Called with the number of selected pages, and only the zero case is treated specially. Zero
     * puts the toolbar in idle mode, with the plain title and a CropOrganizeClickListener built
     * with 4 as the navigation action. Any other count switches to active mode, with another icon,
     * a listener built with 5, and a title formatted with the count (3 fills the format argument
     * with 3). invalidateOptionsMenu makes onCreateOptionsMenu run again, so the item tied to
     * selectionState follows the new mode.
     */
    public final void configureToolbar(int pageCount) {
        int[] attrs = {2130969039};
        TypedArray ta = getTheme().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
        ta.getColor(0, 0);
        ta.recycle();

        if (pageCount == 0) {
            binding.toolbar.setNavigationIcon(2131231414);
            binding.toolbar.setNavigationOnClickListener(
                    new CropOrganizeClickListener(this, 4));
            this.selectionState = this.stateIdle;
            invalidateOptionsMenu();
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(2132017529));
            }
        } else {
            binding.toolbar.setNavigationIcon(2131231500);
            binding.toolbar.setNavigationOnClickListener(
                    new CropOrganizeClickListener(this, 5));
            this.selectionState = this.stateActive;
            invalidateOptionsMenu();
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(2132018052, pageCount));
            }
        }

    }

    /**
     * Starts converting pdfUri into page images. It needs pdfUri set, and it needs
     * tapMoreOptionsLayout and organizePages already initialised by onCreate; a null layout raises
     * Kotlin's uninitialised-property exception.
     */
    public final void startProcessing() {
        Menu menu = this.binding.toolbar.getMenu();
        Intrinsics.checkNotNull(menu);
        java.util.Iterator it = androidx.core.view.MenuKt.iterator(menu);
        // Every toolbar item is hidden while the conversion starts.
        while (it.hasNext()) {
            MenuItem next = (MenuItem) it.next();
            next.setVisible(false);
        }
        if (this.organizePages) {
            RelativeLayout relativeLayout = this.tapMoreOptionsLayout;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                throw null;
            }
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout relativeLayout = this.tapMoreOptionsLayout;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rLayInfoTapMoreOptions");
                throw null;
            }
            relativeLayout.setVisibility(View.GONE);
        }
        // Marks the pages state active so the pages-related item becomes visible on the next menu
        // rebuild, then swaps the empty placeholder for the pages layout before the task runs.
        this.pagesState = this.stateActive;
        AbstractToolbarBinding currentBinding = this.binding;
        currentBinding.emptyView.setVisibility(View.GONE);
        AbstractToolbarBinding contentBinding = this.binding;
        contentBinding.pagesLayout.setVisibility(View.VISIBLE);
        // execute takes varargs, so the single Uri is passed as a one-element array.
        new PdfToImagesTask(this, 2).execute(new Uri[]{this.pdfUri});
    }

    /**
     * Turns off fitsSystemWindows on the given view and its direct children only; grandchildren
     * keep their own setting, and a null view is ignored.
     */
    public void adaptFitsSystemWindows(View view) {
        if (view != null) {
            view.setFitsSystemWindows(false); // Disable the default behavior

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    childView.setFitsSystemWindows(false); // Disable for child views
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The caller always receives RESULT_OK with an empty Intent, whatever happened on this
        // screen; setResult must come before finish for the result to reach the caller.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent, so the binding's root becomes the whole content
        // view.
        AbstractToolbarBinding inflated = (AbstractToolbarBinding) databinding.LayoutBindingInflater.inflate(layoutInflater, 2131558469, null, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        setContentView(inflated.root);
        AbstractToolbarBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        titleBinding.toolbar.setTitle(getString(2132017529));
        AbstractToolbarBinding subtitleBinding = this.binding;
        if (subtitleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        subtitleBinding.emptySubtitle.setText(getString(2132017528));
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The decor view and its direct children stop applying system-window insets.
        adaptFitsSystemWindows(decorView);
        getResources().getColor(2131100706);

        TypedArray btnDrawable;

        if (NavigationCallback.isEnabled()) {

            int[] attrs = {
                    2130969039,
                    2130969021,
                    2130969048,
                    2130969006
            };
            btnDrawable = getTheme().obtainStyledAttributes(attrs);
            Intrinsics.checkNotNullExpressionValue(btnDrawable, "obtainStyledAttributes(...)");

            btnDrawable.getColor(0, 0);
            btnDrawable.recycle();
        } else {
            getResources().getColor(2131100706);
        }

        // The binding's toolbar becomes the support action bar, so getSupportActionBar below
        // refers to it and menu creation goes through onCreateOptionsMenu.
        setSupportActionBar(this.binding.toolbar);
        this.binding.toolbar.setOnMenuItemClickListener(
                new TaggedCallback(this, 3));

        Boolean isRated = AppUtils.hasRated;
        AperoBannerAdView bannerAds = findViewById(2131362136);
        // The banner is hidden when the billing manager reports purchasesUpdated. Otherwise it is
        // loaded only when AppUtils reports a store install, and in the remaining case it stays as
        // laid out with no ad loaded.
        if (BillingManager.getInstance().purchasesUpdated) {
            bannerAds.setVisibility(View.GONE);
        } else if (AppUtils.isInstalledFromStore(this)) {
                String bannerAdID = "ca-app-pub-0000000000000000/0000000000";
                bannerAds.a(this, bannerAdID);
        }

        // Cached view references from the binding; startProcessing reads tapMoreOptionsLayout, so
        // these must be set before the intent path is handled further down.
        this.progressMain = (RelativeLayout) this.binding.progressMain.root;
        this.recyclerView = this.binding.rvPages;
        this.progressBar = this.binding.pageProgressBar;

        AbstractToolbarBinding viewsBinding = this.binding;
        RelativeLayout tapMoreOptions = viewsBinding.rLayInfoTapMoreOptions;
        this.tapMoreOptionsLayout = tapMoreOptions;
        ImageView closeTips = viewsBinding.ivCloseTips;
        this.ivCloseTips = closeTips;
        View infoView = findViewById(2131363257);
        Intrinsics.checkNotNull(infoView);
        infoView.setVisibility(View.GONE);
        // From API 23 the content view gets the light-status-bar flag 0x2000 for dark icons, and
        // the translucent status flag is cleared. Integer.MIN_VALUE, the
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit, is added so that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= 23) {
            View contentView = findViewById(android.R.id.content);
            contentView.setSystemUiVisibility(contentView.getSystemUiVisibility() | 0x2000);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(ColorUtils.resolveColor(1, this));
        }
        RelativeLayout progressLayout = this.progressMain;
        if (progressLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressMain");
            throw null;
        }
        progressLayout.findViewById(2131363020).setOnClickListener(
                new CropOrganizeClickListener(this, 0));
        // For a cache directory /c this gives /c/tmp/.
        this.tempDir = getCacheDir().getAbsolutePath() + "/tmp/";
        getApplicationContext().getExternalFilesDir("");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AbstractToolbarBinding navBinding = this.binding;
        navBinding.toolbar.setNavigationOnClickListener(
                new CropOrganizeClickListener(this, 1));
        this.activity = this;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.preferences = defaultSharedPreferences;
        // Defaults to true when the preference was never stored, so the tip layout appears on
        // first use.
        this.organizePages = defaultSharedPreferences.getBoolean("prefs_organize_pages", true);
        ImageView closeTipsView = this.ivCloseTips;
        if (closeTipsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCloseTips");
            throw null;
        }
        closeTipsView.setOnClickListener(
                new CropOrganizeClickListener(this, 2));
        // The pages state starts idle and every toolbar item is hidden until a PDF is loaded.
        this.pagesState = this.stateIdle;
        Menu menu = this.binding.toolbar.getMenu();
        Intrinsics.checkNotNull(menu);
        java.util.Iterator it = androidx.core.view.MenuKt.iterator(menu);
        while (it.hasNext()) {
            MenuItem next = (MenuItem) it.next();
            next.setVisible(false);
        }
        // A non-empty path_image extra is treated as a local file path and processed at once;
        // without it the screen stays on its empty view.
        String stringExtra = getIntent().getStringExtra("path_image");
        if (stringExtra != null && stringExtra.length() != 0) {
            Uri fromFile = Uri.fromFile(new File(stringExtra));
            if (fromFile != null) {
                this.pdfUri = fromFile;
                startProcessing();
            }
        }
        AbstractToolbarBinding actionBinding = this.binding;
        actionBinding.addFileView.setOnClickListener(
                new CropOrganizeClickListener(this, 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is inflated on every call, including after each invalidateOptionsMenu, so item
        // visibility is recomputed from the current state fields.
        menuInflater.inflate(2131689503, menu);
        if (menu != null) {
            java.util.Iterator it = androidx.core.view.MenuKt.iterator(menu);
            while (it.hasNext()) {
                MenuItem menuItem = (MenuItem) it.next();
                // Because stateActive (1) and stateIdle (2) differ, the condition reduces to "not
                // idle": selectionState 1 shows this item and 2 hides it. The next item uses
                // pagesState the same way.
                if (menuItem.getItemId() == 2131361902) {
                    int current = this.selectionState;
                    menuItem.setVisible(current == this.stateActive || current != this.stateIdle);
                }
                if (menuItem.getItemId() == 2131361925) {
                    int current = this.pagesState;
                    menuItem.setVisible(current == this.stateActive || current != this.stateIdle);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Removes everything inside tempDir but keeps the folder itself (-mindepth 1), and -xdev
        // keeps find on one filesystem. The command is only started and never awaited; an
        // IOException from starting it is just printed.
        super.onDestroy();
        String str = tempDir;
        File file = new File(str);
        boolean exists = file.exists();
        // Clear the contents of the temporary folder
        if (exists && file.isDirectory()) {
            try {
                StringBuilder sb = new StringBuilder("find ");
                sb.append(str);
                sb.append(" -xdev -mindepth 1 -delete");
                Runtime.getRuntime().exec(sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
