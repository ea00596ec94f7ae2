package com.dranoren.digitalsignaturemaker.Activities;

import android.os.Bundle;

import androidx.fragment.app.X_2;
import androidx.preference.EditTextPreference;

import b1.u_2;

import com.dranoren.digitalsignaturemaker.R;

import app.receiver.p_2;

public class DocumentSettingsActivity extends p_2 {

    public static class SettingsFragment2 extends u_2 {

        /**
         * Every key looked up below must exist in settings_add_photos2; a missing key yields null
         * and the field assignment fails with a NullPointerException.
         */
        @Override
        public final void l(String str) {
            m(R.xml.settings_add_photos2, str);
            EditTextPreference editTextPreference = (EditTextPreference) k("imageSize");
            EditTextPreference editTextPreference2 = (EditTextPreference) k("fontSize");
            EditTextPreference editTextPreference3 = (EditTextPreference) k("iconSize");
            EditTextPreference editTextPreference4 = (EditTextPreference) k("stampSize");
            EditTextPreference editTextPreference5 = (EditTextPreference) k("signatureSize");
            editTextPreference.X = new ImageSizeInputSetup();
            editTextPreference2.X = new FontSizeInputSetup();
            editTextPreference3.X = new IconSizeInputSetup();
            editTextPreference4.X = new StampSizeInputSetup();
            editTextPreference5.X = new SignatureSizeInputSetup();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // A non-null bundle means recreation; the fragment manager restores the fragment then, so
        // adding it again would duplicate it.
        if (bundle == null) {
            X_2 fragmentManager = v.a();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.e(R.id.settings, new SettingsFragment2(), null);
            transaction.g(false);
        }
        if (J() != null) {
            J().R(true);
        }
        J().W(R.string.title_activity_settings2);
    }
}
