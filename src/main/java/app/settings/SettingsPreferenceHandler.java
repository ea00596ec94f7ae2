/*
 * Handles the settings fragment's PIN switch and two click actions. Turning the switch on with no
 * stored password_value sends the user to the PIN reset screen. Kind 0 clicks open the rating
 * dialog, and every other kind opens the subscription screen.
 */
package app.settings;

import app.storage.AppDatabaseProvider;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;

import app.rating.RateAppState;
import app.rating.RateAppDialog;


import com.dranoren.digitalsignaturemaker.Activities.Password.Reset_Pin_Activity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.subscribe.SubscribeActivity;

import java.io.Serializable;

public final class SettingsPreferenceHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsPreferenceHandler(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        MutableLiveData readyState = SettingsFragment.readyState;
        Fragment fragment = this.fragment;
        fragment.getClass();
        // The new value must be a Boolean or the cast throws. Switching off, or switching on with
        // a PIN already stored, opens nothing.
        if (((Boolean) serializable).booleanValue() && AppDatabaseProvider.getStoredValue(fragment.getActivity(), "password_value") == null) {
            fragment.startActivity(new Intent(fragment.getActivity(), Reset_Pin_Activity.class));
        }
        // Always accepts the change, so the switch stays on even if the user leaves the reset
        // screen without setting a PIN.
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int kind = this.kind;
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                RateAppState rateState = new RateAppState(fragment.context);
                // The dialog is built from the fragment context with a threshold of 3. Its
                // listener is a kind-0 RatingDialogListener bound to this fragment.
                rateState.threshold = 3;
                rateState.listener = new RatingDialogListener(fragment, 0);
                new RateAppDialog(rateState.context, rateState).show();
                return true;
            default:
                MutableLiveData readyState = SettingsFragment.readyState;
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.context, SubscribeActivity.class));
                return true;
        }
    }
}
