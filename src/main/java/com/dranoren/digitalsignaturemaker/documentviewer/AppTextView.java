/*
 * A plain AppCompatTextView for the reader's screens; the one-argument constructor passes a null
 * attribute set to the other.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The reader's text view. */
public class AppTextView extends AppCompatTextView {
    public AppTextView(Context context) {
        this(context, null);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
