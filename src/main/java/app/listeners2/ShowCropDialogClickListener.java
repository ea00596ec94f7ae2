package app.listeners2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        // The null root means the layout is inflated without being attached to a parent. The
        // binding is stored on activity.cropBinding first, because every listener wired below
        // reads its controls through cropBinding and not through this local.
        CropBinding cropBinding = (CropBinding) databinding.LayoutBindingInflater.inflate(LayoutInflater.from(activity), R.layout.dialog_brightness, null);
        activity.cropBinding = cropBinding;
        activity.progressDialog.setContentView(cropBinding.root);
        // The dialog cannot be closed with back or an outside tap, so it closes only through code
        // such as ApplyCropClickListener.
        activity.progressDialog.setCancelable(false);
        // A transparent window background lets only the layout's own background show.
        activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.progressDialog.show();
        activity.cropBinding.valueText.setText("" + activity.scaleFactor);
        activity.cropBinding.doneButton.setOnClickListener(new ApplyCropClickListener(activity));
        activity.cropBinding.sizeTab.setOnClickListener(new ShowSizePanelClickListener(activity));
        activity.cropBinding.rotationTab.setOnClickListener(new ShowRotationPanelClickListener(activity));
        activity.cropBinding.colorTab.setOnClickListener(new CropApplyClickListener(activity));
        activity.cropBinding.resetButton.setOnClickListener(new CropResetClickListener(activity));
        // Slider values are restored before any listener is attached, so these setValue calls
        // never reach CropSliderListener or CropSliderCallback.
        activity.cropBinding.sizeSlider.setValue(activity.scaleX);
        activity.cropBinding.rotationSlider.setValue(activity.scaleFactor);
        activity.cropBinding.scaleSlider.setValue(activity.scaleY);
        // The trailing integer is a kind tag passed unchanged to both listener classes.
        // scaleSlider receives kind 0, sizeSlider kind 1 and rotationSlider kind 2.
        activity.cropBinding.scaleSlider.addOnChangeListener(new CropSliderListener(activity, 0));
        activity.cropBinding.scaleSlider.addOnSliderTouchListener(new CropSliderCallback(activity, 0));
        activity.cropBinding.sizeSlider.addOnChangeListener(new CropSliderListener(activity, 1));
        activity.cropBinding.sizeSlider.addOnSliderTouchListener(new CropSliderCallback(activity, 1));
        activity.cropBinding.rotationSlider.addOnChangeListener(new CropSliderListener(activity, 2));
        activity.cropBinding.rotationSlider.addOnSliderTouchListener(new CropSliderCallback(activity, 2));
    }
}
