/*
 * Holds FilterImageActivity's views as final fields, set once by the constructor from the root and
 * fifteen views. Those fifteen views fill twenty fields, because the progress bar, the filter list
 * and the current-page text are each stored under more than one name. Every alias is the same
 * object, so state set through one name shows through all of them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils.HackyViewPager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Base of ActivityFilterImageBinding (the images-to-PDF filter screen, FilterImageActivity): its
 * views in the order that binding passes them, under the names the screen reads. The filter strip
 * is also read as filterLayout, controlsLayout and toolsContainer, the progress bar as overlayView and the page
 * counter as pageCounter.
 */
public abstract class AbstractActivityFilterImageBinding extends BindingBase {
    /**
     * Fields follow the parameter order, and each alias comes right after the field whose view it
     * shares.
     */
    @NonNull
    public final MaterialCardView doneButton;
    @NonNull
    public final LottieAnimationView backButton;
    @NonNull
    public final ImageView rotateLeftButton;
    @NonNull
    public final ImageView rotateRightButton;
    @NonNull
    public final ImageView adjustButton;
    @NonNull
    public final MaterialCardView nextButton;
    @NonNull
    public final MaterialCardView previousButton;
    /**
     * toolbarBackButton is a MaterialCardView with its own parameter, apart from backButton, which
     * is the Lottie view.
     */
    @NonNull
    public final MaterialCardView toolbarBackButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * overlayView keeps the ProgressBar type, so code that reads it as an overlay only has
     * ProgressBar methods.
     */
    @NonNull
    public final ProgressBar overlayView;
    @NonNull
    public final RecyclerView filterRecyclerView;
    /**
     * filterLayout, controlsLayout and toolsContainer are RecyclerView references; any call made
     * on them acts on the filter list.
     */
    @NonNull
    public final RecyclerView filterLayout;
    @NonNull
    public final RecyclerView controlsLayout;
    @NonNull
    public final RecyclerView toolsContainer;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView currentPageText;
    @NonNull
    public final TextView pageCounter;
    @NonNull
    public final TextView totalPagesText;
    @NonNull
    public final HackyViewPager viewPager;

    /**
     * Fifteen views follow root in a fixed order. Passing currentPageText and totalPagesText the
     * wrong way round still compiles, since both are TextView.
     */
    public AbstractActivityFilterImageBinding(View root, MaterialCardView doneButton, LottieAnimationView backButton, ImageView rotateLeftButton, ImageView rotateRightButton, ImageView adjustButton, MaterialCardView nextButton, MaterialCardView previousButton, MaterialCardView toolbarBackButton, ProgressBar progressBar, RecyclerView filterRecyclerView, RelativeLayout rootLayout, MaterialToolbar toolbar, TextView currentPageText, TextView totalPagesText, HackyViewPager viewPager) {
        super(0, root, null);
        this.doneButton = doneButton;
        this.backButton = backButton;
        this.rotateLeftButton = rotateLeftButton;
        this.rotateRightButton = rotateRightButton;
        this.adjustButton = adjustButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.toolbarBackButton = toolbarBackButton;
        // One ProgressBar lands in two fields, so showing or hiding it through either name changes
        // the single view both hold.
        this.progressBar = this.overlayView = progressBar;
        // The chained assignment runs right to left: toolsContainer gets the view first, then each
        // field to its left gets the same reference, giving four names in all.
        this.filterRecyclerView = this.filterLayout = this.controlsLayout = this.toolsContainer = filterRecyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        // currentPageText and pageCounter are one TextView, so text written through one name
        // replaces what the other shows.
        this.currentPageText = this.pageCounter = currentPageText;
        this.totalPagesText = totalPagesText;
        this.viewPager = viewPager;
    }
}
