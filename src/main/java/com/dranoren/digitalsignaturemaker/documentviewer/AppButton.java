package com.dranoren.digitalsignaturemaker.documentviewer;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The reader's button. Its icon is centred from the measured width, the spacing between icon and
 * text and the height of its text.
 */
public class AppButton extends AppCompatButton {
    public int drawableSpacing;
    public int textHeight;

    public AppButton(Context context) {
        this(context, null);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawableSpacing = getCompoundDrawablePadding();
        Paint.FontMetricsInt metrics = getPaint().getFontMetricsInt();
        this.textHeight = metrics.descent - metrics.ascent;
    }
}
