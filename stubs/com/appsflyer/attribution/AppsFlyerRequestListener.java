/* Stand-in for the AppsFlyer attribution SDK, which no registry here serves: nothing is sent. */
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    default void onSuccess() {
    }

    default void onError(int code, String message) {
    }
}
