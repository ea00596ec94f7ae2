/*
 * Implements DialogInterface with cancel and dismiss methods that do nothing.
 */
package app.pdf2;

import android.content.DialogInterface;

public final class NoOpDialogInterface implements DialogInterface {

    @Override
    public final void cancel() {
    }

    @Override
    public final void dismiss() {
    }
}
