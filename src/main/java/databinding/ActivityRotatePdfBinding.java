/*
 * Holds one reference to each view of the rotate screen's layout. The constructor fills every
 * field once, all are final, and getRoot hands back rootLayout. Screen code reads the radio
 * groups, radio buttons and pageRangeInput straight from these fields and shows or hides
 * loadingLayout and previewLayout through them.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.appbar.MaterialToolbar;

/** The views of the screen's layout, as the screen looks them up. */
public final class ActivityRotatePdfBinding {
    /**
     * Returned by getRoot, so it is the view that stands for the whole layout.
     */
    public final RelativeLayout rootLayout;
    public final FrameLayout bannerContainer;
    public final AperoBannerAdView bannerAdView;
    public final ConstraintLayout infoButton;
    public final ConstraintLayout rotateLayout;
    /**
     * The four radio buttons are kept apart only by their order in the constructor, so their names
     * alone do not say which option each one is.
     */
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final RadioButton thirdRadioButton;
    public final RadioButton fourthRadioButton;
    public final View divider;
    public final RelativeLayout loadingLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final EditText pageRangeInput;
    public final RelativeLayout previewLayout;
    /**
     * A separate group from angleGroup, with its own two buttons, allPagesRadioButton and
     * chosenPagesRadioButton.
     */
    public final RadioGroup pagesGroup;
    public final RadioButton allPagesRadioButton;
    public final RadioButton chosenPagesRadioButton;
    public final LinearLayout contentLayout;
    public final RadioGroup angleGroup;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are assigned purely by position. Several share a type: four RadioButtons, three
     * RelativeLayouts, two ConstraintLayouts and two RadioGroups. Swapping two of them still
     * compiles, but the field then points at the wrong view, so the call order must match the
     * field order exactly.
     */
    public ActivityRotatePdfBinding(RelativeLayout rootLayout,
            FrameLayout bannerContainer,
            AperoBannerAdView bannerAdView,
            ConstraintLayout infoButton,
            ConstraintLayout rotateLayout,
            RadioButton firstRadioButton,
            RadioButton secondRadioButton,
            RadioButton thirdRadioButton,
            RadioButton fourthRadioButton,
            View divider,
            RelativeLayout loadingLayout,
            CoordinatorLayout coordinatorLayout,
            EditText pageRangeInput,
            RelativeLayout previewLayout,
            RadioGroup pagesGroup,
            RadioButton allPagesRadioButton,
            RadioButton chosenPagesRadioButton,
            LinearLayout contentLayout,
            RadioGroup angleGroup,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.bannerContainer = bannerContainer;
        this.bannerAdView = bannerAdView;
        this.infoButton = infoButton;
        this.rotateLayout = rotateLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.divider = divider;
        this.loadingLayout = loadingLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.pageRangeInput = pageRangeInput;
        this.previewLayout = previewLayout;
        this.pagesGroup = pagesGroup;
        this.allPagesRadioButton = allPagesRadioButton;
        this.chosenPagesRadioButton = chosenPagesRadioButton;
        this.contentLayout = contentLayout;
        this.angleGroup = angleGroup;
        this.toolbar = toolbar;
    }

    /**
     * Gives the same object as the rootLayout field, typed as RelativeLayout rather than View.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
