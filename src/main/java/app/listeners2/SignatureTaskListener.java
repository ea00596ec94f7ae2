package app.listeners2;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * The auto-signature screen's review tasks: kind 0 keeps the ReviewInfo that the request in
 * onCreate gave; kind 1 runs when the review flow is over and goes on to the save preview.
 */
public final class SignatureTaskListener implements OnCompleteListener {
    public final MellaFen_Activity activity;
    public final int kind;

    public SignatureTaskListener(MellaFen_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 0) {
            // A failed request leaves interstitialAd null, so saving opens the preview at once.
            if (task.isSuccessful()) {
                activity.interstitialAd = (ReviewInfo) task.getResult();
            }
            return;
        }
        activity.showPreviewDialog();
    }
}
