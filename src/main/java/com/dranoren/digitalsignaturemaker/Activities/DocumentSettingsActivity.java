/*
 * Shows a preferences screen. onCreate sets the layout and, on first creation only, places
 * SettingsFragment2 into the settings container. The fragment loads its preferences from XML and
 * attaches a separate edit-text binder to each of the five size fields. On recreation the fragment
 * manager restores the fragment itself, so it is not replaced again.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;

import androidx.preference.PreferenceFragmentCompat;

import com.dranoren.digitalsignaturemaker.R;

import app.receiver.p_2;

public class DocumentSettingsActivity extends p_2 {

    public static class SettingsFragment2 extends PreferenceFragmentCompat {

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String str) {
            setPreferencesFromResource(R.xml.settings_add_photos2, str);
            // Each of the five keys must exist in settings_add_photos2. findPreference returns
            // null for a missing key, and the setOnBindEditTextListener call that follows would
            // then throw.
            EditTextPreference editTextPreference = (EditTextPreference) findPreference("imageSize");
            EditTextPreference editTextPreference2 = (EditTextPreference) findPreference("fontSize");
            EditTextPreference editTextPreference3 = (EditTextPreference) findPreference("iconSize");
            EditTextPreference editTextPreference4 = (EditTextPreference) findPreference("stampSize");
            EditTextPreference editTextPreference5 = (EditTextPreference) findPreference("signatureSize");
            // Each listener runs when that preference's edit dialog binds its EditText, so its
            // setup applies every time the field is opened for editing.
            editTextPreference.setOnBindEditTextListener(new NumericInputSetter());
            editTextPreference2.setOnBindEditTextListener(new NumericInputSetterTwo());
            editTextPreference3.setOnBindEditTextListener(new NumericInputSetupOne());
            editTextPreference4.setOnBindEditTextListener(new NumericInputSetupTwo());
            editTextPreference5.setOnBindEditTextListener(new NumericInputSetupThree());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // A null bundle means a first creation. After recreation the restored fragment stays in
        // place, and no second copy replaces it.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment2(), null);
            transaction.commit();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(R.string.title_activity_settings2);
    }
}
