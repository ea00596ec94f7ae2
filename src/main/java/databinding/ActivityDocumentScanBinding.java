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
    private final ConstraintLayout rootView;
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
    public final CameraView cameraView;
    public final ImageView bottomIconStart;
    public final RelativeLayout cameraContainer;
    public final TextView cameraLabel;
    public final ImageView previewIcon;
    public final LinearLayout controlsLayout;
    public final ImageView modeIcon;
    public final ImageView cardSideIcon;
    public final RelativeLayout idCardOptionsLayout;
    public final ImageView sideOptionFirst;
    public final ImageView sideOptionSecond;
    public final ImageView sideOptionThird;
    public final ImageView sideModeIcon;
    public final ImageView qrOverlay;
    public final ImageView pageModeIcon;
    public final TextView pageCountText;
    public final Button confirmButton;
    public final View dividerView;
    public final ImageView bottomIconEnd;
    public final RecyclerView layoutRecyclerView;
    public final RecyclerView filterRecyclerView;
    public final CardView optionCardFirst;
    public final LinearLayout optionLayoutFirst;
    public final CardView optionCardSecond;
    public final LinearLayout optionLayoutSecond;
    public final CardView optionCardThird;
    public final LinearLayout optionLayoutThird;
    public final CardView optionCardFourth;
    public final TextView optionTextFirst;
    public final TextView optionTextSecond;
    public final TextView optionTextThird;
    public final TextView optionTextFourth;
    public final TextView titleText;
    public final RelativeLayout bookOverlay;
    public final ImageView overlayIcon;
    public final FrameLayout frameContainer;
    public final TextView infoText;
    public final TextView cardSideLabel;
    public final TextView captionFirst;
    public final TextView captionSecond;
    public final TextView captionThird;
    public final TextView captionFourth;
    public final TabLayout tabLayout2;
    public final ProgressBar progressBar;
    public final TextView modeLabel;
    public final ImageView endIcon;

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
            CardView optionCardFirst,
            LinearLayout optionLayoutFirst,
            CardView optionCardSecond,
            LinearLayout optionLayoutSecond,
            CardView optionCardThird,
            LinearLayout optionLayoutThird,
            CardView optionCardFourth,
            TextView optionTextFirst,
            TextView optionTextSecond,
            TextView optionTextThird,
            TextView optionTextFourth,
            TextView titleText,
            RelativeLayout bookOverlay,
            ImageView overlayIcon,
            FrameLayout frameContainer,
            TextView infoText,
            TextView cardSideLabel,
            TextView captionFirst,
            TextView captionSecond,
            TextView captionThird,
            TextView captionFourth,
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
        this.optionCardFirst = optionCardFirst;
        this.optionLayoutFirst = optionLayoutFirst;
        this.optionCardSecond = optionCardSecond;
        this.optionLayoutSecond = optionLayoutSecond;
        this.optionCardThird = optionCardThird;
        this.optionLayoutThird = optionLayoutThird;
        this.optionCardFourth = optionCardFourth;
        this.optionTextFirst = optionTextFirst;
        this.optionTextSecond = optionTextSecond;
        this.optionTextThird = optionTextThird;
        this.optionTextFourth = optionTextFourth;
        this.titleText = titleText;
        this.bookOverlay = bookOverlay;
        this.overlayIcon = overlayIcon;
        this.frameContainer = frameContainer;
        this.infoText = infoText;
        this.cardSideLabel = cardSideLabel;
        this.captionFirst = captionFirst;
        this.captionSecond = captionSecond;
        this.captionThird = captionThird;
        this.captionFourth = captionFourth;
        this.tabLayout2 = tabLayout2;
        this.progressBar = progressBar;
        this.modeLabel = modeLabel;
        this.endIcon = endIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
