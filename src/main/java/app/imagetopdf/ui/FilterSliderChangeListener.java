/*
 * Copies a Material slider's value, as it changes, into one of three filter fields of
 * FilterImageActivity, and shows that value in the dialog's valueLabel; index chooses which field.
 */
package app.imagetopdf.ui;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterImageActivity;
import com.google.android.material.slider.Slider;


public final class FilterSliderChangeListener implements Slider.OnChangeListener {
   // Selects which filter value the slider edits.
   public final int index;
   public final FilterImageActivity activity;

   public FilterSliderChangeListener(FilterImageActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   /**
    * Index 0 writes sharpnessValue, 1 writes colorValue, and any other index writes
    * brightnessValue. The label shows the stored float through string concatenation, so value 0.5
    * with index 1 reads "0.5".
    */
   public final void applyValue(Slider slider, float value) {
      FilterImageActivity activity = this.activity;
      switch (index) {
         case 0:
            activity.sharpnessValue = value;
            activity.dialogBinding.valueLabel.setText("" + activity.sharpnessValue);
            break;
         case 1:
            activity.colorValue = value;
            activity.dialogBinding.valueLabel.setText("" + activity.colorValue);
            break;
         default:
            activity.brightnessValue = value;
            activity.dialogBinding.valueLabel.setText("" + activity.brightnessValue);
            break;
      }
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      // All branches make the same call and fromUser is ignored, so a value set from code updates
      // the field and label just as a drag does.
      switch (this.index) {
         case 0:
            applyValue((Slider)slider, value);
            break;
         case 1:
            applyValue((Slider)slider, value);
            break;
         default:
            applyValue((Slider)slider, value);
            break;
      }
   }
}
