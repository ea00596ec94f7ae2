/*
 * A Dialog with a fixed theme whose layout depends on mode: 0 picks one layout, and any other
 * value picks the second.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class ChoiceDialog extends Dialog {
    public final int mode;

    public ChoiceDialog(Context context, int i) {
        super(context, 2132082733);
        this.mode = i;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs before setContentView in both branches.
        switch (this.mode) {
            case 0:
                super.onCreate(bundle);
                setContentView(2131558649);
                return;
            default:
                super.onCreate(bundle);
                setContentView(2131558653);
                return;
        }
    }
}
