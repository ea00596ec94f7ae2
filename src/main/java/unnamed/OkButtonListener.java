package unnamed;

import android.content.DialogInterface;

/** Closes the dialog whose button it is set on. */
public final class OkButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public OkButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
