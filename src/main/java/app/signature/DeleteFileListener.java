/*
 * Handles the delete option of the file dialog: it deletes the adapter's current imageFile and,
 * only when that succeeds, restarts the gallery screen and closes the current one.
 */
package app.signature;

import app.dialog.OptionsDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;

public final class DeleteFileListener implements View.OnClickListener {
    public final SharePagerAdapter outer;
    public final OptionsDialog mDialog;

    public DeleteFileListener(SharePagerAdapter adapter, OptionsDialog dialog) {
        outer = adapter;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then deletes. The toast reports the result of delete().
        mDialog.dismiss();
        boolean deleted = outer.imageFile.delete();
        String str = deleted ? "Delete Successful." : "Delete Failed.";
        Context context = outer.context;
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        // On failure the user stays on the current screen and sees only the failure toast.
        if (!deleted) {
            return;
        }
        Intent intent = new Intent(context, GalleryView_Activity.class);
        // CLEAR_TOP removes activities above an existing gallery instance in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The context must be an Activity, since it is cast and finished right after; a plain
        // Context makes that cast throw ClassCastException.
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
