/*
 * Reacts to WorkInfo updates for a PDF encryption job. When the job succeeds it shows a
 * lock-status toast and opens PDFViewActivity on the output file; when it fails it shows an
 * encryption-failure toast. The kind given at construction only picks the activity type the holder
 * is cast to: 0 for the pdftools ProtectPdfActivity, any other value for the pdftools.protect one.
 * Before the viewer opens, an ad is shown if purchasesUpdated is false and the app's ad settings
 * exist and are ready; otherwise the activity starts the viewer and finishes.
 */
package app.pdf.handlers;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity;

import java.io.File;

import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.listeners2.StartActivityWork;
import app.receiver.ActivityHolder;
import states.StateUtils;

public final class ProtectWorkObserver implements Observer {
    public final int kind;
    public final ActivityHolder activity;
    public final String path;

    public ProtectWorkObserver(ActivityHolder activityHolder, String str, int i) {
        this.kind = i;
        this.activity = activityHolder;
        this.path = str;
    }

    public final void handleWorkInfo(androidx.work.WorkInfo workInfo) {
        int i = this.kind;
        String str = this.path;
        ActivityHolder activityHolder = this.activity;
        switch (i) {
            case 0:
                // Maps the state to its 1-based position in WorkInfo.State's declaration order, so
                // SUCCEEDED gives 3 and FAILED gives 4. ENQUEUED (1), RUNNING (2), BLOCKED (5) and
                // CANCELLED (6) lead to no action.
                int i2 = workInfo.getState().ordinal() + 1;
                if (StateUtils.isSet(i2) && i2 == 3) {
                    ProtectPdfActivity protectPdfActivity = (ProtectPdfActivity) activityHolder;
                    Toast.makeText(protectPdfActivity.activity, protectPdfActivity.getString(R.string.pdf_lock_status), 0).show();
                    Intent intent = new Intent(protectPdfActivity, PDFViewActivity.class);
                    // The viewer gets the output as a file Uri under
                    // "external_document_request_uri". path is the same string
                    // ProtectClickListener gave the worker as save_path.
                    intent.putExtra("external_document_request_uri", Uri.fromFile(new File(str)));
                    BillingManager billingManager = BillingManager.getInstance();
                    // In the ad path the intent goes to StartActivityWork (code 10 here, 13 in the
                    // other branch) and is passed to the ad loader. This method then neither
                    // starts the viewer nor finishes the activity.
                    if (!billingManager.purchasesUpdated && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.isReady()) {
                        AdLoaderProvider.getInstance().show(protectPdfActivity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(protectPdfActivity, intent, 10), true);
                        return;
                    } else {
                        protectPdfActivity.startActivity(intent);
                        // Finishing after startActivity removes this screen, so Back from the
                        // viewer does not return to it.
                        protectPdfActivity.finish();
                        return;
                    }
                }
                if (StateUtils.isSet(i2)) {
                    if (i2 == 4) {
                        ProtectPdfActivity protectPdfActivity2 = (ProtectPdfActivity) activityHolder;
                        // Only FAILED produces a message; CANCELLED shows nothing.
                        Toast.makeText(protectPdfActivity2.activity, protectPdfActivity2.getString(R.string.failed_encrypt_document), 0).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                int i3 = workInfo.getState().ordinal() + 1;
                if (StateUtils.isSet(i3) && i3 == 3) {
                    // Same steps as kind 0, but the holder is cast to the pdftools.protect
                    // ProtectPdfActivity, which is itself used as the toast context.
                    com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity protectPdfActivity3 = (com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity) activityHolder;
                    Toast.makeText(protectPdfActivity3, protectPdfActivity3.getString(R.string.pdf_lock_status), 0).show();
                    Intent intent2 = new Intent(protectPdfActivity3, PDFViewActivity.class);
                    intent2.putExtra("external_document_request_uri", Uri.fromFile(new File(str)));
                    BillingManager billingManager2 = BillingManager.getInstance();
                    if (!billingManager2.purchasesUpdated && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.isReady()) {
                        AdLoaderProvider.getInstance().show(protectPdfActivity3, DigitalSignatureApp.instance.adSettings, new StartActivityWork(protectPdfActivity3, intent2, 13), true);
                        return;
                    } else {
                        protectPdfActivity3.startActivity(intent2);
                        protectPdfActivity3.finish();
                        return;
                    }
                }
                if (StateUtils.isSet(i3)) {
                    if (i3 == 4) {
                        com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity protectPdfActivity4 = (com.dranoren.digitalsignaturemaker.pdftools.protect.ProtectPdfActivity) activityHolder;
                        Toast.makeText(protectPdfActivity4, protectPdfActivity4.getString(R.string.failed_encrypt_document), 0).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Both cases call the same method, where the kind switch makes the difference. A value
        // that is not a WorkInfo fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                handleWorkInfo((androidx.work.WorkInfo) obj);
                break;
            default:
                handleWorkInfo((androidx.work.WorkInfo) obj);
                break;
        }
    }
}
