package callbacks;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.imagetopdf.common.ActivityCallback;
import app.support.DependencyDao;

import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;

/**
 * Receives an activity result for one of the screens; the mode picks the screen: 1 a PDF picked
 * for page numbers, 2 a PDF picked for compressing, 7 a result that DependencyDao hands on to the
 * callback stored by its last launch.
 */
public final class ResultCallback implements ActivityResultCallback<Object> {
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
            default: {
                DependencyDao dependencyDao = (DependencyDao) target;
                if (dependencyDao.second != null) {
                    ((ActivityCallback) dependencyDao.second).onActivityResult(result);
                }
            }
        }
    }
}
