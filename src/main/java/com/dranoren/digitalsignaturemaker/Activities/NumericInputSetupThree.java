/*
 * Makes the edit box of an EditTextPreference accept numbers only when the preference binds it;
 * input type 2 is InputType.TYPE_CLASS_NUMBER.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.widget.EditText;
import androidx.preference.EditTextPreference;

public final class NumericInputSetupThree implements EditTextPreference.OnBindEditTextListener {
    @Override
    public final void onBindEditText(EditText editText) {
        editText.setInputType(2);
    }
}
