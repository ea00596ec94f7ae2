package com.google.mlkit.common;

/**
 * Stand-in for ML Kit's MlKitException (ML Kit is not served).
 */
public class MlKitException extends Exception {
    public static final int UNAVAILABLE = 14;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
