/*
 * Confirms the page choice in PdfPageDialog. It reads the page currently shown in the dialog's PDF
 * view, launches ProcessPdfCoroutine on the hosting CameraActivity with that page, and then closes
 * the dialog.
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PageSelectListener implements View.OnClickListener {
    public final PdfPageDialog dialog;

    public PageSelectListener(PdfPageDialog pdfPageDialog) {
        this.dialog = pdfPageDialog;
    }

    @Override
    public void onClick(View view) {
        PdfPageDialog dialog = this.dialog;
        PageSelectedListener listener = dialog.listener;
        int currentPage = dialog.pdfView.currentPage;
        // The listener is cast to CameraActivity outside the try, so a host that implements
        // PageSelectedListener in any other class fails here with ClassCastException.
        CameraActivity cameraActivity = (CameraActivity) listener;
        cameraActivity.getClass();
        try {
            BuildersKt.launch(cameraActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProcessPdfCoroutineKt.ProcessPdfCoroutine(cameraActivity, currentPage, continuation));
        } catch (Exception e) {
            // Only an exception thrown while launching is recorded. launch returns at once, so
            // failures inside the coroutine never reach this catch.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        dialog.dismiss();
    }
}
