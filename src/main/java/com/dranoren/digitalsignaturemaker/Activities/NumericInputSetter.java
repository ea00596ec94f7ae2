package com.dranoren.digitalsignaturemaker.Activities;

import android.text.InputType;
import android.widget.EditText;

import b1.c_2;

/**
 * Sets digit-only input on the given field, with a numeric keyboard.
 */
public final class NumericInputSetter implements c_2 {
    /**
     * Replaces any earlier input type, so other flags on the field are lost.
     */
    @Override
    public final void a(EditText editText) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
