package app.listeners2;

import android.view.View;

import app.binding.CropBinding;
import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class ShowRotationPanelClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public ShowRotationPanelClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        CropDocument_Activity cropDocument_Activity = this.activity;
        // While this panel is open, the value text shows scaleFactor, the same value
        // ShowCropDialogClickListener puts there initially.
        cropDocument_Activity.cropBinding.valueText.setText("" + cropDocument_Activity.scaleFactor);
        CropBinding cropBinding = cropDocument_Activity.cropBinding;
        // 0 is VISIBLE and 8 is GONE. Only rotationSlider stays shown, and the other two sliders
        // take no layout space.
        cropBinding.rotationSlider.setVisibility(0);
        cropBinding.sizeSlider.setVisibility(8);
        cropBinding.scaleSlider.setVisibility(8);
        // Rotation controls come first here to mark them active. ShowSizePanelClickListener passes
        // the same controls with size first.
        CropDocument_Activity.highlightTexts(cropDocument_Activity, cropDocument_Activity.cropBinding.rotationLabel, cropDocument_Activity.cropBinding.sizeLabel, cropDocument_Activity.cropBinding.scaleLabel);
        CropDocument_Activity.highlightCards(cropDocument_Activity, cropDocument_Activity.cropBinding.rotationCard, cropDocument_Activity.cropBinding.sizeCard, cropDocument_Activity.cropBinding.scaleCard);
    }
}
