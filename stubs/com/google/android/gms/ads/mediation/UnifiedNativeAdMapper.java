/* Stand-in for the Google Mobile Ads SDK's mediation API, which no registry here serves. */
package com.google.android.gms.ads.mediation;

import android.view.View;

import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(View view) {
    }
}
