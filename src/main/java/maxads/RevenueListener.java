package maxads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/** Logs the revenue that a MAX ad reports for the screen and the ad type that loaded it. */
public final class RevenueListener implements MaxAdRevenueListener {
    public final Activity activity;
    public final int adType;

    public RevenueListener(Activity activity, int adType) {
        this.activity = activity;
        this.adType = adType;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("MaxRevenue", activity.getClass().getSimpleName() + " ad type " + adType + ": " + ad);
    }
}
