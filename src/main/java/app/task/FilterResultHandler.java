package app.task;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;

import app.imagelist.ImageItem;

/**
 * The crop result of the images-to-PDF edit screen (kind 6): a cropped picture replaces the page
 * being edited, and the screen now has changes to keep.
 */
public final class FilterResultHandler implements ActivityResultCallback<CropImageView.CropResult> {
    public final Object target;
    public final int kind;

    public FilterResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(CropImageView.CropResult result) {
        FilterActivity activity = (FilterActivity) target;
        if (result == null || !result.isSuccessful()) {
            return;
        }
        Bitmap cropped = result.getBitmap(activity);
        if (cropped == null) {
            return;
        }
        ImageItem item = activity.images.get(activity.currentPosition);
        item.thumbnail = cropped;
        item.preview = cropped;
        activity.hasChanges = true;
        activity.pageAdapter.notifyDataSetChanged();
        activity.thumbnailAdapter.notifyDataSetChanged();
    }
}
