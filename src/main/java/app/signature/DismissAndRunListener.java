package app.signature;

import app.dialog.OptionsDialog;

import android.view.View;

public final class DismissAndRunListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public DismissAndRunListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        // Any exception from shareImage is swallowed, so a failed share just closes the dialog
        // with no message.
        try {
            outer.shareImage();
        } catch (Exception exception) {
            // failures are ignored
        }
    }
}
