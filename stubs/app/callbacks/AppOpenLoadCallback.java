/*
 * Stand-in for ad code that only a branch of app.dispatch3.MultiCallback names (ads are not rebuilt;
 * nothing in the app creates one). An app-open ad's load callback and its manager.
 */
package app.callbacks;

public class AppOpenLoadCallback {
    public AppOpenShowCallback.AppOpenManager appOpenManager;
}
