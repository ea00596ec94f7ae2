package app.imagetopdf.ui;

import android.widget.RadioButton;

import helper.CheckedChangeListener;

/**
 * The page size buttons of the images-to-PDF dialog, handed to its RelativeRadioGroup: the
 * checked one sets how much of the page the picture fills (DisplaySelectedImageActivity's
 * defaultScale).
 */
public final class PageScaleOptions implements CheckedChangeListener {
    public final Object activity;
    public final RadioButton lowButton;
    public final RadioButton highButton;
    public final RadioButton mediumButton;
    public final RadioButton maximumButton;
    public final int kind;

    public PageScaleOptions(Object activity, RadioButton lowButton, RadioButton highButton, RadioButton mediumButton, RadioButton maximumButton, int kind) {
        this.activity = activity;
        this.lowButton = lowButton;
        this.highButton = highButton;
        this.mediumButton = mediumButton;
        this.maximumButton = maximumButton;
        this.kind = kind;
    }
}
