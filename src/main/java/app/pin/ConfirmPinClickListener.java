/*
 * Validates the two PIN entries when the continue button is tapped. If both are five characters
 * long, they match and the terms box is ticked, it stores the PIN and opens the gallery screen,
 * finishing the current activity. Every other case shows a toast and stays on the screen.
 */
package app.pin;

import app.storage.AppDatabaseProvider;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;

public     final class ConfirmPinClickListener implements View.OnClickListener {
    public final PinSetupFragment fragment;

    public ConfirmPinClickListener(PinSetupFragment pinSetupFragment) {
        this.fragment = pinSetupFragment;
    }

    @Override
    public void onClick(View view) {
        // The empty check runs first, so an untouched form gets the entry prompt rather than the
        // length message.
        if (fragment.pin.equals("") || fragment.confirmPin.equals("")) {
            Toast.makeText(fragment.getActivity(), "Please enter 5 digits pin", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fragment.pin.length() == 5 && fragment.confirmPin.length() == 5) {
            if (!fragment.pin.contentEquals(fragment.confirmPin)) {
                Toast.makeText(fragment.getActivity(), "PIN don't match! Must re-enter PIN", Toast.LENGTH_SHORT).show();

            } else if (!fragment.termsCheckBox.isChecked()) {
                Toast.makeText(fragment.getActivity(), "Please accept terms and conditions.", Toast.LENGTH_SHORT).show();
            } else if (fragment.pin.contentEquals(fragment.confirmPin) && fragment.termsCheckBox.isChecked()) {
                // The PIN is saved under "password_value" before navigating. finish() then closes
                // the setup activity, so Back does not return to it.
                AppDatabaseProvider.saveString(fragment.getActivity(), "password_value", fragment.pin);
                fragment.startActivity(new Intent(fragment.getActivity(), GalleryView_Activity.class));
                fragment.getActivity().finish();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "PIN must be 5 digits", Toast.LENGTH_SHORT).show();
        }
    }
}
