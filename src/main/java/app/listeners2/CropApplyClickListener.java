package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import app.binding.CropBinding;

/**
 * Despite its name, this selects the vertical scale control. It shows the current scaleY value and
 * that slider, and hides the other two.
 */
public final class CropApplyClickListener implements View.OnClickListener {

    public final CropDocument_Activity activity;

    public CropApplyClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public void onClick(View view) {
        CropDocument_Activity cropDocument_Activity = this.activity;
        cropDocument_Activity.cropBinding.valueText.setText(cropDocument_Activity.scaleY + "");
        CropBinding cropBinding = cropDocument_Activity.cropBinding;
        cropBinding.scaleYSliderLayout.setVisibility(View.VISIBLE);
        cropBinding.scaleXSliderLayout.setVisibility(View.GONE);
        cropBinding.scaleFactorSliderLayout.setVisibility(View.GONE);
        CropBinding cropBinding2 = cropDocument_Activity.cropBinding;
        // scaleY is passed first in both calls. The highlight helpers appear to treat the first
        // argument as the active item.
        CropDocument_Activity.highlightTexts(cropDocument_Activity, cropBinding2.scaleYLabel, cropBinding2.scaleXLabel, cropBinding2.scaleFactorLabel);
        CropBinding cropBinding3 = cropDocument_Activity.cropBinding;
        CropDocument_Activity.highlightCards(cropDocument_Activity, cropBinding3.scaleYCard, cropBinding3.scaleXCard, cropBinding3.scaleFactorCard);
    }
}
