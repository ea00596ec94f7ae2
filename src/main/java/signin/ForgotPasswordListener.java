package signin;

import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.Password.Reset_Pin_Activity;
import com.dranoren.digitalsignaturemaker.Activities.Password.Sign_InActivity;

import app.ads.AppUtils;

/** "Forgot password?": opens the reset through the security question (hasRated marks that way in). */
public final class ForgotPasswordListener implements View.OnClickListener {
    public final Sign_InActivity activity;

    public ForgotPasswordListener(Sign_InActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hasRated = Boolean.TRUE;
        activity.startActivity(new Intent(activity, Reset_Pin_Activity.class));
    }
}
