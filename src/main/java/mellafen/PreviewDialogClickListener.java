package mellafen;

import android.view.View;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

import app.dialog.OptionsDialog;

/**
 * Cancel of the auto-signature save preview: closes it and hands the signature back for editing
 * (sticker handles shown and the stickers unlocked again).
 */
public final class PreviewDialogClickListener implements View.OnClickListener {
    public final MellaFen_Activity activity;
    public final OptionsDialog dialog;

    public PreviewDialogClickListener(MellaFen_Activity activity, OptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.stickerView.g = false;
        activity.stickerView.q = false;
        activity.stickerView.invalidate();
    }
}
