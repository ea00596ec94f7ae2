/*
 * Clicking this shows the scaleY slider panel and hides the scaleX and scaleFactor panels. It
 * writes the stored scaleY into the shared value text and passes the three labels and the three
 * cards to the activity's highlight helpers, with the scaleY ones first.
 */
package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class CropApplyClickListener implements View.OnClickListener {

    public final CropDocument_Activity activity;

    public CropApplyClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public void onClick(View view) {
        // The float is turned into text by string concatenation, so a fresh zero value shows as
        // "0.0".
        activity.cropBinding.valueText.setText(activity.scaleY + "");
        activity.cropBinding.scaleYSliderLayout.setVisibility(View.VISIBLE);
        activity.cropBinding.scaleXSliderLayout.setVisibility(View.GONE);
        activity.cropBinding.scaleFactorSliderLayout.setVisibility(View.GONE);
        CropDocument_Activity.highlightTexts(activity, activity.cropBinding.scaleYLabel, activity.cropBinding.scaleXLabel, activity.cropBinding.scaleFactorLabel);
        CropDocument_Activity.highlightCards(activity, activity.cropBinding.scaleYCard, activity.cropBinding.scaleXCard, activity.cropBinding.scaleFactorCard);
    }
}
