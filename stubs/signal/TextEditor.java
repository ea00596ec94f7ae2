package signal;

import android.os.CancellationSignal;

/**
 * Stand-in for an androidx.core internal (its CancellationSignal, whose fields the decompiled
 * app.fingerprint.PdfSharer reads) that only PdfSharer names: the framework signal, made on first
 * use, and whether a cancel came before it.
 */
public class TextEditor {
    public CancellationSignal cancellationSignal;
    public boolean cancelled;

}
