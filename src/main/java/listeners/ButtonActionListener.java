package listeners;

import android.content.DialogInterface;

/** Closes the dialog whose button it is set on; the owner is the listener that showed it. */
public final class ButtonActionListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
