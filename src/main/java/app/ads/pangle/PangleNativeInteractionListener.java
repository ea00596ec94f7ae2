/*
 * Pangle native-ad interaction listener passed to registerViewForInteraction by
 * PangleNativeAdMapper.trackViews; its body declares nothing of its own.
 */
package app.ads.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

public final class PangleNativeInteractionListener implements PAGNativeAdInteractionListener {

}
