/*
 * Lets one object serve ApplyFilterActivity as an RxJava consumer, a slider label formatter and a
 * receiver of finished bitmaps, all acting on the same activity's image and preview.
 */
package app.scan4;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity;
import com.github.chrisbanes.photoview.PhotoView;

public final class ApplyFilterListener implements com.google.android.material.slider.LabelFormatter, io.reactivex.functions.Consumer<Object> {
    public final int variant;
    public final ApplyFilterActivity activity;

    public ApplyFilterListener(ApplyFilterActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Both branches do the same thing: the argument is cast to Bitmap, so any other type throws
     * ClassCastException, and it becomes the activity's image and the preview content; null clears
     * both.
     */
    public final void a(Object bitmap) {
        switch (this.variant) {
            case 2:
                int i2 = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.originalBitmap = (Bitmap) bitmap;
                ((PhotoView) this.activity.getBinding().previewImage).setImageBitmap(this.activity.originalBitmap);
                return;
            default:
                int i = ApplyFilterActivity.NONE_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.originalBitmap = (Bitmap) bitmap;
                ((PhotoView) this.activity.getBinding().previewImage).setImageBitmap(this.activity.originalBitmap);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = ApplyFilterActivity.NONE_MODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.pendingRequests.add(this.activity.placeholderItem);
        ((PhotoView) this.activity.getBinding().previewImage).setImageBitmap(this.activity.originalBitmap);
    }

    @Override
    public final String getFormattedValue(float f) {
        int i = ApplyFilterActivity.NONE_MODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        return ApplyFilterActivity.Companion.formatLevel(f);
    }
}
