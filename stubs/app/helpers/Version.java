/*
 * Stand-in for a camera-extensions library internal that only app.helpers.AppUtils names. A version as major and minor numbers.
 */
package app.helpers;

public class Version {
    public final int major;
    public final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
