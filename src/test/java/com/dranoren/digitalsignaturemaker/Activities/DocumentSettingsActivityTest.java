/*
 * Checks that the document settings screen's signatureSize preference starts at "250" and that a
 * new value is written to the preferences file named by PreferenceNames.getName.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.EditTextPreference;

import com.dranoren.digitalsignaturemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import preferences.PreferenceNames;

@RunWith(RobolectricTestRunner.class)
public class DocumentSettingsActivityTest {
    @Test
    public void aStampWidthIsStoredWhereThePdfFillerReadsIt() {
        DocumentSettingsActivity activity = Robolectric.buildActivity(DocumentSettingsActivity.class).setup().get();
        // The fragment is found by its container id, so setup() must already have run the
        // transaction that adds it.
        DocumentSettingsActivity.SettingsFragment2 fragment = (DocumentSettingsActivity.SettingsFragment2)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        EditTextPreference signatureSize = fragment.findPreference("signatureSize");
        assertEquals("250", signatureSize.getText());

        signatureSize.setText("320");

        assertEquals("320", activity.getSharedPreferences(PreferenceNames.getName(activity), Context.MODE_PRIVATE)
                .getString("signatureSize", "250"));
    }
}
