package app.listeners2;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.CropBinding;
import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.dranoren.digitalsignaturemaker.R;

public final class ShowCropDialogClickListener implements View.OnClickListener {
    public final CropDocument_Activity activity;

    public ShowCropDialogClickListener(CropDocument_Activity cropDocument_Activity) {
        this.activity = cropDocument_Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = CropDocument_Activity.initialized;
        final CropDocument_Activity cropDocument_Activity = this.activity;
        // The null root means the layout is inflated without being attached to a parent. The
        // binding is stored on activity.cropBinding first, because every listener wired below
        // reads its controls through cropBinding and not through this local.
        CropBinding cropBinding = (CropBinding) databinding.LayoutBindingInflater.inflate(LayoutInflater.from(cropDocument_Activity), R.layout.dialog_brightness, null);
        cropDocument_Activity.cropBinding = cropBinding;
        cropDocument_Activity.progressDialog.setContentView(cropBinding.root);
        // The dialog cannot be closed with back or an outside tap, so it closes only through code
        // such as ApplyCropClickListener.
        cropDocument_Activity.progressDialog.setCancelable(false);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows. -1 and
        // -2 are MATCH_PARENT width and WRAP_CONTENT height.
        cropDocument_Activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        cropDocument_Activity.progressDialog.getWindow().setLayout(-1, -2);
        cropDocument_Activity.progressDialog.show();
        cropDocument_Activity.cropBinding.valueText.setText("" + cropDocument_Activity.scaleFactor);
        cropDocument_Activity.cropBinding.doneButton.setOnClickListener(new ApplyCropClickListener(cropDocument_Activity));
        cropDocument_Activity.cropBinding.sizeTab.setOnClickListener(new ShowSizePanelClickListener(cropDocument_Activity));
        cropDocument_Activity.cropBinding.rotationTab.setOnClickListener(new ShowRotationPanelClickListener(cropDocument_Activity));
        cropDocument_Activity.cropBinding.colorTab.setOnClickListener(new CropApplyClickListener(cropDocument_Activity));
        cropDocument_Activity.cropBinding.resetButton.setOnClickListener(new CropResetClickListener(cropDocument_Activity));
        // Slider values are restored before any listener is attached, so these setValue calls
        // never reach CropSliderListener or CropSliderCallback.
        cropDocument_Activity.cropBinding.sizeSlider.setValue(cropDocument_Activity.scaleX);
        cropDocument_Activity.cropBinding.rotationSlider.setValue(cropDocument_Activity.scaleFactor);
        cropDocument_Activity.cropBinding.scaleSlider.setValue(cropDocument_Activity.scaleY);
        // The trailing integer is a kind tag passed unchanged to both listener classes.
        // scaleSlider receives kind 0, sizeSlider kind 1 and rotationSlider kind 2.
        cropDocument_Activity.cropBinding.scaleSlider.addOnChangeListener(new CropSliderListener(cropDocument_Activity, 0));
        cropDocument_Activity.cropBinding.scaleSlider.addOnSliderTouchListener(new CropSliderCallback(cropDocument_Activity, 0));
        cropDocument_Activity.cropBinding.sizeSlider.addOnChangeListener(new CropSliderListener(cropDocument_Activity, 1));
        cropDocument_Activity.cropBinding.sizeSlider.addOnSliderTouchListener(new CropSliderCallback(cropDocument_Activity, 1));
        cropDocument_Activity.cropBinding.rotationSlider.addOnChangeListener(new CropSliderListener(cropDocument_Activity, 2));
        cropDocument_Activity.cropBinding.rotationSlider.addOnSliderTouchListener(new CropSliderCallback(cropDocument_Activity, 2));
    }
}
