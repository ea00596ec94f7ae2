/*
 * Stand-in for a Firebase internal (the SDK's own code is not served); only the shared
 * app.callbacks.DispatchRunnable names it.
 * The fetched remote config values.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs = new JSONObject();
}
