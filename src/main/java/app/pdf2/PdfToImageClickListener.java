package app.pdf2;

import android.net.Uri;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.worker.PdfToImageWorker;

import app.base.WorkManagerHelper;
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
        HashMap map = new HashMap();
        // The worker input uses the keys "PDF_PATH" and "PDF_PASSWORD". Renaming a key needs the
        // same change wherever this input is read.
        map.put("PDF_PATH", path);

        PDFViewActivity pdfViewActivity = this.activity;
        String str = pdfViewActivity.documentPassword;
        // The password is put in the map as held, even when it is null.
        map.put("PDF_PASSWORD", str);
        androidx.work.h_2 workData = new androidx.work.h_2(map);
        androidx.work.h_2.c(workData);

        androidx.work.E_2 builder = new androidx.work.u_2(PdfToImageWorker.class);

        builder.b.e = workData;

        androidx.work.v_2 build = builder.a();
        WorkManagerHelper.getInstance(pdfViewActivity).enqueue(build);

        // The observer is registered only after enqueueing, and it is tied to the activity, so
        // results come back through LiveDataObserver.
        WorkManagerHelper.getInstance(pdfViewActivity).getWorkInfoLiveData(build.a).e(pdfViewActivity, new LiveDataObserver(this, 2));
    }
}
