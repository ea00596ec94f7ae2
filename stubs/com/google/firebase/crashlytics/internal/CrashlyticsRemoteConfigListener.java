/*
 * Stand-in for a Firebase internal (the SDK's own code is not served; nothing in the app creates it):
 * only branches of the dispatch hubs (app.dispatch.TaggedCallback, app.dispatch3.DeferredSessionTask) name it.
 */
package com.google.firebase.crashlytics.internal;

/** Told of remote-config rollouts; remote config is not available. */
public interface CrashlyticsRemoteConfigListener {
}
