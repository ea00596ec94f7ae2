/*
 * Stand-in for a camera-extensions library internal that only app.helpers.AppUtils names: the versioning read from the device's camera-extensions library. That vendor library is
 * not on this build, so creating one fails as the library's absence does.
 */
package app.helpers;

public class VersionedExtender extends DefaultExtender {
    public VersionedExtender() {
        throw new NoClassDefFoundError("androidx/camera/extensions/impl/ExtensionVersionImpl");
    }
}
