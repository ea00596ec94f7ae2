/*
 * The split-install error codes by name, as the local-testing config parser in
 * app.imagetopdf.ui.FontMetricsCodec looks them up (values from Play's SplitInstallErrorCode).
 */
package installerrors;

import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;

import java.util.HashMap;
import java.util.Map;

public final class ErrorCodes {
    public static final Map<String, Integer> BY_NAME = new HashMap<>();

    static {
        BY_NAME.put("NO_ERROR", SplitInstallErrorCode.NO_ERROR);
        BY_NAME.put("ACTIVE_SESSIONS_LIMIT_EXCEEDED", SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED);
        BY_NAME.put("MODULE_UNAVAILABLE", SplitInstallErrorCode.MODULE_UNAVAILABLE);
        BY_NAME.put("INVALID_REQUEST", SplitInstallErrorCode.INVALID_REQUEST);
        BY_NAME.put("SESSION_NOT_FOUND", SplitInstallErrorCode.SESSION_NOT_FOUND);
        BY_NAME.put("API_NOT_AVAILABLE", SplitInstallErrorCode.API_NOT_AVAILABLE);
        BY_NAME.put("NETWORK_ERROR", SplitInstallErrorCode.NETWORK_ERROR);
        BY_NAME.put("ACCESS_DENIED", SplitInstallErrorCode.ACCESS_DENIED);
        BY_NAME.put("INCOMPATIBLE_WITH_EXISTING_SESSION", SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION);
        BY_NAME.put("SERVICE_DIED", SplitInstallErrorCode.SERVICE_DIED);
        BY_NAME.put("INSUFFICIENT_STORAGE", SplitInstallErrorCode.INSUFFICIENT_STORAGE);
        BY_NAME.put("SPLITCOMPAT_VERIFICATION_ERROR", SplitInstallErrorCode.SPLITCOMPAT_VERIFICATION_ERROR);
        BY_NAME.put("SPLITCOMPAT_EMULATION_ERROR", SplitInstallErrorCode.SPLITCOMPAT_EMULATION_ERROR);
        BY_NAME.put("SPLITCOMPAT_COPY_ERROR", SplitInstallErrorCode.SPLITCOMPAT_COPY_ERROR);
        BY_NAME.put("PLAY_STORE_NOT_FOUND", SplitInstallErrorCode.PLAY_STORE_NOT_FOUND);
        BY_NAME.put("APP_NOT_OWNED", SplitInstallErrorCode.APP_NOT_OWNED);
        BY_NAME.put("INTERNAL_ERROR", SplitInstallErrorCode.INTERNAL_ERROR);
    }

    private ErrorCodes() {
    }
}
