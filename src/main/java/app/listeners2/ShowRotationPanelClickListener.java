/*
 * Switches the crop dialog to its rotation panel. valueText shows scaleFactor, rotationSlider
 * becomes the only visible slider, and the highlight helpers receive the rotation label and card
 * ahead of the size and scale ones. It reads activity.cropBinding, so it depends on
 * ShowCropDialogClickListener having stored that binding first.
 */
package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class ShowRotationPanelClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public ShowRotationPanelClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        // scaleFactor, not scaleY, is the value shown for rotation. This matches the dialog setup,
        // which restores rotationSlider from scaleFactor.
        activity.cropBinding.valueText.setText("" + activity.scaleFactor);
        // Only rotationSlider stays shown, and the other two sliders take no layout space.
        activity.cropBinding.rotationSlider.setVisibility(View.VISIBLE);
        activity.cropBinding.sizeSlider.setVisibility(View.GONE);
        activity.cropBinding.scaleSlider.setVisibility(View.GONE);
        // The chosen tab's view goes first and the other two follow. ShowSizePanelClickListener
        // uses the same order with size first.
        CropDocument_Activity.highlightTexts(activity, activity.cropBinding.rotationLabel, activity.cropBinding.sizeLabel, activity.cropBinding.scaleLabel);
        CropDocument_Activity.highlightCards(activity, activity.cropBinding.rotationCard, activity.cropBinding.sizeCard, activity.cropBinding.scaleCard);
    }
}
