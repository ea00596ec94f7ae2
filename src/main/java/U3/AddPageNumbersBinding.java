/*
 * Holds one screen's views as final fields, set once in the constructor. Most arrive as
 * constructor arguments and three are found by id under root. Three of the text views are stored
 * under more than one field name, so those names are only different handles on one view.
 */
package U3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;

/** The views of the screen's layout, as the screen looks them up. */
public final class AddPageNumbersBinding {
    /**
     * The layout's top view; getRoot returns it, and the id lookups at the end of the constructor
     * search only its subtree.
     */
    public final RelativeLayout root;
    public final FrameLayout adFrame;
    public final AperoBannerAdView bannerAdView;
    public final ImageView iconView;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout firstSettingLayout;
    public final ConstraintLayout secondSettingLayout;
    public final ConstraintLayout thirdSettingLayout;
    public final ConstraintLayout fourthSettingLayout;
    public final ConstraintLayout fifthSettingLayout;
    public final ConstraintLayout sixthSettingLayout;
    public final ScrollView scrollView;
    public final RelativeLayout contentLayout;
    public final PDFView pdfView;
    public final View colorPreview;
    public final MaterialToolbar toolbar;
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView fourthValueText;
    public final TextView startAtText;
    // The rows' values as the dialogs name them: the number format, the position (also read as
    // formatValue, which the position dialog writes) and the font (also positionValue).
    public final TextView secondChoiceText;
    public final TextView thirdChoiceText;
    public final TextView formatValue;
    public final TextView firstChoiceText;
    public final TextView positionValue;
    // The output-name panel: the icon shows optionsLayout (with fileNameInput) in place of
    // defaultLayout. The screen's lookups do not name them, so they are found from root.
    public final EditText fileNameInput;
    public final LinearLayout optionsLayout;
    public final LinearLayout defaultLayout;

    /**
     * root must not be null, because the last three lines of the constructor call findViewById on
     * it.
     */
    public AddPageNumbersBinding(RelativeLayout root,
            FrameLayout adFrame,
            AperoBannerAdView bannerAdView,
            ImageView iconView,
            ConstraintLayout actionLayout,
            ConstraintLayout firstSettingLayout,
            ConstraintLayout secondSettingLayout,
            ConstraintLayout thirdSettingLayout,
            ConstraintLayout fourthSettingLayout,
            ConstraintLayout fifthSettingLayout,
            ConstraintLayout sixthSettingLayout,
            ScrollView scrollView,
            RelativeLayout contentLayout,
            PDFView pdfView,
            View colorPreview,
            MaterialToolbar toolbar,
            TextView firstValueText,
            TextView secondValueText,
            TextView thirdValueText,
            TextView fourthValueText,
            TextView fifthValueText) {
        this.root = root;
        this.adFrame = adFrame;
        this.bannerAdView = bannerAdView;
        this.iconView = iconView;
        this.actionLayout = actionLayout;
        this.firstSettingLayout = firstSettingLayout;
        this.secondSettingLayout = secondSettingLayout;
        this.thirdSettingLayout = thirdSettingLayout;
        this.fourthSettingLayout = fourthSettingLayout;
        this.fifthSettingLayout = fifthSettingLayout;
        this.sixthSettingLayout = sixthSettingLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.pdfView = pdfView;
        this.colorPreview = colorPreview;
        this.toolbar = toolbar;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        // The fifth text view gets no numbered field of its own and is reachable only as
        // startAtText.
        this.startAtText = fifthValueText;
        // From here on the fields are aliases, not new views: text set through secondChoiceText
        // shows in firstValueText, and the reverse.
        this.secondChoiceText = firstValueText;
        this.thirdChoiceText = secondValueText;
        // secondValueText now has three names, secondValueText, thirdChoiceText and formatValue,
        // all for one view.
        this.formatValue = secondValueText;
        this.firstChoiceText = thirdValueText;
        // thirdValueText likewise has three names, thirdValueText, firstChoiceText and
        // positionValue.
        this.positionValue = thirdValueText;
        // findViewById gives null when root's subtree has no view with this id, so any of these
        // three fields may be null; a view of another type fails here with ClassCastException.
        this.fileNameInput = root.findViewById(com.dranoren.digitalsignaturemaker.R.id.fileNameInput);
        this.optionsLayout = root.findViewById(com.dranoren.digitalsignaturemaker.R.id.optionsLayout);
        this.defaultLayout = root.findViewById(com.dranoren.digitalsignaturemaker.R.id.defaultLayout);
    }

    /**
     * Returns the same root view the constructor received, not a copy.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
