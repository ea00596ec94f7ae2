/*
 * Holds a banner ad view, a title, two text labels, a linear progress indicator and a frame and a
 * relative container as final public fields, each set once by the constructor. The static inflate
 * method builds an instance from the activity_doc_2_pdf_convert layout. It passes no parent and
 * attachToRoot false, so the caller decides where the returned root goes.
 */
package app.binding;

import databinding.BindingBase;
import databinding.LayoutBindingInflater;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class AbstractAdProgressItemBinding extends BindingBase {
    /**
     * Assigned in the static block, not at declaration, so it is not a compile-time constant and
     * is not inlined into callers.
     */
    public static final int DEFAULT_VALUE;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    public final AperoBannerAdView adBanner;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearProgressIndicator progressIndicator;
    public final RelativeLayout relativeContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractAdProgressItemBinding(View root,
            TextView titleText, FrameLayout frameContainer, AperoBannerAdView adBanner,
            TextView firstText, TextView secondText, LinearProgressIndicator progressIndicator,
            RelativeLayout relativeContainer) {
        // Every abstract binding in this package passes the same 0 and null to BindingBase with
        // its root.
        super(0, root, null);
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.adBanner = adBanner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.progressIndicator = progressIndicator;
        this.relativeContainer = relativeContainer;
    }

    /** Inflates activity_doc_2_pdf_convert and binds it. */
    public static AbstractAdProgressItemBinding inflate(LayoutInflater inflater) {
        return (AbstractAdProgressItemBinding) LayoutBindingInflater.inflate(inflater, R.layout.activity_doc_2_pdf_convert, null, false);
    }
}
