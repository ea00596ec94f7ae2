package com.google.firebase.crashlytics.ndk;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of the warnings about test ad ids ("warning_ads"). */
public final class a_2 {
    private a_2() {
    }

    public static NotificationChannel e() {
        return new NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW);
    }
}
