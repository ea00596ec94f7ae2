/*
 * Sets the bound preference EditText to plain numeric input, so the soft keyboard shows digits
 * only.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

public final class NumericInputSetter implements EditTextPreference.OnBindEditTextListener {
    @Override
    public final void onBindEditText(EditText editText) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
