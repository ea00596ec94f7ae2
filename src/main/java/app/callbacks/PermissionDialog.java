package app.callbacks;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

import app.imagetopdf.common.ActivityCallback;
import app.imagetopdf.model.ImageItem;

/**
 * The camera result of the images-to-PDF edit screen (kind 0): a taken picture (written to
 * photoUri) joins the screen's pictures, which are then loaded again.
 */
public final class PermissionDialog implements ActivityCallback {
    public final DisplaySelectedImageActivity activity;
    public final Uri photoUri;
    public final int kind;

    public PermissionDialog(DisplaySelectedImageActivity activity, Uri photoUri, int kind) {
        this.activity = activity;
        this.photoUri = photoUri;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.imageItems.add(new ImageItem(photoUri));
            activity.loadImages();
            activity.invalidateOptionsMenu();
        }
    }
}
