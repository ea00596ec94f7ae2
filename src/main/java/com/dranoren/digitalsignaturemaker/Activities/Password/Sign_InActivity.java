package com.dranoren.digitalsignaturemaker.Activities.Password;

import app.storage.AppDatabaseProvider;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.W_2;
import androidx.fragment.app.a_2;

import b1.C_2;

import com.bumptech.glide.d_2;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.PasswordLib.PasscodeView;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.gms.common.util.Strings;

import app.receiver.p_2;

import androidx.core.content.ContextCompat;

import i8.j_2;

import app.handlers.F1_2;

import s.n_2;
import s.o_2;
import s.r_2;
import s.u_2;
import s.v_2;
import s.y_2;

import signin.FingerprintClickListener;
import signin.ForgotPasswordListener;

import java.util.concurrent.Executor;

/**
 * Lock screen: a biometric prompt where available, otherwise the 5-digit passcode view.
 */
public class Sign_InActivity extends p_2 {
    public static final int DEFAULT_VALUE = 0;
    public int attemptCount = 0;
    public Executor executor;
    public F1_2 biometricPrompt;
    public PasscodeView passcodeView;
    public TextView forgotPasswordView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_activity);
        J().z();

        // The biometric option defaults to on when the user never set it.
        boolean biometric = getSharedPreferences(C_2.b(this), MODE_PRIVATE).getBoolean("biometric", true);
        r_2 biometricManager = r_2.c(this);
        if (biometric) {
            // Only result 0 starts the prompt right away; the listed error codes show a toast; any
            // other code does nothing.
            switch (biometricManager.a(255)) {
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

        // Entry is checked against a 5-digit code.
        passcodeView.pinLength = 5;
        passcodeView.setBackgroundColor(getResources().getColor(R.color.background_white));
        String pin = AppDatabaseProvider.getString(Sign_InActivity.this, "password_value");
        // With no stored pin the lock is skipped and the gallery opens. onCreate still runs on
        // after finish(), so the views below are wired either way.
        if (!Strings.isEmptyOrWhitespace(pin)) {
            // The stored passcode may only contain digits
            for (int index = 0; index < pin.length(); index++) {
                char digit = pin.charAt(index);
                if (digit < '0' || digit > '9') {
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
        // The fingerprint button is shown only when the biometric option is on.
        if (!biometric) {
            passcodeView.setOnClickFingerPrintVisibilty(View.GONE);
        } else {
            passcodeView.setOnClickFingerPrintVisibilty(View.VISIBLE);
        }
        passcodeView.setOnClickFingerPrintListener(new FingerprintClickListener(this, biometric, biometricManager));
        forgotPasswordView = passcodeView.findViewById(R.id.forgotPasswordView);
        forgotPasswordView.setOnClickListener(new ForgotPasswordListener(this));
        forgotPasswordView.setVisibility(View.GONE);
        passcodeView.listener = new F1_2(this, 27);
    }

    // Builds the prompt info and shows the biometric prompt through its fragment.
    public final void authenticateWithBiometric() {
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new F1_2(this, executor, new
                v_2(this, 1));
        if (TextUtils.isEmpty("Biometric Authentication")) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!d_2.r(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API " +
                    Build.VERSION.SDK_INT + ": " +
                    String.valueOf(0));
        }
        if (TextUtils.isEmpty("Use App Password")) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty("Use App Password");
        u_2 promptInfo = new u_2();
        promptInfo.a = "Biometric Authentication";
        promptInfo.b = "Login using fingerprint authentication";
        promptInfo.c = null;
        promptInfo.d = "Use App Password";
        promptInfo.e = true;
        promptInfo.f = false;
        promptInfo.g = 0;
        F1_2 prompt = biometricPrompt;
        W_2 clientFragmentManager = (W_2) prompt.d;
        // With no client fragment manager, or after state was saved, this only logs and no prompt
        // appears.
        if (clientFragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
        } else if (clientFragmentManager.L()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
        } else {
            W_2 fragmentManager = (W_2) prompt.d;
            o_2 biometricFragment = (o_2) fragmentManager.C("androidx.biometric.BiometricFragment");
            // Reuses the fragment found under this tag, so repeated calls never add a second one.
            if (biometricFragment == null) {
                biometricFragment = new o_2();
                a_2 transaction = new a_2(fragmentManager);
                transaction.d(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                transaction.g(true);
                fragmentManager.x(true);
                fragmentManager.D();
            }
            FragmentActivity activity = biometricFragment.getActivity();
            if (activity == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            } else {
                y_2 viewModel = biometricFragment.d;
                viewModel.f = promptInfo;
                int authenticators = promptInfo.g;
                // promptInfo.g was set to 0 above, so the authenticators come from promptInfo.f:
                // false gives 255.
                if (authenticators == 0) {
                    if (promptInfo.f) {
                        authenticators = 0xff | 0x8000;
                    } else {
                        authenticators = 255;
                    }
                }
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 23 && sdkInt < 30 && authenticators == 15) {
                    viewModel.g = j_2.h();
                } else {
                    viewModel.g = null;
                }
                if (biometricFragment.m()) {
                    biometricFragment.d.k = biometricFragment.getString(2132017488);
                } else {
                    biometricFragment.d.k = null;
                }
                if (biometricFragment.m() && r_2.c(activity).a(255) != 0) {
                    biometricFragment.d.n = true;
                    biometricFragment.o();
                } else if (biometricFragment.d.p) {
                    // Shows the prompt after a 600 ms delay on the fragment's handler instead of
                    // at once.
                    biometricFragment.c.postDelayed(new n_2(biometricFragment), 600L);
                } else {
                    biometricFragment.t();
                }
            }
        }
    }
}
