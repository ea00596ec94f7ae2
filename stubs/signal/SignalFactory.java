package signal;

import android.os.CancellationSignal;

/**
 * Stand-in for an androidx.core internal (CancellationSignal's framework calls) that only
 * app.fingerprint.PdfSharer names.
 */
public final class SignalFactory {
    private SignalFactory() {
    }

    public static CancellationSignal create() {
        return new CancellationSignal();
    }

    public static void cancel(Object signal) {
        ((CancellationSignal) signal).cancel();
    }
}
