/* Stand-in for androidx.biometric's BiometricManager (under the name this code gives it), which no registry here serves. The fingerprint sensor is a device: this answers that no biometric hardware is available. */
package s;

import android.content.Context;

public final class r_2 {
    /** BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE */
    public static final int BIOMETRIC_ERROR_NO_HARDWARE = 12;

    private r_2() {
    }

    public static r_2 c(Context context) {
        return new r_2();
    }

    /** canAuthenticate(authenticators): never possible here. */
    public int a(int authenticators) {
        return BIOMETRIC_ERROR_NO_HARDWARE;
    }
}
