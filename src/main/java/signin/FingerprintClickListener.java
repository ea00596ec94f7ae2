/*
 * Routes the keypad's fingerprint button to the sign-in activity. A click opens the biometric
 * prompt only when the constructor's flag is set and the manager reports that it can authenticate.
 * Otherwise a short toast is shown.
 */
package signin;

import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import com.dranoren.digitalsignaturemaker.Activities.Password.Sign_InActivity;

/** The keypad's fingerprint button: shows the biometric prompt where the device can, else says it can't. */
public final class FingerprintClickListener implements View.OnClickListener {
    public final Sign_InActivity activity;
    public final boolean biometric;
    public final BiometricManager biometricManager;

    public FingerprintClickListener(Sign_InActivity activity, boolean biometric, BiometricManager biometricManager) {
        this.activity = activity;
        this.biometric = biometric;
        this.biometricManager = biometricManager;
    }

    @Override
    public void onClick(View view) {
        // The flag is fixed at construction, while canAuthenticate is asked on every click, and
        // not at all when the flag is false.
        if (biometric && biometricManager.canAuthenticate(255) == BiometricManager.BIOMETRIC_SUCCESS) {
            activity.authenticateWithBiometric();
        } else {
            Toast.makeText(activity, "Biometric features are currently unavailable.", Toast.LENGTH_SHORT).show();
        }
    }
}
