/*
 * Holds the organize-pages views as public final fields set once by the protected constructor, so
 * a subclass supplies them and the screen reads them directly. The main progress area is kept as
 * its own nested ProgressPanelBinding rather than a view. pageProgressBar is a separate plain bar.
 * The empty state and the list container are held as separate views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.BindingBase;

/**
 * The bound views of the organize-pages layout (activity_organize_pdf): toolbar, page list with
 * its progress, the empty state with its add-file card, the tips row and the banner.
 */
public abstract class AbstractToolbarBinding extends BindingBase {
    public static final int layoutMarker = 0;
    public final RelativeLayout contentLayout;
    public final FrameLayout bannerContainer;
    public final AperoBannerAdView adsLayout;
    public final ConstraintLayout addFileView;
    public final LinearLayout pagesLayout;
    public final ImageView ivCloseTips;
    /**
     * This is a nested binding, not a View; callers reach the panel's own views through it.
     */
    public final ProgressPanelBinding progressMain;
    public final RelativeLayout emptyView;
    public final LinearLayout recyclerContainer;
    public final TextView emptySubtitle;
    public final ProgressBar pageProgressBar;
    public final RelativeLayout rLayInfoTapMoreOptions;
    public final RecyclerView rvPages;
    public final MaterialToolbar toolbar;

    /**
     * Several arguments share types (three RelativeLayouts, two LinearLayouts), so the order
     * decides which field gets which view, and a swap still compiles.
     */
    protected AbstractToolbarBinding(View root, RelativeLayout contentLayout, FrameLayout bannerContainer,
            AperoBannerAdView adsLayout, ConstraintLayout addFileView, LinearLayout pagesLayout,
            ImageView ivCloseTips, ProgressPanelBinding progressMain, RelativeLayout emptyView,
            LinearLayout recyclerContainer, TextView emptySubtitle, ProgressBar pageProgressBar,
            RelativeLayout rLayInfoTapMoreOptions, RecyclerView rvPages, MaterialToolbar toolbar) {
        // BindingBase gets 0, the root and null; progressMain is not handed to it.
        super(0, root, null);
        this.contentLayout = contentLayout;
        this.bannerContainer = bannerContainer;
        this.adsLayout = adsLayout;
        this.addFileView = addFileView;
        this.pagesLayout = pagesLayout;
        this.ivCloseTips = ivCloseTips;
        this.progressMain = progressMain;
        this.emptyView = emptyView;
        this.recyclerContainer = recyclerContainer;
        this.emptySubtitle = emptySubtitle;
        this.pageProgressBar = pageProgressBar;
        this.rLayInfoTapMoreOptions = rLayInfoTapMoreOptions;
        this.rvPages = rvPages;
        this.toolbar = toolbar;
    }
}
