/*
 * Starts the scan guide screen on top of the scan activity when tapped. It uses a plain explicit
 * intent with no extras or flags, and the scan activity is not finished, so it stays beneath the
 * guide.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.ScanGuideActivity;
import com.dranoren.digitalsignaturemaker.scan_signature.ScanSignActivity;

public final class OpenGuideClickListener implements View.OnClickListener {

    public final ScanSignActivity activity;

    public OpenGuideClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Context context = this.activity;
        context.startActivity(new Intent(context, ScanGuideActivity.class));
    }
}
