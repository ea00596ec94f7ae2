/* Stand-in for the Pangle (PAG) ads SDK, which no registry here serves: no ad is ever served. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class PAGNativeAd {
    public abstract void registerViewForInteraction(ViewGroup container, List<View> creativeViews, List<View> clickViews,
                                                    View dislikeView, PAGNativeAdInteractionListener listener);
}
