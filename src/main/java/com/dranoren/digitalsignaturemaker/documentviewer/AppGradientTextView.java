package com.dranoren.digitalsignaturemaker.documentviewer;

import android.content.Context;
import android.util.AttributeSet;

/** The text view that shows a zip file's name. */
public class AppGradientTextView extends AppTextView {
    public AppGradientTextView(Context context) {
        this(context, null);
    }

    public AppGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
