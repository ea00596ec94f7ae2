package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;

/**
 * Shows the app-open ad when the app comes to the foreground. app.ads3.AppOpenAdStarter sets it up
 * (application, appOpenAd, lifecycle registration); app.fonts.MultiCallback (mode 0) is the ad's
 * listener and keeps isShowingAd, adClicked and the reload up to date.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AppOpenAdManager instance;

    public Application application;
    public MaxAppOpenAd appOpenAd;
    public boolean isShowingAd;
    public boolean adClicked;
    public Activity currentActivity;

    public static synchronized AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    /** After an ad was hidden or failed: the next foreground shows a new ad again. */
    public void resetAdState() {
        adClicked = false;
    }

    /** Coming back from a click on the ad shows no second ad. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (adClicked) {
            adClicked = false;
            return;
        }
        if (!isShowingAd && appOpenAd != null && currentActivity != null && appOpenAd.isReady()) {
            appOpenAd.showAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
