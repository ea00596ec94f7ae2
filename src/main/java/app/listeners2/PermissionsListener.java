/*
 * Dexter multi-permission callback bound to an ImageOcrActivity. When Dexter reports that a
 * rationale should be shown, the request is continued at once and no rationale is displayed. When
 * the check completes, ScanDocumentActivity is started for a result under the activity's
 * captureRequest code.
 */
package app.listeners2;

import android.content.Intent;

import com.dranoren.digitalsignaturemaker.Activities.ImageOcrActivity;
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final ImageOcrActivity activity;

    public PermissionsListener(ImageOcrActivity activity) {
        this.activity = activity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        ImageOcrActivity activity = this.activity;
        activity.getClass();
        // The report is not read, so the scanner starts after every completed check, whether or
        // not the camera was granted.
        activity.startActivityForResult(new Intent(activity, ScanDocumentActivity.class), activity.captureRequest);
    }
}
