/*
 * Gates entry behind a five-digit passcode and, when the biometric preference is on (it defaults
 * to true), a biometric prompt shown at start. The stored passcode is read through
 * AppDatabaseProvider and given to PasscodeView; with none stored, the user goes straight to
 * GalleryView_Activity. Passcode, fingerprint-button, forgot-password and biometric outcomes are
 * handled by PasscodeListener, FingerprintClickListener, ForgotPasswordListener and
 * BiometricCallback, each of which receives this activity.
 */
package com.dranoren.digitalsignaturemaker.Activities.Password;

import app.storage.AppDatabaseProvider;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import preferences.PreferenceNames;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.PasswordLib.PasscodeView;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.gms.common.util.Strings;

import app.receiver.p_2;

import androidx.core.content.ContextCompat;


import signin.PasscodeListener;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import signin.BiometricCallback;
import signin.FingerprintClickListener;
import signin.ForgotPasswordListener;

import java.util.concurrent.Executor;

public class Sign_InActivity extends p_2 {
    public static final int DEFAULT_VALUE = 0;
    public int attemptCount = 0;
    public Executor executor;
    public BiometricPrompt biometricPrompt;
    public PasscodeView passcodeView;
    public TextView forgotPasswordView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_activity);
        getSupportActionBar().hide();

        // This flag controls both the automatic prompt here and the fingerprint button's
        // visibility below.
        boolean biometric = getSharedPreferences(PreferenceNames.getName(this), MODE_PRIVATE).getBoolean("biometric", true);
        BiometricManager biometricManager = BiometricManager.from(this);
        if (biometric) {
            // Only a result of 0 opens the prompt. The other listed results show the matching
            // toast, and any unlisted result shows nothing, leaving only the passcode.
            switch (biometricManager.canAuthenticate(255)) {
                case 0:
                    authenticateWithBiometric();
                    break;
                case 11:
                    Toast.makeText(this, "Biometric features are available but not enrolled!", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(this, "Biometric features are currently unavailable", Toast.LENGTH_SHORT).show();
                    break;
                case 12:
                    Toast.makeText(this, "Biometric features are currently unavailable.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        passcodeView = findViewById(R.id.passcodeView);

        passcodeView.pinLength = 5;
        passcodeView.setBackgroundColor(getResources().getColor(R.color.background_white));
        String pin = AppDatabaseProvider.getString(Sign_InActivity.this, "password_value");
        // With no stored passcode, or only whitespace, there is nothing to check, so the user is
        // sent on. finish() does not end onCreate, so the listener setup below still runs.
        if (!Strings.isEmptyOrWhitespace(pin)) {
            // The stored passcode may only contain digits
            for (int index = 0; index < pin.length(); index++) {
                char digit = pin.charAt(index);
                if (digit < '0' || digit > '9') {
                    // A stored value with any non-digit character makes onCreate throw, so the
                    // screen never opens.
                    throw new RuntimeException("must be number digit");
                }
            }
            passcodeView.passcode = pin;
            passcodeView.passcodeMode = 1;
        } else {
            Intent intent = new Intent(Sign_InActivity.this, GalleryView_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        if (!biometric) {
            passcodeView.setOnClickFingerPrintVisibilty(View.GONE);
        } else {
            passcodeView.setOnClickFingerPrintVisibilty(View.VISIBLE);
        }
        passcodeView.setOnClickFingerPrintListener(new FingerprintClickListener(this, biometric, biometricManager));
        // The forgot-password link lives inside the passcode view's layout and starts hidden.
        forgotPasswordView = passcodeView.findViewById(R.id.forgotPasswordView);
        forgotPasswordView.setOnClickListener(new ForgotPasswordListener(this));
        forgotPasswordView.setVisibility(View.GONE);
        passcodeView.listener = new PasscodeListener(this);
    }

    // Builds the prompt info and shows the biometric prompt through its fragment.
    public final void authenticateWithBiometric() {
        // The main executor makes BiometricCallback run on the UI thread, where it may touch
        // views.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricCallback(this));
        // BiometricPrompt needs negative button text unless device-credential fallback is allowed.
        // Here that button offers the app passcode. setConfirmationRequired(true) asks passive
        // biometrics to wait for an explicit confirm tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric Authentication")
                .setSubtitle("Login using fingerprint authentication")
                .setNegativeButtonText("Use App Password")
                .setConfirmationRequired(true)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }
}
