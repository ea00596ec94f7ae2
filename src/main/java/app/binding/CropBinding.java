/*
 * Re-exposes the adjust sheet's views under the crop screen's names. It adds no views, only extra
 * final fields pointing at views the parent already holds. Its constructor has the same parameters
 * as the parent's and passes them straight through before setting the aliases.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.slider.Slider;

/**
 * The adjust sheet (dialog_brightness) as the document crop screen reads it: the same views as
 * BaseBrightnessDialogBinding under the crop listeners' names. Size is brightness (scaleX),
 * rotation is sharpness (scaleFactor), scale is colour (scaleY).
 */
public abstract class CropBinding extends BaseBrightnessDialogBinding {
    public final ImageView doneButton;
    public final ImageView resetButton;
    public final LinearLayout sizeTab;
    public final LinearLayout rotationTab;
    public final Slider sizeSlider;
    public final Slider rotationSlider;
    public final Slider scaleSlider;
    public final TextView sizeLabel;
    public final TextView rotationLabel;
    public final TextView scaleLabel;
    public final CardView sizeCard;
    public final CardView rotationCard;
    public final CardView scaleCard;
    public final Slider scaleXSliderLayout;
    public final Slider scaleYSliderLayout;
    public final Slider scaleFactorSliderLayout;
    public final TextView scaleXLabel;
    public final TextView scaleYLabel;
    public final TextView scaleFactorLabel;
    public final CardView scaleXCard;
    public final CardView scaleYCard;
    public final CardView scaleFactorCard;

    /**
     * Every argument goes to super unchanged, so the aliases below take the same references the
     * parent stored.
     */
    public CropBinding(View root, CardView brightnessCard, CardView colorCard, CardView sharpnessCard, ImageView closeButton, ImageView applyButton, LinearLayout brightnessTab, LinearLayout colorTab, LinearLayout sharpnessTab, Slider brightnessSlider, Slider colorSlider, Slider sharpnessSlider, TextView brightnessText, TextView colorText, TextView sharpnessText, TextView valueText) {
        super(root, brightnessCard, colorCard, sharpnessCard, closeButton, applyButton, brightnessTab, colorTab, sharpnessTab, brightnessSlider, colorSlider, sharpnessSlider, brightnessText, colorText, sharpnessText, valueText);
        // doneButton is the apply view and resetButton the close view; the colour tab and
        // valueText get no crop name.
        this.doneButton = applyButton;
        this.resetButton = closeButton;
        this.sizeTab = brightnessTab;
        this.rotationTab = sharpnessTab;
        // Each slider, label and card ends up under three names: its parent name plus two here.
        // For example, brightnessSlider, sizeSlider and scaleXSliderLayout are one Slider, so
        // anything set through one name shows through all three.
        this.sizeSlider = this.scaleXSliderLayout = brightnessSlider;
        this.rotationSlider = this.scaleFactorSliderLayout = sharpnessSlider;
        this.scaleSlider = this.scaleYSliderLayout = colorSlider;
        this.sizeLabel = this.scaleXLabel = brightnessText;
        this.rotationLabel = this.scaleFactorLabel = sharpnessText;
        this.scaleLabel = this.scaleYLabel = colorText;
        this.sizeCard = this.scaleXCard = brightnessCard;
        this.rotationCard = this.scaleFactorCard = sharpnessCard;
        this.scaleCard = this.scaleYCard = colorCard;
    }
}
