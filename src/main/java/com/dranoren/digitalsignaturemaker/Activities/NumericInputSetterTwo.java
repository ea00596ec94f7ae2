package com.dranoren.digitalsignaturemaker.Activities;

import android.text.InputType;
import android.widget.EditText;

import b1.c_2;

/**
 * Same behaviour as NumericInputSetter: sets digit-only input on the given field.
 */
public final class NumericInputSetterTwo implements c_2 {
    @Override
    public final void a(EditText editText) {
            // Replaces any earlier input type, so other flags on the field are lost.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
