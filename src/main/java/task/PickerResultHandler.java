package task;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.RemovePDFPasswordActivity;
import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;

import app.listeners2.SwitchClickListener;

/**
 * The PDF picked on a PDF tool's screen: the screen takes it over and goes on with it. A cancelled
 * pick (null) leaves the screen as it was. Kinds: 3 crop-organize, 4 organize, 5 remove password,
 * 8 rotate.
 */
@SuppressWarnings("rawtypes")
public class PickerResultHandler implements ActivityResultCallback {
    public final Object host;
    public final int kind;

    public PickerResultHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        if (uri == null) {
            return;
        }
        switch (kind) {
            case 3: {
                CropOrganizePDFActivity activity = (CropOrganizePDFActivity) host;
                activity.pdfUri = uri;
                activity.startProcessing();
                return;
            }
            case 4: {
                OrganizePDFActivity activity = (OrganizePDFActivity) host;
                activity.sourceUri = uri;
                activity.startLoading();
                return;
            }
            case 5: {
                // The password prompt (or the "not protected" message) for the picked file.
                RemovePDFPasswordActivity activity = (RemovePDFPasswordActivity) host;
                activity.selectedUri = uri;
                new SwitchClickListener(activity, 22).onClick(null);
                return;
            }
            default: {
                RotatePDFPagesActivity activity = (RotatePDFPagesActivity) host;
                activity.sourceUri = uri;
                activity.showPdfPreview();
                return;
            }
        }
    }
}
