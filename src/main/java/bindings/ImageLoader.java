/*
 * Loads no images despite its name: it only keeps references to views that the caller found and
 * passes in. The five MaterialButtons match the five drawing entries of BrushType, and the three
 * Sliders set flow, opacity and size.
 */
package bindings;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * The views of the brush settings sheet (pen_settings_sheet), as BrushSettingsSheet looks them up.
 */
public final class ImageLoader {
    public final LinearLayout rootLayout;
    public final BottomSheetDragHandleView dragHandleView;
    public final Slider flowSlider;
    public final MaterialButton airBrushButton;
    public final MaterialButton calligraphyButton;
    public final MaterialButton markerButton;
    public final MaterialButton penButton;
    public final MaterialButton pencilButton;
    public final HorizontalScrollView scrollView;
    public final Slider opacitySlider;
    public final Slider sizeSlider;

    /**
     * The parameters follow the fields' order, except that root is stored as rootLayout. Three
     * Slider and five MaterialButton parameters share a type, so swapped arguments compile
     * silently, and nothing is checked for null.
     */
    public ImageLoader(LinearLayout root, BottomSheetDragHandleView dragHandleView, Slider flowSlider,
            MaterialButton airBrushButton, MaterialButton calligraphyButton, MaterialButton markerButton,
            MaterialButton penButton, MaterialButton pencilButton, HorizontalScrollView scrollView,
            Slider opacitySlider, Slider sizeSlider) {
        this.rootLayout = root;
        this.dragHandleView = dragHandleView;
        this.flowSlider = flowSlider;
        this.airBrushButton = airBrushButton;
        this.calligraphyButton = calligraphyButton;
        this.markerButton = markerButton;
        this.penButton = penButton;
        this.pencilButton = pencilButton;
        this.scrollView = scrollView;
        this.opacitySlider = opacitySlider;
        this.sizeSlider = sizeSlider;
    }
}
