/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A source of bytes whose size is known and whose ranges feed message digests (an APK
 * signature check).
 */
package install;

import java.security.MessageDigest;

public interface ModuleInstaller {
    long capacity2();

    void updateDigests(MessageDigest[] digests, long offset, int length);
}
