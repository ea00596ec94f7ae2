/*
 * Keeps one of three stored crop values and the shared value text in step with a slider while it
 * moves. Index 0 writes scaleY, 1 writes scaleX and any other index writes scaleFactor. No image
 * is rebuilt here; CropSliderCallback does that when the touch ends, and it reads the values
 * stored by this listener.
 */
package app.listeners2;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.google.android.material.slider.Slider;

public final class CropSliderListener implements Slider.OnChangeListener {

    public final int index;
    public final CropDocument_Activity activity;

    public CropSliderListener(CropDocument_Activity cropDocument_Activity, int i) {
        this.index = i;
        this.activity = cropDocument_Activity;
    }

    /**
     * A value of 1.5 stores 1.5 in the chosen field and shows "1.5" in the value text.
     */
    public final void setCropValue(Slider slider, float v) {
        switch (index) {
            case 0:
                activity.scaleY = v;
                activity.cropBinding.valueText.setText(activity.scaleY + "");
                break;
            case 1:
                activity.scaleX = v;
                activity.cropBinding.valueText.setText(activity.scaleX + "");
                break;
            default:
                activity.scaleFactor = v;
                activity.cropBinding.valueText.setText(activity.scaleFactor + "");
                break;
        }
    }

    @Override
    public final void onValueChange(Slider slider, float v, boolean z) {
        switch (index) {
            case 0:
                setCropValue(slider, v);
                return;
            case 1:
                setCropValue(slider, v);
                return;
            default:
                setCropValue(slider, v);
                return;
        }
    }
}
