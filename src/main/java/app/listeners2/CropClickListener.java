/*
 * Sends the current signature bitmap to the crop screen. A non-null bitmap starts
 * CropDocument_Activity for a result under request code 1412, which comes back to the activity's
 * onActivityResult. A null bitmap only shows the no-signature toast. The options dialog is
 * dismissed either way.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.dialog.OptionsDialog;
import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.CropDocument_Activity;
import com.dranoren.digitalsignaturemaker.R;

public final class CropClickListener implements View.OnClickListener {

    public final MellaFen_Activity activity;
    public final Bitmap bitmap;
    public final OptionsDialog dialog;

    public CropClickListener(MellaFen_Activity activity, Bitmap bitmap, OptionsDialog dialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        MellaFen_Activity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        Intent intent;
        if (bitmap != null) {
            // The bitmap travels through this static field rather than the Intent, so it has to be
            // set before the crop screen starts.
            SignatureImageUtils.lastBitmap = bitmap;
            intent = new Intent(activity, CropDocument_Activity.class);
            activity.startActivityForResult(intent, 1412);

        } else {
            Toast.makeText(activity, activity.getString(R.string.no_sign_added), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
