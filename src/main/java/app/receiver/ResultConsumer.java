package app.receiver;

import android.graphics.Bitmap;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

import io.reactivex.functions.Consumer;

/**
 * Takes a filter result on the main thread. Kind 27 is the document crop screen: the filtered
 * page becomes the one to crop, and the filter list and controls come back.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        CropDocument_Activity activity = (CropDocument_Activity) this.target;
        Bitmap bitmap = (Bitmap) result;
        activity.pendingTasks.add(activity.subscription);
        activity.currentBitmap = bitmap;
        activity.cropView.setImageToCrop(bitmap);
        CropDocument_Activity.setEnabledRecursive(activity.binding.rootLayout, true);
        activity.binding.progressBar.setVisibility(View.GONE);
    }
}
