/*
 * Holds fifteen views of the compress screen, all handed in by the caller; it does no lookups or
 * inflation of its own, and getRoot gives back the top RelativeLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

/** The views of the screen's layout, as the screen looks them up. */
public final class ActivityCompressPdfBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout adFrame;
    public final AperoBannerAdView bannerAdView;
    public final CardView actionCard;
    public final ConstraintLayout helpLayout;
    public final LinearLayout contentLayout;
    public final ConstraintLayout compressLayout;
    /**
     * firstOptionButton, thirdOptionButton and secondOptionButton are declared and passed in that
     * order, not in option order, so match each by name rather than by place.
     */
    public final MaterialRadioButton firstOptionButton;
    public final LinearLayout optionsLayout;
    public final RelativeLayout emptyLayout;
    public final MaterialRadioButton thirdOptionButton;
    public final PDFView pdfView;
    public final MaterialRadioButton secondOptionButton;
    public final MaterialToolbar toolbar;
    public final TextView fileSizeText;

    /**
     * Arguments bind by position and several share a type: the three MaterialRadioButtons, the two
     * LinearLayouts, the two ConstraintLayouts and the two RelativeLayouts can be swapped without
     * a compile error, binding the wrong view to a field.
     */
    public ActivityCompressPdfBinding(RelativeLayout rootLayout,
            FrameLayout adFrame,
            AperoBannerAdView bannerAdView,
            CardView actionCard,
            ConstraintLayout helpLayout,
            LinearLayout contentLayout,
            ConstraintLayout compressLayout,
            MaterialRadioButton firstOptionButton,
            LinearLayout optionsLayout,
            RelativeLayout emptyLayout,
            MaterialRadioButton thirdOptionButton,
            PDFView pdfView,
            MaterialRadioButton secondOptionButton,
            MaterialToolbar toolbar,
            TextView fileSizeText) {
        // Every field is final and set once here; null arguments are stored as given, since
        // nothing checks them.
        this.rootLayout = rootLayout;
        this.adFrame = adFrame;
        this.bannerAdView = bannerAdView;
        this.actionCard = actionCard;
        this.helpLayout = helpLayout;
        this.contentLayout = contentLayout;
        this.compressLayout = compressLayout;
        this.firstOptionButton = firstOptionButton;
        this.optionsLayout = optionsLayout;
        this.emptyLayout = emptyLayout;
        this.thirdOptionButton = thirdOptionButton;
        this.pdfView = pdfView;
        this.secondOptionButton = secondOptionButton;
        this.toolbar = toolbar;
        this.fileSizeText = fileSizeText;
    }

    /**
     * Returns the first constructor argument, rootLayout.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
