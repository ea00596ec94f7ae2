package signin;

import android.content.Intent;

import androidx.biometric.BiometricPrompt;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.Activities.Password.Sign_InActivity;

/** The lock screen's biometric prompt: a match opens the app as the right passcode does; else the keypad stays. */
public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final Sign_InActivity activity;

    public BiometricCallback(Sign_InActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intent intent = new Intent(activity, GalleryView_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
