/*
 * Provides an empty abstract base type for app-open ad load callbacks, adding no members of its
 * own.
 */
package app.ads2;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AppOpenLoadHandler extends AppOpenAd.AppOpenAdLoadCallback {}
