/*
 * Click listener bound to the rotate activity whose click handler does nothing, so taps on its
 * view are taken with no effect.
 */
package app.documentviewer;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentviewer.RotateWordAndSlideActivity;

public final class NoOpClickListener2
        implements View.OnClickListener {
    public final RotateWordAndSlideActivity
            activity;

    public NoOpClickListener2(
            RotateWordAndSlideActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty on purpose: the click is consumed, and the activity reference is not read.
     */
    @Override
    public void onClick(View view) {
    }
}
