package app.listeners2;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.google.android.material.slider.Slider;

/**
 * Index 0 drives scaleY, 1 drives scaleX, and any other index drives scaleFactor.
 */
public final class CropSliderListener implements Slider.OnChangeListener {

    public final int index;
    public final CropDocument_Activity activity;

    public CropSliderListener(CropDocument_Activity cropDocument_Activity, int i) {
        this.index = i;
        this.activity = cropDocument_Activity;
    }

    /**
     * Stores the value and updates the label only. The image is recomputed by CropSliderCallback,
     * not on every change.
     */
    public final void setCropValue(Slider slider, float v) {
        int i = index;
        CropDocument_Activity cropActivity = this.activity;
        switch (i) {
            case 0:
                cropActivity.scaleY = v;
                cropActivity.cropBinding.valueText.setText(cropActivity.scaleY + "");
                break;
            case 1:
                cropActivity.scaleX = v;
                cropActivity.cropBinding.valueText.setText(cropActivity.scaleX + "");
                break;
            default:
                cropActivity.scaleFactor = v;
                cropActivity.cropBinding.valueText.setText(cropActivity.scaleFactor + "");
                break;
        }
    }

    @Override
    public final void onValueChange(Slider obj, float v, boolean z) {
        switch (index) {
            case 0:
                setCropValue((Slider) obj, v);
                return;
            case 1:
                setCropValue((Slider) obj, v);
                return;
            default:
                setCropValue((Slider) obj, v);
                return;
        }
    }
}
