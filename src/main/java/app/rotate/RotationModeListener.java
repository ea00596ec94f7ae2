/*
 * Keeps the activity's rotation settings in step with two radio groups, chosen by mode: mode 0
 * switches between all pages and chosen pages, and any other mode sets the angle. Each branch
 * reads the buttons' checked state and ignores checkedId.
 */
package app.rotate;

import android.view.View;
import android.widget.RadioGroup;

import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;

public final class RotationModeListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;

    public final RotatePDFPagesActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.mode) {
            case 0:
                RotatePDFPagesActivity activity = this.activity;

                if (activity.chosenPagesRadioButton.isChecked()) {
                    // chosenPagesOnly true makes the task rotate only the typed page numbers.
                    this.activity.chosenPagesOnly = true;
                    activity.pageRangeInput.setVisibility(View.VISIBLE);
                }

                if (activity.allPagesRadioButton.isChecked()) {
                    this.activity.chosenPagesOnly = false;
                    // Hiding the input matches the task, which builds no page list and changes
                    // every page when chosenPagesOnly is false.
                    activity.pageRangeInput.setVisibility(View.GONE);
                }

                return;

            default:
                RotatePDFPagesActivity activity1 = this.activity;

                // Buttons map to angles out of their naming order: first is 0, fourth is 90,
                // second is 180, and third is -90.
                if (activity1.firstRadioButton.isChecked()) {
                    this.activity.rotationAngle = 0;
                    this.activity.viewModel.rotation.setValue(0);
                }

                if (activity1.fourthRadioButton.isChecked()) {
                    this.activity.rotationAngle = 90;
                    this.activity.viewModel.rotation.setValue(90);
                }

                if (activity1.secondRadioButton.isChecked()) {
                    this.activity.rotationAngle = 180;
                    this.activity.viewModel.rotation.setValue(180);
                }

                if (activity1.thirdRadioButton.isChecked()) {
                    // Counter-clockwise is stored as -90 for the task, which adds it to each
                    // page's /Rotate value, while the view model gets the equivalent 270.
                    this.activity.rotationAngle = -90;
                    this.activity.viewModel.rotation.setValue(270);
                }

                return;
        }
    }

    public RotationModeListener(RotatePDFPagesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
