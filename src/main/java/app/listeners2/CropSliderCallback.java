package app.listeners2;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.google.android.material.slider.Slider;

/**
 * Index 0 drives scaleY, 1 drives scaleX, and any other index drives scaleFactor. Only b acts, by
 * recomputing the image.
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
                updateCrop((Slider) slider);
                return;
            case 1:
                updateCrop((Slider) slider);
                return;
            default:
                updateCrop((Slider) slider);
                return;
        }
    }

    /**
     * Each call rebuilds from filterData.thumbnail (the page as it came), not from the last result, so the
     * adjustments do not compound. The other two stored values are reused. The argument order is
     * source, scaleY, scaleFactor, scaleX, and it must stay the same in all three branches.
     */
    public final void updateCrop(Slider slider) {
        int i = index;
        CropDocument_Activity activity1 = this.activity;
        switch (i) {
            case 0:
                try {
                    float value = slider.getValue();
                    // The new value is stored before the rebuild. If the rebuild fails, the value
                    // is kept but the image is not updated.
                    activity1.scaleY = value;
                    Bitmap croppedBitmap = activity1.croppedBitmap = com.bumptech.glide.c_2.d(activity1.filterData.thumbnail, value, activity1.scaleFactor, activity1.scaleX);
                    activity1.cropView.setImageToCrop(croppedBitmap);
                    return;
                } catch (Exception e) {
                    // the previous image stays when the adjustment fails
                    return;
                }
            case 1:
                try {
                    float value2 = slider.getValue();
                    activity1.scaleX = value2;
                    Bitmap croppedBitmap = activity1.croppedBitmap = com.bumptech.glide.c_2.d(activity1.filterData.thumbnail, activity1.scaleY, activity1.scaleFactor, value2);
                    activity1.cropView.setImageToCrop(croppedBitmap);
                    return;
                } catch (Exception e) {
                    // the previous image stays when the adjustment fails
                    return;
                }
            default:
                try {
                    float value3 = slider.getValue();
                    activity1.scaleFactor = value3;
                    Bitmap croppedBitmap = activity1.croppedBitmap = com.bumptech.glide.c_2.d(activity1.filterData.thumbnail, activity1.scaleY, value3, activity1.scaleX);
                    activity1.cropView.setImageToCrop(croppedBitmap);
                    return;
                } catch (Exception e) {
                    // the previous image stays when the adjustment fails
                    return;
                }
        }
    }
}
