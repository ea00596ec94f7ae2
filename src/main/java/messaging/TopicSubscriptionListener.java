package messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs whether the subscription to a messaging topic went through. */
public final class TopicSubscriptionListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        Log.d("TopicSubscription", task.isSuccessful() ? "subscribed" : "subscription failed");
    }
}
