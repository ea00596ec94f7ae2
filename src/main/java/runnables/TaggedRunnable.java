package runnables;

import android.util.Log;

import app.ads4.BillingManager;
import app.listeners2.SplashActions;

/**
 * Runs one small task on its two targets, chosen by tag. Tag 14 is the splash screen's billing
 * timeout (tasks.DispatchRunnable posts it 5000 ms ahead): billing has not reported ready, so the
 * splash goes on to the next screen.
 */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public TaggedRunnable(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (this.tag == 14) {
            BillingManager billingManager = (BillingManager) this.first;
            Log.d("PurchaseEG", "setBillingListener: timeout");
            billingManager.timeoutTask = null;
            ((SplashActions) this.second).refreshActivity();
        }
    }
}
