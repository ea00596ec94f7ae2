package app.listeners2;

import androidx.work.B_2;
import j2.b_2;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;

/**
 * Only kind 0 forwards anything. For any other kind, onAdFailedToLoad, onAdLoaded and onNextAction all do nothing.
 */
public final class LiveDataRelayAdapter extends B_2 {
    public final int kind;

    public LiveDataRelayAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad() {
        // Kind 0 hands null here and the received value in onAdLoaded to DigitalSignatureApp.instance's
        // liveData, so instance must already be set.
        switch (this.kind) {
            case 0:
                DigitalSignatureApp.instance.utilityManager.preloadedNativeAd.postValue(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded(b_2 value) {
        switch (this.kind) {
            case 0:
                DigitalSignatureApp.instance.utilityManager.preloadedNativeAd.postValue(value);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNextAction() {
    }
}
