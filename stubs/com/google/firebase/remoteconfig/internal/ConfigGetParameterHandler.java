/*
 * Stand-in for a Firebase internal (the SDK's own code is not served); only the shared
 * app.callbacks.DispatchRunnable names it.
 * Tells a listener which value a key was read from.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public final class ConfigGetParameterHandler {
    private ConfigGetParameterHandler() {
    }

    public static void a(BiConsumer listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
