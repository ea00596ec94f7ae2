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
 * Base of HomeToolsBinding: its views, typed as that binding passes them.
 */
public abstract class HomeToolsBindingBase extends BindingBase {
    @NonNull
    public final CardView cardView1;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final PDFView pDFView;
    @NonNull
    public final CardView cardView3;
    @NonNull
    public final CardView cardView4;
    @NonNull
    public final CardView cardView5;
    @NonNull
    public final CardView cardView6;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CardView cardView7;
    @NonNull
    public final CardView cardView8;
    @NonNull
    public final CardView cardView9;

    public HomeToolsBindingBase(View root, CardView cardView1, LinearLayout linearLayout, CardView cardView2, PDFView pDFView, CardView cardView3, CardView cardView4, CardView cardView5, CardView cardView6, ImageView imageView, CardView cardView7, CardView cardView8, CardView cardView9) {
        super(0, root, null);
        this.cardView1 = cardView1;
        this.linearLayout = linearLayout;
        this.cardView2 = cardView2;
        this.pDFView = pDFView;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.imageView = imageView;
        this.cardView7 = cardView7;
        this.cardView8 = cardView8;
        this.cardView9 = cardView9;
    }
}
