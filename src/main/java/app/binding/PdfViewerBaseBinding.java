/*
 * Abstract base that stores eight views passed in by a subclass, among them a CardView group, a
 * FrameLayout, a banner ad view, a PDFView and an EditText. It passes the root to BindingBase.
 * PdfViewerBinding supplies these views from its id map.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import databinding.BindingBase;

public abstract class PdfViewerBaseBinding extends BindingBase {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and other classes read the field instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final AperoBannerAdView adBanner;

    @NonNull
    public final CardView cardPages;

    @NonNull
    public final CardView cardSave;

    @NonNull
    public final CardView cardSearch;

    @NonNull
    public final CardView cardTools;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final EditText searchInput;

    static {
        DEFAULT_VALUE = 0;
    }

    public PdfViewerBaseBinding(@NonNull View root_, @NonNull CardView cardTools, @NonNull FrameLayout frameContainer, @NonNull AperoBannerAdView adBanner, @NonNull CardView cardSearch, @NonNull PDFView pdfView, @NonNull CardView cardPages, @NonNull CardView cardSave, @NonNull EditText searchInput) {
        // Java runs this first, so the fields below are still unset while BindingBase's
        // constructor runs.
        super(0, root_, null);
        this.cardTools = cardTools;
        this.frameContainer = frameContainer;
        this.adBanner = adBanner;
        this.cardSearch = cardSearch;
        this.pdfView = pdfView;
        this.cardPages = cardPages;
        this.cardSave = cardSave;
        this.searchInput = searchInput;
    }

}
