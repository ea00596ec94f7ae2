/*
 * Holds the FilterActivity screen's views as final fields, each filled once by the constructor. A
 * subclass passes the root and fifteen views. Two of the resulting seventeen fields are second
 * names for a view passed only once, so the screen's code reaches the same object through either
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils.HackyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import databinding.BindingBase;

/**
 * Base of ActivityFilterBinding (the images-to-PDF edit screen, FilterActivity): its views in the
 * order that binding passes them, under the names the screen reads (the thumbnail strip also as
 * recyclerView, the page counter text also as pageCounter).
 */
public abstract class AbstractActivityFilterBinding extends BindingBase {
    /**
     * Fields keep the constructor's parameter order, and each second name sits right after the
     * field it shares a view with.
     */
    @NonNull
    public final MaterialCardView doneButton;
    /**
     * The back control is a Lottie animation view, not an ImageView, so its animation is driven
     * through this field.
     */
    @NonNull
    public final LottieAnimationView backButton;
    @NonNull
    public final ImageView paintButton;
    @NonNull
    public final MaterialCardView filterButton;
    @NonNull
    public final MaterialCardView nextButton;
    @NonNull
    public final MaterialCardView previousButton;
    @NonNull
    public final ImageView cropButton;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView thumbnailList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * pageCounter has its own parameter, separate from totalPagesText, and is not a second name
     * for another view.
     */
    @NonNull
    public final TextView pageCounter;
    @NonNull
    public final TextView totalPagesText;
    @NonNull
    public final HackyViewPager viewPager;

    /**
     * The view parameters are positional; swapping two of the same type, such as the
     * MaterialCardView buttons, still compiles but wires the wrong control to each name.
     */
    public AbstractActivityFilterBinding(View root, MaterialCardView doneButton, LottieAnimationView backButton, ImageView paintButton, MaterialCardView filterButton, MaterialCardView nextButton, MaterialCardView previousButton, ImageView cropButton, ImageView backIcon, ProgressBar progressBar, RecyclerView thumbnailList, RelativeLayout rootLayout, MaterialToolbar toolbar, TextView pageCounter, TextView totalPagesText, HackyViewPager viewPager) {
        // Only the root reaches the base; each binding here passes the same 0 and null.
        super(0, root, null);
        this.doneButton = doneButton;
        this.backButton = backButton;
        this.paintButton = paintButton;
        this.filterButton = filterButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.cropButton = cropButton;
        this.backIcon = backIcon;
        this.progressBar = progressBar;
        // The chained assignment stores one RecyclerView in both final fields. Neither field can
        // be pointed elsewhere later, and an adapter set through one name shows through the other.
        this.thumbnailList = this.recyclerView = thumbnailList;
        // The same holds for the layout: rootLayout and contentLayout are one RelativeLayout.
        this.rootLayout = this.contentLayout = rootLayout;
        this.toolbar = toolbar;
        this.pageCounter = pageCounter;
        this.totalPagesText = totalPagesText;
        this.viewPager = viewPager;
    }
}
