/*
 * Stand-in for a library internal (event transport) that only app.protect.ui.SdkInitializer names. A store that could not be locked or opened (datatransport, not served).
 */
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
