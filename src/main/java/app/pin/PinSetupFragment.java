/*
 * Builds the PIN setup screen: two PinView fields, a terms checkbox, a continue button and a
 * biometric switch. On creation it checks strong-biometric availability once to set the switch
 * text and state and to write the "biometric" preference; later taps are handled by
 * BiometricSwitchListener. PinTextWatcher copies each PinView's text into the public pin and
 * confirmPin fields, and ConfirmPinClickListener reads those fields when continue is tapped. The
 * public fields are therefore the state that these classes share.
 */
package app.pin;

import static android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
import static android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.chaos.view.PinView;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.biometric.BiometricManager;

public class PinSetupFragment extends Fragment {

    public PinView pinView;
    public PinView confirmPinView;
    /**
     * These start as empty strings rather than null, so ConfirmPinClickListener can call equals on
     * them before anything is typed.
     */
    public String pin = "";
    public String confirmPin = "";
    /**
     * Assigned in onCreateView and read directly by ConfirmPinClickListener, so no listener may
     * run before the view is created.
     */
    public CheckBox termsCheckBox;
    public Button continueButton;


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View views = layoutInflater.inflate(R.layout.fragment_pin_setup, viewGroup, false);
        SwitchMaterial biometricSwitch = views.findViewById(R.id.biometricSwitch);
        // The same preferences object is passed to BiometricSwitchListener, so both write the one
        // "biometric" key.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        BiometricManager biometricManager = BiometricManager.from(this.getActivity());
        // Mirrors the switch in BiometricSwitchListener, but with shorter success text and no
        // enrollment intent; messages changed in one place are not picked up by the other.
        switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            case BIOMETRIC_SUCCESS:
                biometricSwitch.setText("App can authenticate using biometrics.");
                // The user can authenticate with biometrics, save its value
                biometricSwitch.setChecked(prefs.getBoolean("biometric", biometricSwitch.isChecked()));
                // This writes back the value that was just read, so the key exists from the first
                // successful check onward.
                if (biometricSwitch.isChecked()) {
                    prefs.edit().putBoolean("biometric", true).apply();
                } else {
                    prefs.edit().putBoolean("biometric", false).apply();
                }
                break;
            case BIOMETRIC_ERROR_NO_HARDWARE:
                biometricSwitch.setText("No biometric features available on this device.");
                biometricSwitch.setChecked(false);
                prefs.edit().putBoolean("biometric", false).apply();
                break;
            case BIOMETRIC_ERROR_HW_UNAVAILABLE:
                biometricSwitch.setText("Biometric features are currently unavailable.");
                biometricSwitch.setChecked(false);
                prefs.edit().putBoolean("biometric", false).apply();
                break;
            case BIOMETRIC_ERROR_NONE_ENROLLED:
                biometricSwitch.setChecked(false); // uncheck this switcher
                prefs.edit().putBoolean("biometric", false).apply();
                biometricSwitch.setText("Biometric features are available but not enrolled!");
                break;
            default:
                break;
        }

        biometricSwitch.setOnClickListener(new BiometricSwitchListener(this,
                biometricManager,
                biometricSwitch,
                prefs));
        //for setting the password
        pinView = views.findViewById(R.id.pinViewSet);
        //for confirmation password
        confirmPinView = views.findViewById(R.id.confirmPinSet);
        //Terms and conditions
        termsCheckBox = views.findViewById(R.id.termsCheckbox);
        // Terms start accepted, so the terms check in ConfirmPinClickListener fails only if the
        // user unticks the box.
        termsCheckBox.setChecked(true);
        //continue button
        continueButton = views.findViewById(R.id.continue_button);

        //Pin listeners
        pinView.addTextChangedListener(new PinTextWatcher(this, 0));
        confirmPinView.addTextChangedListener(new PinTextWatcher(this, 1));

        //continue button listener
        continueButton.setOnClickListener(new ConfirmPinClickListener(this));
        return views;


    }
}
