/*
 * Binds the draw screen's views for direct field access. Fifteen views arrive through the
 * protected constructor from a subclass, and the two indicators are found in the root afterwards.
 * Every field is final and set once, and the indicator lookups search root's children, so root
 * must already hold its inflated layout when the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.raed.rasmview.RasmView;

import databinding.BindingBase;

/**
 * The draw screen's binding (activity_draw_signature): the toolbar, the banner, the drawing view
 * and its tool buttons. The pen and eraser indicators are looked up by id.
 */
public abstract class AbstractScreenBinding extends BindingBase {
    public final AppBarLayout appBar;
    public final FrameLayout bannerContainer;
    public final AperoBannerAdView bannerAdView;
    public final MaterialButton undoButton;
    public final MaterialButton redoButton;
    public final MaterialButton scanButton;
    public final MaterialButton colorChangeButton;
    public final ImageView brushButton;
    public final ImageView eraserButton;
    public final ImageView colorButton;
    public final ImageView backgroundButton;
    public final ImageView clearButton;
    public final ImageView imageButton;
    public final RasmView rasmView;
    public final MaterialToolbar toolbar;
    /**
     * Unlike the other fields, these two are not passed in. findViewById returns null when root
     * holds no view with that id, so these two can be null.
     */
    public final View penIndicator;
    public final View eraserIndicator;

    /**
     * Four MaterialButtons and six ImageViews share types, so the argument order decides which
     * field gets which button, and a swap still compiles.
     */
    protected AbstractScreenBinding(View root, AppBarLayout appBar, FrameLayout bannerContainer,
            AperoBannerAdView bannerAdView, MaterialButton undoButton, MaterialButton redoButton,
            MaterialButton scanButton, MaterialButton colorChangeButton, ImageView brushButton,
            ImageView eraserButton, ImageView colorButton, ImageView backgroundButton,
            ImageView clearButton, ImageView imageButton, RasmView rasmView, MaterialToolbar toolbar) {
        // BindingBase gets 0, the root and null; the views below stay in this class.
        super(0, root, null);
        this.appBar = appBar;
        this.bannerContainer = bannerContainer;
        this.bannerAdView = bannerAdView;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.scanButton = scanButton;
        this.colorChangeButton = colorChangeButton;
        this.brushButton = brushButton;
        this.eraserButton = eraserButton;
        this.colorButton = colorButton;
        this.backgroundButton = backgroundButton;
        this.clearButton = clearButton;
        this.imageButton = imageButton;
        this.rasmView = rasmView;
        this.toolbar = toolbar;
        // Runs after the passed views are stored; the lookup searches root and its descendants by
        // id.
        this.penIndicator = root.findViewById(R.id.penIndicator);
        this.eraserIndicator = root.findViewById(R.id.eraserIndicator);
    }
}
