/*
 * Builds a PDF from images the user picks, after letting them choose page size, orientation and
 * margin. Each picked image is loaded as a bitmap and drawn onto its own new page, scaled to fit
 * inside the margins and centered, as a JPEG at quality 0.75. onCreate inflates the layout, checks
 * that every required view exists, builds the binding, attaches click and spinner listeners, and
 * observes three LiveData values from the view model. The orientation, marginType and pageSize
 * fields hold the current choices, starting at Portrait, NoMargin and A4. The images list is
 * handed to the page adapter. Any method that uses getBinding works only once onCreate has set the
 * binding.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagestopdf;

import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.binding.ActivityImageToPdfBinding;
import colors.ColorUtils;
import app.dispatch.TaggedCallback;
import androidx.lifecycle.ViewModelProvider;
import app.imageutil.MediaUtils;
import app.listeners2.StartActivityWork;
import app.pdfpages.AdapterUpdateFunction;
import app.pdfpages.MarginOrientationClickListener;
import app.pdfpages.MarginType;
import app.pdfpages.NavigationCallback;
import app.pdfpages.Orientation;
import app.pdfpages.PageAdapter;
import app.pdfpages.PageSettingsViewModel;
import app.pdfpages.PageSize;
import app.receiver.ActivityHolder;
import app.ui.listeners.SpinnerSelectListener;
import views.ViewFinder;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.lifecycle.ObserverAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ImageToPdfActivity extends ActivityHolder implements NavigationCallback {
    public static final int DEFAULT_VALUE = 0;
    public ActivityImageToPdfBinding binding;
    public PageAdapter imageAdapter;
    public PageSettingsViewModel viewModel;
    public final String imageType = "image";
    /**
     * Starts empty; onCreate hands this list to the page adapter that fills the horizontal strip
     * of pages.
     */
    public final ArrayList<Uri> images = new ArrayList<>();
    public Orientation orientation;
    public MarginType marginType;
    public PageSize pageSize;
    /**
     * Created in the constructor and final, so it exists before the activity reaches any lifecycle
     * state.
     */
    public final ActivityResultLauncher<String> pickImagesLauncher;

    /**
     * Sets the default page settings before onCreate runs, so the page adapter and any PDF export
     * can read them even if the user never touches a control.
     */
    public ImageToPdfActivity() {
        Orientation orientation2 = Orientation.Portrait;
        this.orientation = orientation2;
        MarginType marginType2 = MarginType.NoMargin;
        this.marginType = marginType2;
        PageSize pageSize2 = PageSize.A4;
        this.pageSize = pageSize2;
        // The launcher is registered here because the Activity Result API requires registration
        // before the activity is started. GetMultipleContents takes a MIME type string as input
        // and returns a list of content Uris, which go to a TaggedCallback built with tag 12.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new TaggedCallback(this, 12));
        this.pickImagesLauncher = registerForActivityResult;
    }

    /**
     * Appends one page per image that loads, in the order of uris, and leaves saving and closing
     * the document to the caller. A failed bitmap load adds no page. An IOException while drawing
     * leaves its page already added and goes on to the next uri.
     */
    public final void addImagesToPdf(List<? extends Uri> uris, PDDocument document, PageSize pageSize, MarginType marginType, Orientation orientation) {
        for (Uri uri : uris) {
            // A null bitmap skips this uri completely, so the document can end up with fewer pages
            // than uris, or none at all.
            Bitmap bitmap = MediaUtils.loadBitmap(this, uri);
            if (bitmap != null) {
                PDRectangle dimensions;
                // Original makes the page match the bitmap's pixel size and ignores orientation.
                // Every other size reads fixed width and height from the PageSize constant.
                switch (pageSize) {
                    case Original:
                        // The page takes the bitmap's own size.
                        dimensions = new PDRectangle(bitmap.getWidth(), bitmap.getHeight());
                        break;
                    default:
                        // Fixed sizes are stored as width by height, and a portrait page keeps
                        // them as stored.
                        dimensions = new PDRectangle(pageSize.width, pageSize.height);
                        if (orientation == Orientation.Landscape) {
                            // Landscape swaps the two sides, so a stored 600 by 800 page becomes
                            // 800 wide by 600 high.
                            dimensions = new PDRectangle(dimensions.getHeight(), dimensions.getWidth());
                        }
                        break;
                }
                // The page is added to the document before anything is drawn, so it stays in the
                // document even if the drawing below fails.
                PDPage page = new PDPage(dimensions);
                document.addPage(page);
                // The margin type's enum position picks the inset in PDF points, at 72 points per
                // inch: position 0 gives none, 1 gives 36 (half an inch), 2 gives 72 (one inch).
                int ordinal = marginType.ordinal();
                float margin;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any enum position above 2 has no inset defined and ends the whole
                            // loop with this exception.
                            throw new NoWhenBranchMatchedException();
                        }
                        margin = 72.0F;
                    } else {
                        margin = 36.0F;
                    }
                } else {
                    margin = 0.0F;
                }
                // The inset applies to both sides of each axis, so 36 points removes 72 from both
                // the width and the height.
                float totalMargin = margin * 2;
                // Reading the size back from the page's media box gives the swapped landscape size
                // or the bitmap size, whichever was chosen above.
                float availableWidth = page.getMediaBox().getWidth() - totalMargin;
                float availableHeight = page.getMediaBox().getHeight() - totalMargin;
                try {
                    // Keeps the IOException handler valid for calls that don't declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    // Opens a new content stream on this page. It must be closed before the
                    // document is saved, which the finally block ensures.
                    PDPageContentStream canvas = new PDPageContentStream(document, page);
                    try {
                    // The bitmap is encoded again as a JPEG image object inside the document at
                    // quality 0.75, so the PDF holds a compressed copy and not the original file
                    // bytes.
                    PDImageXObject image = JPEGFactory.createFromImage(document, bitmap, 0.75F);
                    // Taking the smaller of the two ratios keeps the aspect ratio while fitting
                    // both sides inside the available area. The scale can go above 1, which
                    // enlarges small images. Example: page 600 by 800 with a 36 point margin gives
                    // 528 by 728 of space; a 1000 by 500 bitmap gets min(0.528, 1.456) = 0.528.
                    float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
                    // Continuing the example, the drawn size is 528 by 264. On an Original page
                    // with no margin the scale is exactly 1, so the image fills the page.
                    float drawWidth = scale * bitmap.getWidth();
                    float drawHeight = scale * bitmap.getHeight();
                    // Centers the scaled image on the page.
                    canvas.drawImage(image, (page.getMediaBox().getWidth() - drawWidth) / 2, (page.getMediaBox().getHeight() - drawHeight) / 2, drawWidth, drawHeight);
                    } finally {
                        // Runs whether or not creating or drawing the image throws, so the stream
                        // is never left open on the page.
                        canvas.close();
                    }
                } catch (IOException e) {
                    // The error is only logged. The exception does not stop the loop, and the
                    // caller gets no sign that a page is blank.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the view binding set in onCreate. Calling it before then throws an uninitialized
     * property exception, so the null return after that call is never reached.
     */
    public final ActivityImageToPdfBinding getBinding() {
        ActivityImageToPdfBinding activityImageToPdfBinding = this.binding;
        if (activityImageToPdfBinding != null) {
            return activityImageToPdfBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Reads the theme's colorPrimary attribute and falls back to 0 (fully transparent) if the
     * theme does not define it.
     */
    public final int getPrimaryColor() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{com.dranoren.digitalsignaturemaker.R.attr.colorPrimary});
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        try {
            return typedArray.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray to the system pool even if reading the
            // color throws.
            typedArray.recycle();
        }
    }

    /**
     * Same lookup as getPrimaryColor but for colorSecondary, which the icon-tint methods use to
     * mark the selected option.
     */
    public final int getAccentColor() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{com.dranoren.digitalsignaturemaker.R.attr.colorSecondary});
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        try {
            return typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Works on the two orientation icons, not on page-size views. Both are first reset to the
     * primary color and then the given view is tinted with the accent color. Because this order
     * lets the last call win, passing either orientation icon leaves it highlighted and the other
     * plain.
     */
    public final void applyPageSizeIconTint(ImageView imageView) {
        getBinding().landscapeImageView.setImageTintList(ColorStateList.valueOf(getPrimaryColor()));
        getBinding().portraitImageView.setImageTintList(ColorStateList.valueOf(getPrimaryColor()));
        imageView.setImageTintList(ColorStateList.valueOf(getAccentColor()));
    }

    /**
     * Sets 8dp of padding on all four sides, converted to pixels with the display density. Adding
     * 0.5 before the int cast rounds to the nearest pixel: at density 1.33, 10.64 becomes 11.14
     * and then 11.
     */
    public static void applyLayoutPadding(LinearLayout linearLayout) {
        Resources resources = linearLayout.getContext().getResources();
        int i = (int) ((resources.getDisplayMetrics().density * ((float) 8)) + 0.5f);
        linearLayout.setPadding(i, i, i, i);
    }

    /**
     * Gives both orientation layouts the unselected background and then the given layout the
     * selected one. Like the icon tint, it depends on the reset coming first.
     */
    public final void updateOrientationSelection(LinearLayout linearLayout) {
        getBinding().layoutPortraitOrientation.setBackgroundResource(2131232123);
        getBinding().layoutLandscapeOrientation.setBackgroundResource(2131232123);
        linearLayout.setBackgroundResource(2131232124);
        LinearLayout linearLayout2 = getBinding().layoutPortraitOrientation;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "layoutPortraitOrientation");
        // Setting a background resource can replace a view's padding with the drawable's own
        // padding. The 8dp padding is therefore applied again to both layouts after every
        // background change, including the one just selected.
        applyLayoutPadding(linearLayout2);
        LinearLayout linearLayout3 = getBinding().layoutLandscapeOrientation;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "layoutLandscapeOrientation");
        applyLayoutPadding(linearLayout3);
    }

    /**
     * The margin version of the icon highlight: all three margin icons go back to primary, then
     * the given one turns accent.
     */
    public final void applyMarginIconTint(ImageView imageView) {
        getBinding().imageViewNoMargin.setImageTintList(ColorStateList.valueOf(getPrimaryColor()));
        getBinding().imageViewSmallMargin.setImageTintList(ColorStateList.valueOf(getPrimaryColor()));
        getBinding().imageViewBigMargin.setImageTintList(ColorStateList.valueOf(getPrimaryColor()));
        imageView.setImageTintList(ColorStateList.valueOf(getAccentColor()));
    }

    /**
     * Resets all three margin layouts to the unselected background, marks the given one, then
     * applies the 8dp padding to all three again for the same reason as in
     * updateOrientationSelection.
     */
    public final void updateMarginSelection(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
        getBinding().layoutNoMargin.setBackgroundResource(2131232123);
        getBinding().layouSmallMargin.setBackgroundResource(2131232123);
        getBinding().layoutBigMargin.setBackgroundResource(2131232123);
        linearLayout.setBackgroundResource(2131232124);
        LinearLayout linearLayout2 = getBinding().layoutNoMargin;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "layoutNoMargin");
        applyLayoutPadding(linearLayout2);
        LinearLayout linearLayout3 = getBinding().layouSmallMargin;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "layouSmallMargin");
        applyLayoutPadding(linearLayout3);
        LinearLayout linearLayout4 = getBinding().layoutBigMargin;
        Intrinsics.checkNotNullExpressionValue(linearLayout4, "layoutBigMargin");
        applyLayoutPadding(linearLayout4);
    }

    /**
     * Decides how to move on to the next screen. Users whose purchases flag is set, or who have no
     * loaded interstitial, get a direct startActivity followed by finish, which removes this
     * screen from the back stack.
     */
    public final void showAdThenStart(Intent intent) {
        BillingManager billingManager = BillingManager.getInstance();
        if (!billingManager.purchasesUpdated) {
            DigitalSignatureApp digitalSignatureApp = DigitalSignatureApp.instance;
            // Both checks are needed: the ad settings are created lazily in onCreate only for
            // users who have not purchased, so they can still be null here, and an ad that has not
            // loaded is skipped.
            if (digitalSignatureApp.adSettings != null && digitalSignatureApp.adSettings.isLoaded()) {
                // On the ad path this method neither starts the intent nor finishes. It hands both
                // the activity and the intent to a StartActivityWork object passed to show, and
                // returns straight away.
                AdLoaderProvider.getInstance().show(this, digitalSignatureApp.adSettings, new StartActivityWork(this, intent, 12), true);
                return;
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558460, null, false);
        // Before each lookup, i is set to the ID being checked. When any lookup returns null,
        // control falls out of the nest with i still holding that ID, and the exception at the end
        // names the missing view.
        int i = 2131362081;
        // Some views, such as this one, are only checked for presence and are not kept in the
        // binding. Removing them from the layout still fails here.
        if (((AppBarLayout) ViewFinder.findChildViewById(2131362081, inflate)) != null) {
            i = 2131362140;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131362140, inflate);
            if (frameLayout != null) {
                i = 2131362136;
                AperoBannerAdView aperoBannerAdView = (AperoBannerAdView) ViewFinder.findChildViewById(2131362136, inflate);
                if (aperoBannerAdView != null) {
                    i = 2131362264;
                    if (((CardView) ViewFinder.findChildViewById(2131362264, inflate)) != null) {
                        i = 2131362265;
                        if (((CardView) ViewFinder.findChildViewById(2131362265, inflate)) != null) {
                            i = 2131362269;
                            if (((ConstraintLayout) ViewFinder.findChildViewById(2131362269, inflate)) != null) {
                                i = 2131362396;
                                if (((TextView) ViewFinder.findChildViewById(2131362396, inflate)) != null) {
                                    i = 2131363003;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131363003, inflate);
                                    if (relativeLayout != null) {
                                        i = 2131362967;
                                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362967, inflate);
                                        if (imageView != null) {
                                            i = 2131362979;
                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362979, inflate);
                                            if (imageView2 != null) {
                                                i = 2131362993;
                                                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362993, inflate);
                                                if (imageView3 != null) {
                                                    i = 2131363188;
                                                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(2131363188, inflate);
                                                    if (imageView4 != null) {
                                                        i = 2131363199;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131363199, inflate);
                                                        if (linearLayout != null) {
                                                            i = 2131363205;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131363205, inflate);
                                                            if (linearLayout2 != null) {
                                                                i = 2131363212;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(2131363212, inflate);
                                                                if (linearLayout3 != null) {
                                                                    i = 2131363216;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(2131363216, inflate);
                                                                    if (linearLayout4 != null) {
                                                                        i = 2131363237;
                                                                        if (((LinearLayout) ViewFinder.findChildViewById(2131363237, inflate)) != null) {
                                                                            i = 2131363224;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(2131363224, inflate);
                                                                            if (linearLayout5 != null) {
                                                                                i = 2131363240;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(2131363240, inflate);
                                                                                if (relativeLayout2 != null) {
                                                                                    i = 2131363385;
                                                                                    if (((TextView) ViewFinder.findChildViewById(2131363385, inflate)) != null) {
                                                                                        i = 2131363386;
                                                                                        if (((LinearLayout) ViewFinder.findChildViewById(2131363386, inflate)) != null) {
                                                                                            i = 2131363460;
                                                                                            CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(2131363460, inflate);
                                                                                            if (checkBox != null) {
                                                                                                i = 2131363656;
                                                                                                if (((TextView) ViewFinder.findChildViewById(2131363656, inflate)) != null) {
                                                                                                    i = 2131363657;
                                                                                                    Spinner spinner = (Spinner) ViewFinder.findChildViewById(2131363657, inflate);
                                                                                                    if (spinner != null) {
                                                                                                        i = 2131363717;
                                                                                                        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(2131363717, inflate);
                                                                                                        if (imageView5 != null) {
                                                                                                            i = 2131363739;
                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131363739, inflate);
                                                                                                            if (recyclerView != null) {
                                                                                                                i = 2131364298;
                                                                                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(2131364298, inflate);
                                                                                                                if (materialToolbar != null) {
                                                                                                                    // The binding gets the root cast to RelativeLayout
                                                                                                                    // plus the views found above, in the order the
                                                                                                                    // binding's constructor defines.
                                                                                                                    ActivityImageToPdfBinding activityImageToPdfBinding = new ActivityImageToPdfBinding((RelativeLayout) inflate, frameLayout, aperoBannerAdView, relativeLayout, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout2, checkBox, spinner, imageView5, recyclerView, materialToolbar);
                                                                                                                    this.binding = activityImageToPdfBinding;
                                                                                                                    View root = activityImageToPdfBinding.root;
                                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                    // The content view is set before the view model and
                                                                                                                    // listeners, so every later getBinding call sees
                                                                                                                    // views that are attached to the window.
                                                                                                                    setContentView(getBinding().root);
                                                                                                                    // Scoping the view model to this activity lets the
                                                                                                                    // page settings survive configuration changes such
                                                                                                                    // as rotation, while the activity itself is created
                                                                                                                    // again.
                                                                                                                    this.viewModel = (PageSettingsViewModel) new ViewModelProvider(this).get(PageSettingsViewModel.class);
                                                                                                                    BillingManager billingManager = BillingManager.getInstance();
                                                                                                                    // The interstitial settings are created once on the
                                                                                                                    // application object and reused by later visits to
                                                                                                                    // this screen. Users with the purchases flag set
                                                                                                                    // never get them, which is why showAdThenStart
                                                                                                                    // checks for null.
                                                                                                                    if (!billingManager.purchasesUpdated) {
                                                                                                                        DigitalSignatureApp digitalSignatureApp = DigitalSignatureApp.instance;
                                                                                                                        if (digitalSignatureApp.adSettings == null) {
                                                                                                                            digitalSignatureApp.adSettings = AdLoaderProvider.getInstance().createAdSettings(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // On API 27 and up both the status bar and the
                                                                                                                    // navigation bar use dark icons. From API 23 to 26
                                                                                                                    // only the status bar does, and below 23 no flag is
                                                                                                                    // set.
                                                                                                                    if (Build.VERSION.SDK_INT >= 27) {
                                                                                                                        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                                                                                                    } else if (Build.VERSION.SDK_INT >= 23) {
                                                                                                                        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                                                                    }
                                                                                                                    // One themed color is read once and shared by the
                                                                                                                    // toolbar, the status bar and the navigation bar, so
                                                                                                                    // the three look the same.
                                                                                                                    int attrColor = ColorUtils.getAttrColor(2, this);
                                                                                                                    getBinding().toolbar.setBackgroundColor(attrColor);
                                                                                                                    getWindow().setStatusBarColor(attrColor);
                                                                                                                    getWindow().setNavigationBarColor(attrColor);
                                                                                                                    getBinding().bannerAdView.getClass();
                                                                                                                    AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");
                                                                                                                    // Toolbar menu clicks go to a TaggedCallback with
                                                                                                                    // tag 5. The two menu items hidden next are removed
                                                                                                                    // from view only, not from the menu.
                                                                                                                    getBinding().toolbar.setOnMenuItemClickListener(new TaggedCallback(this, 5));
                                                                                                                    getBinding().toolbar.getMenu().findItem(2131361904).setVisible(false);
                                                                                                                    getBinding().toolbar.getMenu().findItem(2131361886).setVisible(false);
                                                                                                                    // The adapter gets this activity's images list, and
                                                                                                                    // the activity itself as its navigation callback.
                                                                                                                    this.imageAdapter = new PageAdapter(this, this.images, this);
                                                                                                                    ActivityImageToPdfBinding binding2 = getBinding();
                                                                                                                    PageAdapter pageAdapter = this.imageAdapter;
                                                                                                                    if (pageAdapter == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                                                                                                                        pageAdapter = null;
                                                                                                                    }
                                                                                                                    binding2.recyclerView.setAdapter(pageAdapter);
                                                                                                                    // A horizontal, non-reversed layout manager, so
                                                                                                                    // pages scroll sideways in the order of the images
                                                                                                                    // list.
                                                                                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
                                                                                                                    getBinding().recyclerView.setLayoutManager(linearLayoutManager);
                                                                                                                    RecyclerView.ItemAnimator itemAnimator = getBinding().recyclerView.getItemAnimator();
                                                                                                                    if (itemAnimator != null) {
                                                                                                                        // Only change animations are given a duration of 250
                                                                                                                        // milliseconds. The item animator can be null if it
                                                                                                                        // was removed, hence the check.
                                                                                                                        itemAnimator.setChangeDuration(250L);
                                                                                                                    }
                                                                                                                    // Each margin and orientation layout gets a
                                                                                                                    // MarginOrientationClickListener with its own tag
                                                                                                                    // from 1 to 5. Tag 0 is used further down for the
                                                                                                                    // add-images layout.
                                                                                                                    getBinding().layoutNoMargin.setOnClickListener(new MarginOrientationClickListener(this, 1));
                                                                                                                    getBinding().layouSmallMargin.setOnClickListener(new MarginOrientationClickListener(this, 2));
                                                                                                                    getBinding().layoutBigMargin.setOnClickListener(new MarginOrientationClickListener(this, 3));
                                                                                                                    getBinding().layoutPortraitOrientation.setOnClickListener(new MarginOrientationClickListener(this, 4));
                                                                                                                    getBinding().layoutLandscapeOrientation.setOnClickListener(new MarginOrientationClickListener(this, 5));
                                                                                                                    // The spinner's starting position is set before its
                                                                                                                    // selection listener is attached below.
                                                                                                                    getBinding().spinner.setSelection(1);
                                                                                                                    PageSettingsViewModel pageSettingsViewModel = this.viewModel;
                                                                                                                    if (pageSettingsViewModel == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("imageToPdfViewModel");
                                                                                                                        pageSettingsViewModel = null;
                                                                                                                    }
                                                                                                                    // Each observer is tied to this activity's
                                                                                                                    // lifecycle, so LiveData delivers changes only while
                                                                                                                    // the activity is active and removes the observer
                                                                                                                    // when it is destroyed. Margin, orientation and page
                                                                                                                    // size each get an AdapterUpdateFunction with tags
                                                                                                                    // 0, 1 and 2.
                                                                                                                    pageSettingsViewModel.marginLive.observe(this, new ObserverAdapter(7, new AdapterUpdateFunction(this, 0)));
                                                                                                                    PageSettingsViewModel pageSettingsViewModel2 = this.viewModel;
                                                                                                                    if (pageSettingsViewModel2 == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("imageToPdfViewModel");
                                                                                                                        pageSettingsViewModel2 = null;
                                                                                                                    }
                                                                                                                    pageSettingsViewModel2.orientationLive.observe(this, new ObserverAdapter(7, new AdapterUpdateFunction(this, 1)));
                                                                                                                    PageSettingsViewModel pageSettingsViewModel3 = this.viewModel;
                                                                                                                    if (pageSettingsViewModel3 == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("imageToPdfViewModel");
                                                                                                                        pageSettingsViewModel3 = null;
                                                                                                                    }
                                                                                                                    pageSettingsViewModel3.pageSizeLive.observe(this, new ObserverAdapter(7, new AdapterUpdateFunction(this, 2)));
                                                                                                                    // Spinner selections go to a SpinnerSelectListener
                                                                                                                    // with tag 5, the same number as the menu callback,
                                                                                                                    // but on a different listener class.
                                                                                                                    getBinding().spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 5));
                                                                                                                    getBinding().addImagesLayout.setOnClickListener(new MarginOrientationClickListener(this, 0));
                                                                                                                    // The screen opens in its empty state, showing the
                                                                                                                    // add-images prompt and hiding the images area until
                                                                                                                    // images exist.
                                                                                                                    getBinding().addImagesLayout.setVisibility(View.VISIBLE);
                                                                                                                    getBinding().imagesLayout.setVisibility(View.GONE);
                                                                                                                    // This return is the only normal exit. Every path
                                                                                                                    // that misses a view ends at the throw below.
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID of the first missing view into its resource name, so the exception
        // message names the view that the layout lacks.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
