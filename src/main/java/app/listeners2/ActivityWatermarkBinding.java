package app.listeners2;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The interstitial's full-screen callback of the ad loading screen (kind 0): once the ad is closed,
 * or could not be shown, the screen finishes.
 */
public final class ActivityWatermarkBinding extends FullScreenContentCallback {
    public final Activity activity;
    public final int kind;

    public ActivityWatermarkBinding(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        activity.finish();
    }
}
