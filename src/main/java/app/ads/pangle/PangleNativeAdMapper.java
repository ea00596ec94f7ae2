/*
 * Maps a Pangle native ad onto Google's unified native ad. The constructor stores the mediation
 * configuration and load callback, and PangleBannerLoadErrorListener reads that callback when a
 * load fails. trackViews turns the asset views the mediation layer supplies into the two lists
 * that Pangle's registerViewForInteraction takes, attaching a PangleNativeInteractionListener.
 */
package app.ads.pangle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PangleNativeAdMapper extends UnifiedNativeAdMapper {
    public final MediationNativeAdConfiguration configuration;
    public final MediationAdLoadCallback callback;

    public PangleNativeAdMapper(@NonNull MediationNativeAdConfiguration configuration,
                                @NonNull MediationAdLoadCallback callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void trackViews(
            @NonNull View containerView,
            @NonNull Map clickableAssetViews,
            @NonNull Map nonClickableAssetViews) {
        // Works on a copy, so removing keys below leaves the caller's clickableAssetViews map
        // untouched; nonClickableAssetViews is not consulted at all.
        HashMap viewsMap = new HashMap(clickableAssetViews);
        viewsMap.remove("3011");
        viewsMap.remove("3012");
        View mediaView = (View) viewsMap.get("3002");
        ArrayList clickViews = new ArrayList();
        // With no view under "3002" the click list stays empty and registration still proceeds.
        if (mediaView != null) {
            clickViews.add(mediaView);
        }
        // The "3002" view stays in viewsMap, so it is both a click view and a creative view, while
        // the two removed keys appear in neither list.
        ArrayList creativeViews = new ArrayList(viewsMap.values());
        PAGNativeAd pagNativeAd = null;
        pagNativeAd.registerViewForInteraction((ViewGroup) containerView, creativeViews, clickViews, null, new PangleNativeInteractionListener());
        throw null;
    }
}
