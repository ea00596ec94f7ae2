/*
 * Forwards a click to the activity's own back-press handling, so any view given this listener acts
 * like the system back button.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.RotateWordAndSlideActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final RotateWordAndSlideActivity activity;

    public BackPressClickListener(RotateWordAndSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
