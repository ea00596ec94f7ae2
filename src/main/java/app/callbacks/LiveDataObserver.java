package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.pdf2.PdfToImageClickListener;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

import java.io.File;

/**
 * LiveData observer by kind: 2 is the viewer's "share as image" work (PdfToImageClickListener),
 * which shares the image that PdfToImageWorker wrote under OUTPUT_PATH once the work has
 * succeeded; 3 is the scanned-signature editor's zoom mode (DrawingView.zoomMode), shown on its
 * fit button while the view pans and zooms instead of drawing.
 */
public final class LiveDataObserver implements Observer {
    public final Object target;
    public final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 2: {
                WorkInfo workInfo = (WorkInfo) value;
                PDFViewActivity activity = ((PdfToImageClickListener) target).activity;
                if (workInfo == null) {
                    return;
                }
                if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    String path = workInfo.getOutputData().getString("OUTPUT_PATH");
                    if (path == null) {
                        return;
                    }
                    Uri shareUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, null));
                } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ScanSignActivity activity = (ScanSignActivity) target;
                activity.autoCropButton.setSelected(Boolean.TRUE.equals(value));
            }
        }
    }
}
