/*
 * Pangle banner ad bridged into Google mediation: it implements both the mediation banner contract
 * and Pangle's banner interaction listener, and getView returns null.
 */
package app.ads.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationBannerAd;

public final class PangleBannerAd implements MediationBannerAd, PAGBannerAdInteractionListener {
    @Override
    public View getView() {
        return null;
    }
}
