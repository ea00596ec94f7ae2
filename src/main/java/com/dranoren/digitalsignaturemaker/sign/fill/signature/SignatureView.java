/*
 * An image view whose stroke width is fixed at zero and whose size getters return its current
 * laid-out height and width.
 */
package com.dranoren.digitalsignaturemaker.sign.fill.signature;

import androidx.appcompat.widget.AppCompatImageView;

public class SignatureView extends AppCompatImageView {


    public float getStrokeWidth() {
        return 0;
    }

    public int getSignatureViewHeight() {
        return getHeight();
    }

    public int getSignatureViewWidth() {
        return getWidth();
    }

    /**
     * Passes a null context and null attributes to the base view.
     */
    protected SignatureView() {
        super(null, null);
    }
}
