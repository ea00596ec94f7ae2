/*
 * Holds the images-to-PDF screen's views as plain final fields. Unlike the other bindings here, it
 * extends nothing and stores its root as a RelativeLayout. The constructor takes nineteen views
 * and fills five more fields by reusing five of them, so each pair names one view and a change
 * made through either name shows on the same widget. The margin choice is three icon-and-layout
 * pairs, and the orientation choice is two.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the images-to-PDF screen (layout 0x7f0d003c): the views that ImageToPdfActivity
 * looks up and passes, in its order. The margin and orientation icons carry the names that the
 * page-option clicks (app.pdfpages.MarginOrientationClickListener) read.
 */
public final class ActivityImageToPdfBinding {
    public final RelativeLayout root;
    public final FrameLayout bannerContainer;
    public final AperoBannerAdView bannerAdView;
    /** The picked images' strip, shown once images are picked. */
    public final RelativeLayout imagesLayout;
    /**
     * These are the icons for the big, no and small margin options; each pairs with the layout of
     * the same margin below.
     */
    public final ImageView imageViewBigMargin;
    public final ImageView imageViewNoMargin;
    public final ImageView imageViewSmallMargin;
    public final ImageView landscapeImageView;
    public final LinearLayout layouSmallMargin;
    public final LinearLayout layoutBigMargin;
    public final LinearLayout layoutLandscapeOrientation;
    public final LinearLayout layoutNoMargin;
    public final LinearLayout layoutPortraitOrientation;
    /** The prompt to pick images, shown until some are picked. */
    public final RelativeLayout addImagesLayout;
    public final CheckBox checkBox;
    public final Spinner spinner;
    public final ImageView portraitImageView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    /** The same views under the names that the pick and menu callbacks (TaggedCallback) read. */
    public final MaterialToolbar overlayView;
    public final RelativeLayout cardContainer;
    public final RelativeLayout constraintContainer;
    public final RecyclerView footerText;
    public final CheckBox placeholderView;

    /**
     * Five ImageViews, five LinearLayouts and three RelativeLayouts share types. The portrait icon
     * comes after the spinner rather than beside the landscape icon, so the order must be checked
     * against the caller; a swap compiles.
     */
    public ActivityImageToPdfBinding(RelativeLayout root, FrameLayout bannerContainer, AperoBannerAdView bannerAdView,
            RelativeLayout imagesLayout, ImageView imageViewBigMargin, ImageView imageViewNoMargin,
            ImageView imageViewSmallMargin, ImageView landscapeImageView, LinearLayout layouSmallMargin,
            LinearLayout layoutBigMargin, LinearLayout layoutLandscapeOrientation, LinearLayout layoutNoMargin,
            LinearLayout layoutPortraitOrientation, RelativeLayout addImagesLayout, CheckBox checkBox, Spinner spinner,
            ImageView portraitImageView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.bannerAdView = bannerAdView;
        this.imagesLayout = imagesLayout;
        this.imageViewBigMargin = imageViewBigMargin;
        this.imageViewNoMargin = imageViewNoMargin;
        this.imageViewSmallMargin = imageViewSmallMargin;
        this.landscapeImageView = landscapeImageView;
        this.layouSmallMargin = layouSmallMargin;
        this.layoutBigMargin = layoutBigMargin;
        this.layoutLandscapeOrientation = layoutLandscapeOrientation;
        this.layoutNoMargin = layoutNoMargin;
        this.layoutPortraitOrientation = layoutPortraitOrientation;
        this.addImagesLayout = addImagesLayout;
        this.checkBox = checkBox;
        this.spinner = spinner;
        this.portraitImageView = portraitImageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // The aliases are set last, from the parameters rather than the fields, so each is the
        // same object as its source. overlayView is the toolbar, cardContainer the add-images
        // prompt, constraintContainer the images strip, footerText the list and placeholderView
        // the checkbox.
        this.overlayView = toolbar;
        this.cardContainer = addImagesLayout;
        this.constraintContainer = imagesLayout;
        this.footerText = recyclerView;
        this.placeholderView = checkBox;
    }
}
