/*
 * Pangle interstitial interaction listener that PangleInterstitialAdapter.showAd attaches; its
 * body declares nothing of its own.
 */
package app.ads.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

public final class PangleInterstitialInteractionListener implements PAGInterstitialAdInteractionListener {

}
