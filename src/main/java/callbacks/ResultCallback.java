package callbacks;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;

/**
 * Receives the PDF that a screen's picker returned; the mode picks the screen: 1 page numbers,
 * 2 compress.
 */
@SuppressWarnings("rawtypes")
public final class ResultCallback implements ActivityResultCallback {
    public final Object target;
    public final int mode;

    public ResultCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (mode) {
            case 1: {
                // No pick (null) leaves the screen as it is.
                if (result == null) {
                    return;
                }
                AddPdfPageNumbersActivity activity = (AddPdfPageNumbersActivity) target;
                activity.sourceUri = (Uri) result;
                activity.binding.contentLayout.setVisibility(View.GONE);
                activity.binding.scrollView.setVisibility(View.VISIBLE);
                activity.binding.pdfView.fromUri((Uri) result).load();
                return;
            }
            case 2: {
                if (result == null) {
                    return;
                }
                CompressPDFActivity activity = (CompressPDFActivity) target;
                activity.imageUri = (Uri) result;
                activity.binding.emptyLayout.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.initViews();
                return;
            }
            default:
                // Mode 13 (PDF to images) is not handled here yet: that screen keeps its picked
                // Uri and its conversion private.
                throw new IllegalArgumentException("No result handling for mode " + mode);
        }
    }
}
