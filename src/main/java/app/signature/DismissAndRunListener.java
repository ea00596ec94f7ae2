package app.signature;

import app.dialog.OptionsDialog;

import android.view.View;
import android.widget.Toast;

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
        // Any exception from shareImage is caught, and a short message tells the user the
        // share failed.
        try {
            outer.shareImage();
        } catch (Exception exception) {
            Toast.makeText(v.getContext(), "Unable to share image", Toast.LENGTH_SHORT).show();
        }
    }
}
