/*
 * Switches the crop dialog to its size panel. valueText shows scaleX, only sizeSlider stays
 * visible, and the size label and card are passed first to the activity's highlight helpers. It
 * needs activity.cropBinding to be set already by the dialog setup.
 */
package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class ShowSizePanelClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public ShowSizePanelClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        // scaleX is shown because sizeSlider is the slider restored from scaleX when the dialog is
        // built.
        activity.cropBinding.valueText.setText("" + activity.scaleX);
        // Only sizeSlider stays shown, and the hidden sliders take no layout space.
        activity.cropBinding.sizeSlider.setVisibility(View.VISIBLE);
        activity.cropBinding.rotationSlider.setVisibility(View.GONE);
        activity.cropBinding.scaleSlider.setVisibility(View.GONE);
        // Size views go first and rotation and scale follow, the reverse of the rotation panel's
        // order.
        CropDocument_Activity.highlightTexts(activity, activity.cropBinding.sizeLabel, activity.cropBinding.rotationLabel, activity.cropBinding.scaleLabel);
        CropDocument_Activity.highlightCards(activity, activity.cropBinding.sizeCard, activity.cropBinding.rotationCard, activity.cropBinding.scaleCard);
    }
}
