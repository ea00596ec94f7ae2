/*
 * Reports the outcome of a consent form. A non-null error is shown as a short toast with its
 * message, using the context of the SettingsFragment held as the delegate's target. A null error
 * shows nothing.
 */
package app.settings;

import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;

import app.handlers.TypedDelegate;

import app.consent.ConsentError;

import consent.ConsentFormCallback;

public final class ResultToastListener implements ConsentFormCallback {
    public final TypedDelegate host;

    public ResultToastListener(TypedDelegate host) {
        this.host = host;
    }

    @Override
    public final void onConsentResult(ConsentError formError) {
        TypedDelegate host = this.host;
        if (formError != null) {
            Toast.makeText(
                    ((SettingsFragment) host.target).context, formError.message, 0).show();
        } else {
            host.getClass();
        }
    }
}
