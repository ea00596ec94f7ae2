/*
 * When the settings enable app-open ads, onStart wires the shared AppOpenAdManager to the
 * application. It clears the manager's showing flag, sets the application and registers the
 * manager for activity and process lifecycle events. It then creates a MAX app-open ad, attaches a
 * listener to it and loads it. With app-open disabled, nothing happens.
 */
package app.ads3;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;

import app.config.AppSettings;
import app.fonts.MultiCallback;
import app.ads.AppOpenAdManager;
import maxcallback.ByteArrays;

public final class AppOpenAdStarter extends ByteArrays{
    public final AdLoaderProvider config;

    public AppOpenAdStarter(AdLoaderProvider config) {
        this.config = config;
        }

        @Override
        public void onStart() {
            AdLoaderProvider provider = this.config;
            if (provider.settings.appOpenEnabled) {
                AppOpenAdManager manager = AppOpenAdManager.getInstance();
                AppSettings settings = provider.settings;
                Application application = settings.application;
                String adUnitId = settings.appOpenAdUnitId;
                manager.isShowingAd = false;
                manager.application = application;
                application.registerActivityLifecycleCallbacks(manager);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
                manager.appOpenAd = new MaxAppOpenAd(adUnitId, application);
                // The listener is attached before loadAd, so the result of this first load reaches
                // the manager.
                manager.appOpenAd.setListener(new MultiCallback(manager, 0));
                manager.appOpenAd.loadAd();
            }
        }

    }
