package app.listeners2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.dranoren.digitalsignaturemaker.R;

import app.scan.SignatureImageUtils;

/**
 * The crop screen's first card: crops the selected corners, keeps the result in
 * SignatureImageUtils.lastBitmap and returns RESULT_OK to the caller (request 1412). A selection
 * that is not a document falls back to the whole image, as the done button does.
 */
public final class CropViewClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public CropViewClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.cropView.canRightCrop()) {
            Toast.makeText(activity, R.string.not_a_document, Toast.LENGTH_SHORT).show();
            activity.cropView.setFullImgCrop();
            return;
        }
        Bitmap crop = activity.cropView.crop();
        SignatureImageUtils.lastBitmap = crop;
        activity.setResult(crop != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, activity.getIntent().setData(activity.sourceUri));
        activity.finish();
    }
}
