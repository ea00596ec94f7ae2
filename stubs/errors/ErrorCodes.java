/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. Split-install error codes by their names.
 */
package errors;

import java.util.HashMap;
import java.util.Map;

public final class ErrorCodes {
    public static final Map<String, Integer> byName = new HashMap<>();

    static {
        String[] names = {"NO_ERROR", "ACTIVE_SESSIONS_LIMIT_EXCEEDED", "MODULE_UNAVAILABLE", "INVALID_REQUEST",
                "SESSION_NOT_FOUND", "API_NOT_AVAILABLE", "NETWORK_ERROR", "ACCESS_DENIED",
                "INCOMPATIBLE_WITH_EXISTING_SESSION", "SERVICE_DIED", "INSUFFICIENT_STORAGE",
                "SPLITCOMPAT_VERIFICATION_ERROR", "SPLITCOMPAT_EMULATION_ERROR", "SPLITCOMPAT_COPY_ERROR",
                "PLAY_STORE_NOT_FOUND"};
        for (int i = 0; i < names.length; i++) {
            byName.put(names[i], -i);
        }
        byName.put("APP_NOT_OWNED", -15);
        byName.put("INTERNAL_ERROR", -100);
    }

    private ErrorCodes() {
    }
}
