/*
 * Holds the scan screen's views for its listeners and tasks. Most views arrive as constructor
 * arguments; a second set of public names then points at some of those same view objects, and nine
 * more views (the options layout, save button, book mode label, hint icon and text, and both
 * panels with their overlays) are looked up by id under the root. Because aliases share objects, a
 * change made through one name, such as hiding progressOverlay, shows under every other name for
 * that view; nothing here copies or re-inflates a view.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;

/**
 * View binding of the scan screen (layout activity_document_scan): the root and the views that
 * DocumentScanActivity uses, in the order its inflation passes them.
 */
public final class ActivityDocumentScanBinding {
    /**
     * Kept private; callers reach it only through getRoot(), and the by-id lookups at the end of
     * the constructor search beneath it.
     */
    private final ConstraintLayout rootView;
    /**
     * Header icons are numbered by place; headerIconThird, Fourth, Sixth and Seventh are also
     * exposed as flashButton, switchCameraButton, captureButton and settingsButton, while
     * headerIconFirst, batchIcon and headerIconFifth have only these names.
     */
    public final ImageView headerIconFirst;
    public final ImageView batchIcon;
    public final ImageView headerIconThird;
    public final ImageView headerIconFourth;
    public final ImageView headerIconFifth;
    public final ImageView headerIconSixth;
    public final TextView headerTextFirst;
    public final TextView headerTextSecond;
    public final ImageView headerIconSeventh;
    public final AppBarLayout appBarLayout;
    public final LinearLayout toolbarLayout;
    /**
     * The camera preview; the same object is also cameraPreview and sharedImage, so listeners
     * holding any of the three drive one camera.
     */
    public final CameraView cameraView;
    public final ImageView bottomIconStart;
    /**
     * cameraLabel below is also durationText, and previewIcon is also infoIcon.
     */
    public final RelativeLayout cameraContainer;
    public final TextView cameraLabel;
    public final ImageView previewIcon;
    /**
     * controlsLayout is also expandableLayout, and idCardOptionsLayout is also toolbarContainer.
     */
    public final LinearLayout controlsLayout;
    public final ImageView modeIcon;
    public final ImageView cardSideIcon;
    public final RelativeLayout idCardOptionsLayout;
    /**
     * The three ID card side choices, also named imgIdCardOne, imgIdCardTwo and imgPassport in
     * that order; sideModeIcon is also gridIcon.
     */
    public final ImageView sideOptionFirst;
    public final ImageView sideOptionSecond;
    public final ImageView sideOptionThird;
    public final ImageView sideModeIcon;
    public final ImageView qrOverlay;
    public final ImageView pageModeIcon;
    /**
     * Shown under both statusText and pageCountLabel, so text set through either name replaces
     * what the other shows.
     */
    public final TextView pageCountText;
    /**
     * Also doneButton; bottomIconEnd two fields down is also galleryButton.
     */
    public final Button confirmButton;
    /**
     * The only plain View argument; it is also bookGuideLine.
     */
    public final View dividerView;
    public final ImageView bottomIconEnd;
    /**
     * filterRecyclerView is also filterList; layoutRecyclerView has no second name.
     */
    public final RecyclerView layoutRecyclerView;
    public final RecyclerView filterRecyclerView;
    /**
     * Four resolution slots, each made of a card, an inner layout, a dimensions label and a
     * megapixels label; the four views of slot N share the digit N in their names.
     */
    public final CardView res1Cardview;
    public final LinearLayout res1Layout;
    public final CardView res2Cardview;
    public final LinearLayout res2Layout;
    public final CardView res3Cardview;
    public final LinearLayout res3Layout;
    public final CardView res4Cardview;
    public final LinearLayout res4Layout;
    public final TextView res1Dimensions;
    public final TextView res2Dimensions;
    public final TextView res3Dimensions;
    public final TextView res4Dimensions;
    public final TextView titleText;
    /**
     * overlayIcon, declared next, is also batchThumbnail, and frameContainer is also
     * previewContainer.
     */
    public final RelativeLayout bookOverlay;
    public final ImageView overlayIcon;
    public final FrameLayout frameContainer;
    public final TextView infoText;
    public final TextView cardSideLabel;
    public final TextView res1Megapixels;
    public final TextView res2Megapixels;
    public final TextView res3Megapixels;
    public final TextView res4Megapixels;
    /**
     * Also tabs.
     */
    public final TabLayout tabLayout2;
    /**
     * Also progressOverlay and sharedView: showing or hiding it under any name affects the one
     * bar. endIcon below is also placeholderImage.
     */
    public final ProgressBar progressBar;
    public final TextView modeLabel;
    public final ImageView endIcon;

    // The names that the screen's listeners (app.scan4.ScanActionListener) read; each is one of the views above.
    public final ImageView flashButton;
    public final ImageView switchCameraButton;
    public final ImageView captureButton;
    public final ImageView settingsButton;
    public final ImageView placeholderImage;
    public final ImageView imgIdCardOne;
    public final ImageView imgIdCardTwo;
    public final ImageView imgPassport;
    public final ImageView gridIcon;
    public final ImageView infoIcon;
    public final TextView durationText;
    public final TextView subtitleText;
    public final LinearLayout expandableLayout;
    public final RecyclerView filterList;
    public final RelativeLayout toolbarContainer;
    /**
     * Looked up by id rather than passed in; findViewById returns null when the inflated layout
     * lacks scan_linear_layout_6, so this field and saveButton may be null.
     */
    public final LinearLayout optionsLayout;
    public final ImageView saveButton;
    public final TabLayout tabs;
    public final FrameLayout previewContainer;
    public final TextView statusText;
    public final ProgressBar progressOverlay;
    public final CameraView cameraPreview;
    public final View bookGuideLine;
    /**
     * Found by the id scan_text_view_2 rather than among the constructor arguments, so it is null
     * if that id is missing.
     */
    public final TextView bookModeLabel;
    public final ImageView galleryButton;
    public final Button doneButton;
    public final TextView pageCountLabel;
    public final ImageView batchThumbnail;
    /**
     * sharedView and sharedImage are further names for progressBar and cameraView.
     */
    public final ProgressBar sharedView;
    public final CameraView sharedImage;
    // The capture hint (app.scan4.ScanHintRunnable) and the two option panels with their
    // overlays that app.tasks.BackgroundTask hides.
    public final ImageView iconImageView;
    public final TextView textView;
    /**
     * Each panel and overlay is resolved by id from rootView and is null when its id is absent, so
     * code hiding them must allow for that.
     */
    public final LinearLayout primaryPanel;
    public final View primaryPanelOverlay;
    public final LinearLayout secondaryPanel;
    public final View secondaryPanelOverlay;

    /**
     * Takes 59 views by position; many neighbours share a type (the four res*Dimensions TextViews,
     * the four res*Megapixels TextViews, long runs of ImageViews), so swapped arguments still
     * compile and silently bind the wrong view. The argument order has to match the field order
     * above.
     */
    public ActivityDocumentScanBinding(
            ConstraintLayout rootView,
            ImageView headerIconFirst,
            ImageView batchIcon,
            ImageView headerIconThird,
            ImageView headerIconFourth,
            ImageView headerIconFifth,
            ImageView headerIconSixth,
            TextView headerTextFirst,
            TextView headerTextSecond,
            ImageView headerIconSeventh,
            AppBarLayout appBarLayout,
            LinearLayout toolbarLayout,
            CameraView cameraView,
            ImageView bottomIconStart,
            RelativeLayout cameraContainer,
            TextView cameraLabel,
            ImageView previewIcon,
            LinearLayout controlsLayout,
            ImageView modeIcon,
            ImageView cardSideIcon,
            RelativeLayout idCardOptionsLayout,
            ImageView sideOptionFirst,
            ImageView sideOptionSecond,
            ImageView sideOptionThird,
            ImageView sideModeIcon,
            ImageView qrOverlay,
            ImageView pageModeIcon,
            TextView pageCountText,
            Button confirmButton,
            View dividerView,
            ImageView bottomIconEnd,
            RecyclerView layoutRecyclerView,
            RecyclerView filterRecyclerView,
            CardView res1Cardview,
            LinearLayout res1Layout,
            CardView res2Cardview,
            LinearLayout res2Layout,
            CardView res3Cardview,
            LinearLayout res3Layout,
            CardView res4Cardview,
            LinearLayout res4Layout,
            TextView res1Dimensions,
            TextView res2Dimensions,
            TextView res3Dimensions,
            TextView res4Dimensions,
            TextView titleText,
            RelativeLayout bookOverlay,
            ImageView overlayIcon,
            FrameLayout frameContainer,
            TextView infoText,
            TextView cardSideLabel,
            TextView res1Megapixels,
            TextView res2Megapixels,
            TextView res3Megapixels,
            TextView res4Megapixels,
            TabLayout tabLayout2,
            ProgressBar progressBar,
            TextView modeLabel,
            ImageView endIcon) {
        this.rootView = rootView;
        this.headerIconFirst = headerIconFirst;
        this.batchIcon = batchIcon;
        this.headerIconThird = headerIconThird;
        this.headerIconFourth = headerIconFourth;
        this.headerIconFifth = headerIconFifth;
        this.headerIconSixth = headerIconSixth;
        this.headerTextFirst = headerTextFirst;
        this.headerTextSecond = headerTextSecond;
        this.headerIconSeventh = headerIconSeventh;
        this.appBarLayout = appBarLayout;
        this.toolbarLayout = toolbarLayout;
        this.cameraView = cameraView;
        this.bottomIconStart = bottomIconStart;
        this.cameraContainer = cameraContainer;
        this.cameraLabel = cameraLabel;
        this.previewIcon = previewIcon;
        this.controlsLayout = controlsLayout;
        this.modeIcon = modeIcon;
        this.cardSideIcon = cardSideIcon;
        this.idCardOptionsLayout = idCardOptionsLayout;
        this.sideOptionFirst = sideOptionFirst;
        this.sideOptionSecond = sideOptionSecond;
        this.sideOptionThird = sideOptionThird;
        this.sideModeIcon = sideModeIcon;
        this.qrOverlay = qrOverlay;
        this.pageModeIcon = pageModeIcon;
        this.pageCountText = pageCountText;
        this.confirmButton = confirmButton;
        this.dividerView = dividerView;
        this.bottomIconEnd = bottomIconEnd;
        this.layoutRecyclerView = layoutRecyclerView;
        this.filterRecyclerView = filterRecyclerView;
        this.res1Cardview = res1Cardview;
        this.res1Layout = res1Layout;
        this.res2Cardview = res2Cardview;
        this.res2Layout = res2Layout;
        this.res3Cardview = res3Cardview;
        this.res3Layout = res3Layout;
        this.res4Cardview = res4Cardview;
        this.res4Layout = res4Layout;
        this.res1Dimensions = res1Dimensions;
        this.res2Dimensions = res2Dimensions;
        this.res3Dimensions = res3Dimensions;
        this.res4Dimensions = res4Dimensions;
        this.titleText = titleText;
        this.bookOverlay = bookOverlay;
        this.overlayIcon = overlayIcon;
        this.frameContainer = frameContainer;
        this.infoText = infoText;
        this.cardSideLabel = cardSideLabel;
        this.res1Megapixels = res1Megapixels;
        this.res2Megapixels = res2Megapixels;
        this.res3Megapixels = res3Megapixels;
        this.res4Megapixels = res4Megapixels;
        this.tabLayout2 = tabLayout2;
        this.progressBar = progressBar;
        this.modeLabel = modeLabel;
        this.endIcon = endIcon;
        // Aliases take the parameters, not the fields, so their order relative to the assignments
        // above does not matter; each alias is the same object, not a copy.
        this.flashButton = headerIconThird;
        this.switchCameraButton = headerIconFourth;
        this.captureButton = headerIconSixth;
        this.settingsButton = headerIconSeventh;
        this.placeholderImage = endIcon;
        this.imgIdCardOne = sideOptionFirst;
        this.imgIdCardTwo = sideOptionSecond;
        this.imgPassport = sideOptionThird;
        this.gridIcon = sideModeIcon;
        this.infoIcon = previewIcon;
        this.durationText = cameraLabel;
        this.subtitleText = infoText;
        this.expandableLayout = controlsLayout;
        this.filterList = filterRecyclerView;
        this.toolbarContainer = idCardOptionsLayout;
        // Lookups search the whole tree under rootView, so rootView must already hold the inflated
        // layout when the constructor runs.
        this.optionsLayout = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_linear_layout_6);
        this.saveButton = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_image_view_3);
        this.tabs = tabLayout2;
        this.previewContainer = frameContainer;
        this.statusText = pageCountText;
        this.progressOverlay = progressBar;
        this.cameraPreview = cameraView;
        this.bookGuideLine = dividerView;
        this.bookModeLabel = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_text_view_2);
        this.galleryButton = bottomIconEnd;
        this.doneButton = confirmButton;
        this.pageCountLabel = pageCountText;
        this.batchThumbnail = overlayIcon;
        this.sharedView = progressBar;
        this.sharedImage = cameraView;
        this.iconImageView = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_hint_icon);
        this.textView = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_hint_text);
        this.primaryPanel = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_primary_panel);
        this.primaryPanelOverlay = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_primary_panel_overlay);
        this.secondaryPanel = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_secondary_panel);
        this.secondaryPanelOverlay = rootView.findViewById(com.dranoren.digitalsignaturemaker.R.id.scan_secondary_panel_overlay);
    }

    /**
     * Returns the private root, the top of the bound view tree.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
