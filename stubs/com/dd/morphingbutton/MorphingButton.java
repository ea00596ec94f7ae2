/*
 * Stand-in for the MorphingButton of the android-morphing-button library, which no registry here
 * serves: a plain button (the library's shape morphing is not used by the screens).
 */
package com.dd.morphingbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MorphingButton extends AppCompatButton {
    public MorphingButton(Context context) {
        super(context);
    }

    public MorphingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
