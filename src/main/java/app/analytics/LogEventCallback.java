/*
 * Request listener handed to AppsFlyer when RevenueTracker logs a purchase event.
 */
package app.analytics;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public final class LogEventCallback implements AppsFlyerRequestListener {}
