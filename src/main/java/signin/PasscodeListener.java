/*
 * Connects the passcode view to the sign-in activity: each failure raises the activity's attempt
 * counter and reveals the forgot-password link, and success opens the gallery and closes the lock
 * screen.
 */
package signin;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.Activities.Password.Sign_InActivity;
import com.dranoren.digitalsignaturemaker.PasswordLib.PasscodeView;

/** The lock screen's keypad: the right passcode opens the app; each wrong one counts, and shows "Forgot password?". */
public final class PasscodeListener implements PasscodeView.PasscodeViewListener {
    public final Sign_InActivity activity;

    public PasscodeListener(Sign_InActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail() {
        // Nothing in this listener resets the count.
        activity.attemptCount++;
        activity.forgotPasswordView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String number) {
        Intent intent = new Intent(activity, GalleryView_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing drops the lock screen, so Back from the gallery cannot return to it.
        activity.finish();
    }
}
