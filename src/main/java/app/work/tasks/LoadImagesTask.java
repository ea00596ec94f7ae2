package app.work.tasks;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

import java.util.concurrent.Callable;

import app.imagelist.ImageItem;
import app.task.WorkTask;

/**
 * The background step of the images-to-PDF edit screen (kind 1): decodes every picture of its list
 * (imageItems, the captured ones) into the page bitmaps that the screen shows and writes
 * (selectedImages), then those that the gallery handed on (extraItems) by the screen's own step
 * for them (WorkTask kind 2). Pictures that cannot be decoded are left out.
 */
public final class LoadImagesTask implements Callable<Object> {
    public final Object target;
    public final int kind;

    public LoadImagesTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        DisplaySelectedImageActivity activity = (DisplaySelectedImageActivity) target;
        activity.selectedImages.clear();
        for (app.imagetopdf.model.ImageItem item : activity.imageItems) {
            Bitmap bitmap = activity.loadBitmap(item.uri);
            if (bitmap != null) {
                activity.selectedImages.add(new ImageItem(bitmap, bitmap, item.uri));
            }
        }
        if (activity.extraItems != null) {
            new WorkTask(activity, 2).call();
        }
        return Boolean.FALSE;
    }
}
