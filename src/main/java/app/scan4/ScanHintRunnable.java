/*
 * Runs one of two UI actions on a DocumentScanActivity, chosen by the mode fixed when the runnable
 * is built. Mode 0 fades out and hides the hint icon and text taken from the activity's view
 * binding. Every other mode shows a long toast with the no-code-found string.
 */
package app.scan4;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

public final class ScanHintRunnable implements Runnable {
    /**
     * Selects the action: 0 for the fade-out, any other value for the toast; it is final, so each
     * run of one instance repeats the same action.
     */
    public final int mode;
    public final DocumentScanActivity activity;

    public ScanHintRunnable(DocumentScanActivity documentScanActivity, int i) {
        this.mode = i;
        this.activity = documentScanActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DocumentScanActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Fade out the hint icon and its text, then hide both
                View iconImageView = activity.getBinding().iconImageView;
                // Alpha goes from fully opaque to transparent over 1000 ms, and fill-after keeps
                // the transparent end state once the animation finishes.
                Animation iconFade = new AlphaAnimation(1.0F, 0.0F);
                iconFade.setDuration(1000L);
                iconFade.setFillAfter(true);
                iconImageView.startAnimation(iconFade);
                // GONE also takes the icon out of layout, so the surrounding views no longer
                // reserve its space.
                iconImageView.setVisibility(View.GONE);
                View textView = activity.getBinding().textView;
                Animation textFade = new AlphaAnimation(1.0F, 0.0F);
                textFade.setDuration(1000L);
                textFade.setFillAfter(true);
                textView.startAnimation(textFade);
                textView.setVisibility(View.GONE);
                return;
            }
            // Mode 1 and the default branch show the same long toast.
            case 1:
                Toast.makeText(activity, activity.getString(R.string.no_code_found), Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity, activity.getString(R.string.no_code_found), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
