/*
 * Stand-in for a Firebase Remote Config internal that only a branch of app.dispatch3.MultiCallback names
 * (not served; nothing in the app creates one). Remote config is not available, so each step fails.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public static Task c(ConfigFetchHandler handler, Date fetchTime, Task previous) {
        return Tasks.forException(new IllegalStateException("Remote config is not available"));
    }

    public static Task d(ConfigFetchHandler handler, Map customHeaders, Task previous) {
        return Tasks.forException(new IllegalStateException("Remote config is not available"));
    }

    /** The reply of one fetch. */
    public static class FetchResponse {
        public ConfigContainer fetchedConfigs;
    }

    /** Hands on the fetched response once its configs are stored (a branch of app.dispatch.TaggedCallback). */
    public static Task b(FetchResponse response, ConfigContainer stored) {
        return Tasks.forResult(response);
    }
}
