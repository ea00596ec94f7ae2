/*
 * Stand-in for Play services' OptionalModuleApi (play-services-base is not in the build): the marker of
 * an API whose module is loaded on demand, as ML Kit's detectors (app.scan.lifecycle.LifecycleCloseable)
 * declare it. Nothing in the app implements it.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;

public interface OptionalModuleApi {
    Feature[] getOptionalFeatures();
}
