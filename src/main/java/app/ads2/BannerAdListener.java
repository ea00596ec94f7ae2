/*
 * Listener for a banner AdView shown inside a container with a shimmer placeholder. On load it
 * stops and hides the shimmer, shows the container and attaches a MultiCallback of kind 10 for
 * paid events; on failure it hides both views. Each event is passed on to the optional AdCallback,
 * and a click while AdsManager.isOpeningAd is set also marks AppOpenManager.adClicked.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdCallback;
import app.ads3.SwitchAdCallback;
import app.dispatch3.MultiCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public final class BannerAdListener extends AdListener {
	public final AdsManager manager;
	public final ShimmerFrameLayout shimmerLayout;
	public final FrameLayout adContainer;
	public final AdCallback listener;
	public final AdView adView;
	public final String adUnitId;
	
	public BannerAdListener(AdsManager managerIn, ShimmerFrameLayout shimmerLayoutIn, FrameLayout adContainerIn, SwitchAdCallback listenerIn, AdView adViewIn, String adUnitIdIn) {
		this.manager = managerIn;
		this.shimmerLayout = shimmerLayoutIn;
		this.adContainer = adContainerIn;
		this.listener = listenerIn;
		this.adView = adViewIn;
		this.adUnitId = adUnitIdIn;
	}
	
	@Override
	public final void onAdClicked() {
		super.onAdClicked();
		// Clicks during an app-open flow are recorded on AppOpenManager. c_2.q is called with the
		// manager's context and the unit id for every click, whether or not a listener is set.
		if (manager.isOpeningAd) {
			AppOpenManager.getInstance().adClicked = true;
		}
		AdCallback listener = this.listener;
		if (listener != null) {
			listener.onAdClicked();
			Log.d("NimbusAdmob", "onAdClicked");
		}
		
		com.bumptech.glide.c_2.q(manager.context, adUnitId);
	}
	
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
		shimmerFrameLayout.stopShimmer();
		// Both the container and the placeholder go GONE, so a failed banner takes no layout
		// space.
		this.adContainer.setVisibility(View.GONE);
		shimmerFrameLayout.setVisibility(View.GONE);
		AdCallback listener = this.listener;
		if (listener != null) {
			listener.onAdFailedToLoad(loadAdError);
		}
	}

	@Override
	public final void onAdImpression() {
		super.onAdImpression();
		AdCallback listener = this.listener;
		if (listener != null) {
			listener.onAdImpression();
		}
	}
	
	@Override
	public final void onAdLoaded() {
		AdView adView = this.adView;
		// The response info is used to log the mediation adapter that served the banner.
		ResponseInfo adResponse = adView.getResponseInfo();
		Log.d("NimbusAdmob", "Banner adapter class name: " + adResponse.getMediationAdapterClassName());

		ShimmerFrameLayout shimmerView = this.shimmerLayout;
		shimmerView.stopShimmer();
		shimmerView.setVisibility(View.GONE);
		this.adContainer.setVisibility(View.VISIBLE);
		if (adView != null) {
			adView.setOnPaidEventListener(new MultiCallback(10, this, adView));
		}
		AdCallback listener = this.listener;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
}
