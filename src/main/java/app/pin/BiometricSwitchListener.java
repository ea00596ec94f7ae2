/*
 * Re-checks strong-biometric availability each time the biometric switch on the PIN setup screen
 * is tapped, and keeps the "biometric" preference in step with the result. On success the switch's
 * checked state is copied into the preference. When hardware is missing or unavailable, or nothing
 * is enrolled, the switch is forced off and false is stored. On API R and later, the no-enrollment
 * case also opens the system enrollment screen through the owning fragment.
 */
package app.pin;

import static android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static android.hardware.biometrics.BiometricManager.Authenticators.DEVICE_CREDENTIAL;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.biometric.BiometricManager;

public final class BiometricSwitchListener implements View.OnClickListener {
    public final PinSetupFragment fragment;
    public final BiometricManager biometricManager;
    public final SwitchMaterial biometricSwitch;
    public final SharedPreferences prefs;

    public BiometricSwitchListener(PinSetupFragment pinSetupFragment, BiometricManager manager, SwitchMaterial switchMaterial, SharedPreferences sharedPreferences) {
        this.fragment = pinSetupFragment;
        this.biometricManager = manager;
        this.biometricSwitch = switchMaterial;
        this.prefs = sharedPreferences;
    }

    @Override
    public void onClick(View view) {
        // Queried on every click rather than reused from onCreateView, so enrolling a biometric or
        // losing the hardware between taps changes the outcome.
        switch (this.biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            case BIOMETRIC_SUCCESS:
                this.biometricSwitch.setText("App can authenticate using biometrics. Any biometric (e.g. fingerprint, iris, or face) on the device");
                // The user can authenticate with biometrics, save its value
                if (this.biometricSwitch.isChecked()) {
                    this.prefs.edit().putBoolean("biometric", true).apply();
                } else {
                    this.prefs.edit().putBoolean("biometric", false).apply();
                }
                break;
            case BIOMETRIC_ERROR_NO_HARDWARE:
                this.biometricSwitch.setText("No biometric features available on this device.");
                this.biometricSwitch.setChecked(false);
                this.prefs.edit().putBoolean("biometric", false).apply();
                break;
            case BIOMETRIC_ERROR_HW_UNAVAILABLE:
                this.biometricSwitch.setText("Biometric features are currently unavailable.");
                this.biometricSwitch.setChecked(false);
                this.prefs.edit().putBoolean("biometric", false).apply();
                break;
            case BIOMETRIC_ERROR_NONE_ENROLLED:
                this.biometricSwitch.setChecked(false); // uncheck this switcher
                this.prefs.edit().putBoolean("biometric", false).apply();
                this.biometricSwitch.setText("Biometric features are available but not enrolled!");
                // ACTION_BIOMETRIC_ENROLL exists only from API R, so on older devices the switch
                // is just turned off and shows the message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                    // The extra is a bit mask that allows enrolling either a strong biometric or a
                    // device credential.
                    enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
                    // The result goes to the fragment under request code 1234; this listener never
                    // sees it, so the switch stays off until the user taps again.
                    fragment.startActivityForResult(enrollIntent, 1234);
                }
                break;
            // Any other status code leaves the switch text, its state and the preference
            // untouched.
            default:
                break;
        }
    }
}
