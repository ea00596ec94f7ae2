/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package app.admanager;

/** The app-open ad manager; owner is the context its revenue is logged for. */
public class AppOpenAdManager {
    public android.content.Context owner;
}
