/*
 * Acts when the user lets go of a slider. The slider's value goes into the filter field that index
 * selects, and currentBitmap is rebuilt from the current item's thumbnail using all three filter
 * values. Touch start does no work, so the image is recomputed once per release rather than on
 * every intermediate value.
 */
package app.imagetopdf.ui;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterImageActivity;
import com.google.android.material.slider.Slider;


public final class FilterSliderListener implements Slider.OnSliderTouchListener {
   public final int index;
   public final FilterImageActivity activity;

   public FilterSliderListener(FilterImageActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onStartTrackingTouch(Slider slider) {
      switch (this.index) {
         case 0: {
            Slider touched = (Slider)slider;
            break;
         }
         case 1: {
            Slider touched = (Slider)slider;
            break;
         }
         default: {
            Slider touched = (Slider)slider;
         }
      }
   }

   @Override
   public final void onStopTrackingTouch(Slider slider) {
      // Every index is routed to applyFilter, and the index only matters inside it.
      switch (this.index) {
         case 0:
            applyFilter((Slider)slider);
            break;
         case 1:
            applyFilter((Slider)slider);
            break;
         default:
            applyFilter((Slider)slider);
      }
   }

   /**
    * Index 0 sets sharpnessValue, 1 sets colorValue and any other sets brightnessValue. c_2.d then
    * receives thumbnail, colorValue, sharpnessValue and brightnessValue in that order. The source
    * is always the thumbnail rather than the previous currentBitmap, so each release recomputes
    * from it with the latest three values.
    */
   public final void applyFilter(Slider slider) {
      switch (index) {
         case 0:
            this.activity.sharpnessValue = slider.getValue();
            this.activity.currentBitmap = com.bumptech.glide.c_2.d(this.activity.currentItem.thumbnail, this.activity.colorValue, this.activity.sharpnessValue, this.activity.brightnessValue);
            break;
         case 1:
            this.activity.colorValue = slider.getValue();
            this.activity.currentBitmap = com.bumptech.glide.c_2.d(this.activity.currentItem.thumbnail, this.activity.colorValue, this.activity.sharpnessValue, this.activity.brightnessValue);
            break;
         default:
            this.activity.brightnessValue = slider.getValue();
            this.activity.currentBitmap = com.bumptech.glide.c_2.d(this.activity.currentItem.thumbnail, this.activity.colorValue, this.activity.sharpnessValue, this.activity.brightnessValue);
            break;
      }
   }
}
