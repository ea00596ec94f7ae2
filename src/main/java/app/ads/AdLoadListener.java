/*
 * Shows or hides the views around an ad as its load succeeds or fails, and the constructor fixes
 * the mode. The shimmer constructor sets mode 1. In mode 1 a load hides the shimmer and shows the
 * ad container, and a failure hides only the shimmer. The two-ViewGroup constructor sets mode 0.
 * In mode 0 a failure hides the container, its grandparent and the na_bt_when_necessary view
 * inside target, and a load changes no view.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows or hides ad containers when an ad loads or fails to load.
 * Mode 0 serves a native ad layout, mode 1 a banner with a shimmer placeholder.
 */
public final class AdLoadListener extends AdListener {
    public final int mode;
    public final ViewGroup container;
    public final ViewGroup target;

    public AdLoadListener(ShimmerFrameLayout shimmerContainer, ViewGroup adContainer) {
        super();
        mode = 1;
        target = shimmerContainer;
        container = adContainer;
    }

    public AdLoadListener(ViewGroup adContainer, ViewGroup adLayout) {
        super();
        mode = 0;
        container = adContainer;
        target = adLayout;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        View target = this.target;
        switch (mode) {
            default:
                super.onAdFailedToLoad(error);
                ((ShimmerFrameLayout) target).setVisibility(View.GONE);
                return;
            case 0:
                View container = this.container;
                container.setVisibility(View.GONE);
                // This needs a view with id na_bt_when_necessary inside target and two ancestors
                // above container, or the call throws NullPointerException.
                target.findViewById(R.id.na_bt_when_necessary).setVisibility(View.GONE);
                ((View) container.getParent().getParent()).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            default:
                super.onAdLoaded();
                target.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                return;
            case 0:
                super.onAdLoaded();
                return;
        }
    }
}
