package com.dranoren.digitalsignaturemaker.Activities;

import android.widget.EditText;

public final class NumericInputSetupOne implements b1.c_2 {
    @Override
    public final void a(EditText editText) {
        // Input type 2 is TYPE_CLASS_NUMBER, so the field offers a numeric keyboard.
        editText.setInputType(2);
    }
}
