/*
 * Holds the images-to-PDF gallery's views as final fields, each filled once in the constructor,
 * which hands root to BindingBase and stores every other argument. Four arguments are stored under
 * more than one name, so 18 views fill 24 fields and each alias is the same object as its partner
 * rather than a copy.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Base of GalleryBinding (the images-to-PDF gallery): its views, in the order that binding passes
 * them, under the names its callers read. Some views are read under two or three names
 * (contentLayout/galleryLayout/imagesView, albumLayout/panelView, progressLayout/loadingView,
 * imageGrid/galleryRecyclerView/recyclerView).
 */
public abstract class GalleryBindingBase extends BindingBase {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView pathText;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final MaterialCardView selectionPanel;
    @NonNull
    public final LottieAnimationView backButton;
    @NonNull
    public final MaterialCardView toggleCard;
    @NonNull
    public final LinearLayout albumLayout;
    @NonNull
    public final LinearLayout panelView;
    @NonNull
    public final LinearLayout selectButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView bucketList;
    @NonNull
    public final LinearLayout goButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout galleryLayout;
    @NonNull
    public final RelativeLayout imagesView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView selectedCountText;
    @NonNull
    public final RecyclerView imageGrid;
    @NonNull
    public final RecyclerView galleryRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView selectedList;

    /**
     * Argument order is not field order: goButton comes fourth, before backButton and
     * selectionPanel, and toggleCard follows bucketList. Many arguments share a type (three
     * TextViews, three LinearLayouts, three RecyclerViews, two FrameLayouts, two RelativeLayouts,
     * two MaterialCardViews), so a swapped argument still compiles and binds the wrong view.
     */
    public GalleryBindingBase(View root, FrameLayout containerLayout, TextView pathText, FrameLayout progressLayout, LinearLayout goButton, LottieAnimationView backButton, MaterialCardView selectionPanel, LinearLayout albumLayout, LinearLayout selectButton, ProgressBar progressBar, RecyclerView bucketList, MaterialCardView toggleCard, RelativeLayout contentLayout, RelativeLayout rootLayout, TextView titleText, MaterialToolbar toolbar, TextView selectedCountText, RecyclerView imageGrid, RecyclerView selectedList) {
        super(0, root, null);
        this.containerLayout = containerLayout;
        this.pathText = pathText;
        // The chained assignment stores the one progressLayout argument in both fields, so showing
        // or hiding the view under either name acts on the same view.
        this.progressLayout = this.loadingView = progressLayout;
        this.selectionPanel = selectionPanel;
        this.backButton = backButton;
        this.toggleCard = toggleCard;
        this.albumLayout = this.panelView = albumLayout;
        this.selectButton = selectButton;
        this.progressBar = progressBar;
        this.bucketList = bucketList;
        this.goButton = goButton;
        // All three content names receive the contentLayout argument; rootLayout is a separate
        // RelativeLayout and is not one of them.
        this.contentLayout = this.galleryLayout = this.imagesView = contentLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.selectedCountText = selectedCountText;
        // All three grid names receive the imageGrid argument, so an adapter set through
        // recyclerView is the one galleryRecyclerView and imageGrid report; bucketList and
        // selectedList are separate lists.
        this.imageGrid = this.galleryRecyclerView = this.recyclerView = imageGrid;
        this.selectedList = selectedList;
    }
}
