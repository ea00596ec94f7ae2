package app.listeners2;

import android.view.View;

import app.binding.CropBinding;
import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;

public final class ShowSizePanelClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public ShowSizePanelClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        CropDocument_Activity cropDocument_Activity = this.activity;
        // While this panel is open, the value text shows scaleX.
        cropDocument_Activity.cropBinding.valueText.setText("" + cropDocument_Activity.scaleX);
        CropBinding cropBinding = cropDocument_Activity.cropBinding;
        // 0 is VISIBLE and 8 is GONE. Only sizeSlider stays shown, and the hidden sliders take no
        // layout space.
        cropBinding.sizeSlider.setVisibility(0);
        cropBinding.rotationSlider.setVisibility(8);
        cropBinding.scaleSlider.setVisibility(8);
        // Argument order marks the size controls as the active ones.
        // ShowRotationPanelClickListener passes the same three controls with rotation first.
        CropDocument_Activity.highlightTexts(cropDocument_Activity, cropDocument_Activity.cropBinding.sizeLabel, cropDocument_Activity.cropBinding.rotationLabel, cropDocument_Activity.cropBinding.scaleLabel);
        CropDocument_Activity.highlightCards(cropDocument_Activity, cropDocument_Activity.cropBinding.sizeCard, cropDocument_Activity.cropBinding.rotationCard, cropDocument_Activity.cropBinding.scaleCard);
    }
}
