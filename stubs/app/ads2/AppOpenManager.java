/*
 * Stand-in for the ads library's app-open ad manager (not served; an ad service is not rebuilt):
 * it never loads or shows an app-open ad. The other ad callbacks record on it that an ad was
 * clicked (so no app-open ad would follow) and whether a full-screen ad is up.
 */
package app.ads2;

public final class AppOpenManager {
    private static AppOpenManager instance;
    /** Whether an app-open ad is on screen: never, here. */
    public static boolean isAdShowing;
    /** Set when the user clicked an ad, so that the return to the app shows no app-open ad. */
    public boolean adClicked;
    /** Whether another full-screen ad (an interstitial) is on screen. */
    public boolean isShowingAd;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }
}
