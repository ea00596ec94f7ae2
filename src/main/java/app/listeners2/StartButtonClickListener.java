package app.listeners2;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.GetStartedActivity;

/** The get-started screen's buttons: 0 skip goes straight on; 1 next first keeps the typed signature name. */
public final class StartButtonClickListener implements View.OnClickListener {
    public final GetStartedActivity activity;
    public final int kind;

    public StartButtonClickListener(GetStartedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.saveSignature();
        }
        activity.openNextScreen();
    }
}
