package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import app.ads.AppUtils;


import com.dranoren.digitalsignaturemaker.Activities.Password.Reset_Pin_Activity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;

public final class ResetPinClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ResetPinClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null list is replaced by an empty one, so purchases is never set to null here.
     */
    public static void publishPurchases(java.util.ArrayList arrayList) {
        if (arrayList == null) {
            arrayList = new java.util.ArrayList();
        }
        SettingsFragment.purchases = arrayList;
        // Readiness is signalled only after purchases is assigned, so observers see the new list.
        SettingsFragment.readyState.i(Boolean.TRUE);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Opening the PIN reset screen also sets the shared hasRated flag.
        AppUtils.hasRated = true;
        SettingsFragment fragment = this.fragment;
        fragment.context.startActivity(new Intent(fragment.context, Reset_Pin_Activity.class));
        return true;
    }
}
