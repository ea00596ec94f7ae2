/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package device;

/** Tells whether the device can run the larger model. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isHighEnd() {
        return Runtime.getRuntime().availableProcessors() >= 8;
    }
}
