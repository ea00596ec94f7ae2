/*
 * Holds the splash activity for two actions. postUiUpdate posts a DispatchRunnable built with code
 * 6 to the UI thread, so it can be called from any thread. refreshActivity calls
 * proceedToNextScreen directly.
 */
package app.listeners2;

import com.dranoren.digitalsignaturemaker.Activities.SplashActivity;
import tasks.DispatchRunnable;

public final class SplashActions {

    public final SplashActivity activity;

    public SplashActions(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void postUiUpdate() {
        SplashActivity splashActivity = this.activity;
        splashActivity.runOnUiThread(new DispatchRunnable(splashActivity, 6));
    }

    /**
     * Runs proceedToNextScreen on whatever thread calls this method.
     */
    public final void refreshActivity() {
        SplashActivity splashActivity = this.activity;
        splashActivity.proceedToNextScreen();
    }
}
