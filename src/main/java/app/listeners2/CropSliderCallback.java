package app.listeners2;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.google.android.material.slider.Slider;

/**
 * Index 0 drives scaleY, 1 drives scaleX, and any other index drives scaleFactor. Only
 * onStopTrackingTouch acts, by recomputing the image.
 */
public final class CropSliderCallback implements Slider.OnSliderTouchListener {
    public final int index;
    public final CropDocument_Activity activity;

    public CropSliderCallback(CropDocument_Activity cropDocument_Activity, int i) {
        this.index = i;
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        // nothing to do when tracking starts
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        switch (index) {
            case 0:
                updateCrop(slider);
                return;
            case 1:
                updateCrop(slider);
                return;
            default:
                updateCrop(slider);
                return;
        }
    }

    /**
     * Each call rebuilds from filterData.thumbnail (the page as it came), not from the last result, so the
     * adjustments do not compound. The other two stored values are reused. The argument order is
     * source, scaleY, scaleFactor, scaleX, and it must stay the same in all three branches.
     */
    public final void updateCrop(Slider slider) {
        switch (index) {
            case 0:
                try {
                    float value = slider.getValue();
                    // The new value is stored before the rebuild. If the rebuild fails, the value
                    // is kept but the image is not updated.
                    activity.scaleY = value;
                    Bitmap croppedBitmap = activity.croppedBitmap = com.bumptech.glide.c_2.d(activity.filterData.thumbnail, value, activity.scaleFactor, activity.scaleX);
                    activity.cropView.setImageToCrop(croppedBitmap);
                    return;
                } catch (Exception e) {
                    // the previous image stays when the adjustment fails
                    return;
                }
            case 1:
                try {
                    float value2 = slider.getValue();
                    activity.scaleX = value2;
                    Bitmap croppedBitmap = activity.croppedBitmap = com.bumptech.glide.c_2.d(activity.filterData.thumbnail, activity.scaleY, activity.scaleFactor, value2);
                    activity.cropView.setImageToCrop(croppedBitmap);
                    return;
                } catch (Exception e) {
                    // the previous image stays when the adjustment fails
                    return;
                }
            default:
                try {
                    float value3 = slider.getValue();
                    activity.scaleFactor = value3;
                    Bitmap croppedBitmap = activity.croppedBitmap = com.bumptech.glide.c_2.d(activity.filterData.thumbnail, activity.scaleY, value3, activity.scaleX);
                    activity.cropView.setImageToCrop(croppedBitmap);
                    return;
                } catch (Exception e) {
                    // the previous image stays when the adjustment fails
                    return;
                }
        }
    }
}
