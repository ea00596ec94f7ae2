package listeners;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import app.settings.CacheDialogClickListener;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.dranoren.digitalsignaturemaker.R;

/**
 * The settings screen's cache entry (kind 12): a tap asks whether to clear the cached files;
 * CacheDialogClickListener dismisses (kind 0) or clears them and updates this preference's summary.
 */
public final class BillingStateListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object fragment;
    public final Object preference;

    public BillingStateListener(int kind, Object fragment, Object preference) {
        this.kind = kind;
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        SettingsFragment settings = (SettingsFragment) fragment;
        new AlertDialog.Builder(settings.context)
                .setTitle(R.string.clear_cache_title)
                .setMessage(R.string.clear_cache_message)
                .setPositiveButton(R.string.clear_cache_confirm, new CacheDialogClickListener(this, 1))
                .setNegativeButton(android.R.string.cancel, new CacheDialogClickListener(this, 0))
                .show();
        return true;
    }
}
