/*
 * Converts a PDF to images in the background through WorkManager. A click puts the file path and
 * the activity's password into the worker's input Data. It enqueues a one-time PdfToImageWorker
 * and then observes that request's WorkInfo through a LiveDataObserver bound to the activity's
 * lifecycle.
 */
package app.pdf2;

import android.net.Uri;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.worker.PdfToImageWorker;

import androidx.work.WorkManager;
import app.callbacks.LiveDataObserver;

import java.util.HashMap;

public final class PdfToImageClickListener implements View.OnClickListener {

    public final PDFViewActivity activity;
    public final Uri uri;

    public PdfToImageClickListener(PDFViewActivity pdfViewActivity, Uri uri) {
        this.activity = pdfViewActivity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        String path = this.uri.getPath();
        // These keys must match the ones PdfToImageWorker reads from its input data.
        HashMap map = new HashMap();
        map.put("PDF_PATH", path);

        PDFViewActivity pdfViewActivity = this.activity;
        String str = pdfViewActivity.documentPassword;
        map.put("PDF_PASSWORD", str);
        androidx.work.Data workData = new androidx.work.Data.Builder().putAll(map).build();

        androidx.work.OneTimeWorkRequest.Builder builder = new androidx.work.OneTimeWorkRequest.Builder(PdfToImageWorker.class);

        builder.setInputData(workData);

        androidx.work.OneTimeWorkRequest build = builder.build();
        // The request is enqueued first; its id is then used to look up the progress LiveData.
        WorkManager.getInstance(pdfViewActivity).enqueue(build);

        // Observing with the activity as the LifecycleOwner means updates stop reaching the
        // observer once the activity is destroyed.
        WorkManager.getInstance(pdfViewActivity).getWorkInfoByIdLiveData(build.getId()).observe(pdfViewActivity, new LiveDataObserver(this, 2));
    }
}
