/*
 * Pangle rewarded-ad interaction listener that PangleRewardedAdapter.showAd attaches; its body
 * declares nothing of its own.
 */
package app.ads.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

public final class PangleRewardedInteractionListener implements PAGRewardedAdInteractionListener {

}
