/*
 * Holds the text screen's views as final fields, each stored from the constructor argument of the
 * same name. resultText is stored twice, so eleven views fill twelve fields.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the text screen (layout activity_text_processor): the views that
 * TextProcessorActivity looks up and passes, in its order.
 */
public final class TextProcessorBinding {
    public final RelativeLayout root;
    public final RelativeLayout mainLayout;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final LinearLayout thirdOption;
    public final LinearLayout fourthOption;
    public final PhotoView previewImage;
    public final PDFView pdfView;
    public final LottieAnimationView loadingAnimation;
    public final TabLayout tabLayout;
    public final EditText resultText;
    /** The name the text actions (app.scan4.TextActionClickListener) read. */
    public final EditText resultEditText;

    /**
     * Four parameters are LinearLayouts (the four options) and two are RelativeLayouts (root,
     * mainLayout), so swapping two of the same type compiles and wires a handler to the wrong
     * view.
     */
    public TextProcessorBinding(RelativeLayout root, RelativeLayout mainLayout, LinearLayout firstOption,
            LinearLayout secondOption, LinearLayout thirdOption, LinearLayout fourthOption, PhotoView previewImage,
            PDFView pdfView, LottieAnimationView loadingAnimation, TabLayout tabLayout, EditText resultText) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.previewImage = previewImage;
        this.pdfView = pdfView;
        this.loadingAnimation = loadingAnimation;
        this.tabLayout = tabLayout;
        this.resultText = resultText;
        // resultEditText and resultText are the same EditText, so text written through either name
        // shows in both.
        this.resultEditText = resultText;
    }
}
