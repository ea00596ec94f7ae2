/*
 * Static slot for a shared FirebaseAnalytics reference; nothing in this class assigns it.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHolder {
    public static FirebaseAnalytics firebaseAnalytics;
}
