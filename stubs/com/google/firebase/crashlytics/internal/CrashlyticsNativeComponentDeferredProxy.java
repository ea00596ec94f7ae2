/*
 * Stand-in for a Firebase internal (the SDK's own code is not served; nothing in the app creates it):
 * only branches of the dispatch hubs (app.dispatch.TaggedCallback, app.dispatch3.DeferredSessionTask) name it.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** The native crash component; none is available, so nothing is handed on. */
public class CrashlyticsNativeComponentDeferredProxy {
    public Object component;

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.component = provider.get();
    }
}
