/*
 * Handles the buttons of the clear-cache dialog. Kind 0 only dismisses. Any other kind dismisses,
 * then deletes the internal and external cache folders and the external pdfs folder. It then
 * refreshes the preference summary with the new cache size and shows a cache_cleared toast. The
 * preference and fragment both come from the BillingStateListener holder.
 */
package app.settings;

import com.dranoren.digitalsignaturemaker.R;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.preference.Preference;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;

import java.io.File;

import listeners.BillingStateListener;

public final class CacheDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BillingStateListener holder;

    public CacheDialogClickListener(BillingStateListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                BillingStateListener holder = this.holder;
                Context context = ((SettingsFragment) holder.fragment).context;
                // Clears the cache folders and the exported PDFs
                cleanup: {
                    File externalFilesDir;
                    try {
                        SettingsFragment.deleteRecursively(context.getCacheDir());
                        SettingsFragment.deleteRecursively(context.getExternalCacheDir());
                        externalFilesDir = context.getExternalFilesDir("pdfs");
                        SettingsFragment.deleteRecursively(externalFilesDir);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure in any delete prints the trace and skips the rest of the
                        // cleanup, including removal of the pdfs folder, but the summary refresh
                        // and toast below still run.
                        break cleanup;
                    }
                    try {
                        // The pdfs folder itself is removed last, after its contents. Errors here
                        // are swallowed, including a null folder when external storage is
                        // unavailable.
                        externalFilesDir.delete();
                    } catch (Exception ignored) {}
                }
                Preference preference = (Preference) holder.preference;
                SettingsFragment fragment = (SettingsFragment) holder.fragment;
                // The size is recomputed after deletion, so the summary shows what survived,
                // formatted in locale-aware units.
                preference.setSummary(Formatter.formatFileSize(fragment.context, fragment.getCacheSize()));
                SettingsFragment fragment2 = (SettingsFragment) holder.fragment;
                Toast.makeText(fragment2.context, fragment2.getString(R.string.cache_cleared), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
