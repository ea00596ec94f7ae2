/*
 * Keeps the watermark settings the screen edits: type, text, position, opacity, rotation, color,
 * font size and font name, each as MutableLiveData. Every setting except fontName has a mutable
 * field plus a second field that refers to the same object, so a write through either one notifies
 * the same observers.
 */
package app.watermark.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.watermark.model.ColorSelection;
import watermark.WatermarkType;

public final class WatermarkViewModel extends ViewModel {
    public final MutableLiveData<WatermarkType> mutableText = new MutableLiveData<>();
    public final MutableLiveData<WatermarkType> text = mutableText;
    public final MutableLiveData<String> mutableContent = new MutableLiveData<>();
    public final MutableLiveData<String> content = mutableContent;
    public final MutableLiveData<ColorSelection> mutablePosition = new MutableLiveData<>();
    public final MutableLiveData<ColorSelection> position = mutablePosition;
    public final MutableLiveData<Integer> mutableOpacity = new MutableLiveData<>();
    public final MutableLiveData<Integer> opacity = mutableOpacity;
    public final MutableLiveData<Float> mutableRotation = new MutableLiveData<>();
    public final MutableLiveData<Float> rotation = mutableRotation;
    public final MutableLiveData<Integer> mutableColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> color = mutableColor;
    public final MutableLiveData<Integer> mutableFontSize = new MutableLiveData<>();
    public final MutableLiveData<Integer> fontSize = mutableFontSize;
    public final MutableLiveData<String> fontName = new MutableLiveData<>();

    /**
     * The defaults are set in the constructor, so observers get a value immediately: text type,
     * the text "Watermark", CENTER position, opacity 127, rotation -45, color -16777216
     * (0xFF000000, opaque black as an ARGB int), size 18, and Times Bold.
     */
    public WatermarkViewModel() {
        text.setValue(WatermarkType.Text);
        content.setValue("Watermark");
        position.setValue(ColorSelection.CENTER);
        opacity.setValue(127);
        rotation.setValue(Float.valueOf(-45.0f));
        color.setValue(-16777216);
        fontSize.setValue(18);
        fontName.setValue("Times Bold");
    }
}
