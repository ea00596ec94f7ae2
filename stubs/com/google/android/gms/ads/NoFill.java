/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever served. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers each load of this stand-in with "no fill", on the main thread, as the SDK answers. */
public final class NoFill {
    private NoFill() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static <T> void answer(final AdLoadCallback<T> callback) {
        if (callback != null) {
            post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public static void answer(final AdListener listener) {
        if (listener != null) {
            post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
