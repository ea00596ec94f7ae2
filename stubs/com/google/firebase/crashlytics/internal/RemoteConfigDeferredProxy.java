/*
 * Stand-in for a Firebase internal (the SDK's own code is not served; nothing in the app creates it):
 * only branches of the dispatch hubs (app.dispatch.TaggedCallback, app.dispatch3.DeferredSessionTask) name it.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Registers the listener with remote config once that arrives; remote config is not available. */
public final class RemoteConfigDeferredProxy {
    private RemoteConfigDeferredProxy() {
    }

    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
        provider.get();
    }
}
