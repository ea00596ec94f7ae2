/*
 * Holds the watermark screen's twelve views as final fields, each set once in the constructor from
 * the argument of the same name, with root handed to BindingBase.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import databinding.BindingBase;

/**
 * Base of HomeToolsBinding (the PDF watermark screen, activity_pdf_watermark): its views, typed as that
 * binding passes them and named as the screen reads them.
 */
public abstract class HomeToolsBindingBase extends BindingBase {
    public static final int sDefaultFlags = 0;
    @NonNull
    public final CardView backButton;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final CardView colorButton;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final CardView fontButton;
    @NonNull
    public final CardView pickPdfButton;
    @NonNull
    public final CardView imageButton;
    @NonNull
    public final CardView positionButton;
    @NonNull
    public final ImageView pdfPreview;
    @NonNull
    public final CardView saveButton;
    @NonNull
    public final CardView signButton;
    @NonNull
    public final CardView textButton;

    /**
     * Parameters follow field order one for one, but eight of them are CardViews, so two buttons
     * passed in each other's place compile and wire each click to the wrong view.
     */
    public HomeToolsBindingBase(View root, CardView backButton, LinearLayout adContainer, CardView colorButton, PDFView pdfView, CardView fontButton, CardView pickPdfButton, CardView imageButton, CardView positionButton, ImageView pdfPreview, CardView saveButton, CardView signButton, CardView textButton) {
        super(0, root, null);
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.colorButton = colorButton;
        // pdfView and pdfPreview are two separate views of different types, a PDFView and an
        // ImageView, so a page shown in one does not appear in the other.
        this.pdfView = pdfView;
        this.fontButton = fontButton;
        this.pickPdfButton = pickPdfButton;
        this.imageButton = imageButton;
        this.positionButton = positionButton;
        this.pdfPreview = pdfPreview;
        this.saveButton = saveButton;
        this.signButton = signButton;
        this.textButton = textButton;
    }
}
