/*
 * Holds the adjust sheet's views as public final fields set once by the constructor. Brightness,
 * colour and sharpness each get a card, a tab, a slider and a text. One value text shared across
 * them is stored under two names. CropBinding extends this class and renames the same views for
 * the crop screen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.google.android.material.slider.Slider;
import databinding.BindingBase;

/**
 * Base of BrightnessDialogBinding (the adjust sheet of the images-to-PDF filter screen): its views in
 * the order that binding passes them, under the names FilterImageActivity reads.
 */
public abstract class BaseBrightnessDialogBinding extends BindingBase {
    @NonNull
    public final CardView brightnessCard;
    @NonNull
    public final CardView colorCard;
    @NonNull
    public final CardView sharpnessCard;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView applyButton;
    @NonNull
    public final LinearLayout brightnessTab;
    @NonNull
    public final LinearLayout colorTab;
    @NonNull
    public final LinearLayout sharpnessTab;
    @NonNull
    public final Slider brightnessSlider;
    @NonNull
    public final Slider colorSlider;
    @NonNull
    public final Slider sharpnessSlider;
    @NonNull
    public final TextView brightnessText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final TextView sharpnessText;
    /**
     * This is the same view as valueLabel; there is no separate label argument.
     */
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView valueLabel;

    /**
     * Fifteen views after root fill sixteen fields. The three cards, tabs, sliders and texts each
     * share a type, so the brightness, colour, sharpness order must hold in every group, or a tab
     * binds another tab's slider.
     */
    public BaseBrightnessDialogBinding(View root, CardView brightnessCard, CardView colorCard, CardView sharpnessCard, ImageView closeButton, ImageView applyButton, LinearLayout brightnessTab, LinearLayout colorTab, LinearLayout sharpnessTab, Slider brightnessSlider, Slider colorSlider, Slider sharpnessSlider, TextView brightnessText, TextView colorText, TextView sharpnessText, TextView valueText) {
        super(0, root, null);
        this.brightnessCard = brightnessCard;
        this.colorCard = colorCard;
        this.sharpnessCard = sharpnessCard;
        this.closeButton = closeButton;
        this.applyButton = applyButton;
        this.brightnessTab = brightnessTab;
        this.colorTab = colorTab;
        this.sharpnessTab = sharpnessTab;
        this.brightnessSlider = brightnessSlider;
        this.colorSlider = colorSlider;
        this.sharpnessSlider = sharpnessSlider;
        this.brightnessText = brightnessText;
        this.colorText = colorText;
        this.sharpnessText = sharpnessText;
        // The chained assignment gives both final fields the same reference.
        this.valueText = this.valueLabel = valueText;
    }
}
