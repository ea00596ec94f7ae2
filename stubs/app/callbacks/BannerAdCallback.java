/*
 * Stand-in for ad code that only a branch of app.dispatch3.MultiCallback names (ads are not rebuilt;
 * nothing in the app creates one). A banner's callback and the manager whose context it reports in.
 */
package app.callbacks;

public class BannerAdCallback {
    public AdManager adManager;

    public static class AdManager {
        public android.content.Context context;
    }
}
