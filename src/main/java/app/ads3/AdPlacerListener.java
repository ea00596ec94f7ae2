/*
 * Receives MAX ad placer events for a host and an activity. Each callback touches the host, so any
 * of them throws NullPointerException if host is null.
 */
package app.ads3;

import android.app.Activity;

import androidx.work.B_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

public final class AdPlacerListener implements MaxAdPlacer.Listener {
    public final B_2 host;
    public final Activity activity;


    public AdPlacerListener(B_2 host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(int position) {
        B_2 backgroundTask = this.host;
        backgroundTask.getClass();
        backgroundTask.getClass();
    }

    @Override
    public void onAdRemoved(int position) {
        this.host.getClass();

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // A click passes the activity and the clicked ad's unit id to c_2.q before the host is
        // touched.
        com.bumptech.glide.c_2.q(this.activity, maxAd.getAdUnitId());
        this.host.getClass();
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        this.host.getClass();

    }
}
