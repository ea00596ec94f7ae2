package app.scan2;

import app.support.DependencyDao;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import dialogs.PermissionDialog;

import permissions.RationaleCallbacks;
import permissions.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the texts for the camera and storage rationale prompts, all read from the activity's
 * string resources.
 */
public final class TakePicturesPermissionHandler implements ResultCallback, RationaleCallbacks {
    public final TakePicturesActivity activity;

    public TakePicturesPermissionHandler(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public final void showCameraRationale(DependencyDao dependencyDao, ArrayList arrayList) {
        TakePicturesActivity takePicturesActivity = this.activity;
        String string = takePicturesActivity.getString(2132017538);
        // Both prompts share this second string and the third; only the first string differs.
        String string2 = takePicturesActivity.getString(2132018063);
        dependencyDao.showPermissionRationale(string, string2, takePicturesActivity.getString(2132017401), arrayList);
    }

    @Override
    public final void showStorageRationale(PermissionDialog permissionDialog, List list) {
        TakePicturesActivity takePicturesActivity = this.activity;
        String string = takePicturesActivity.getString(2132017375);
        String string2 = takePicturesActivity.getString(2132018063);
        permissionDialog.showDialog(string, string2, takePicturesActivity.getString(2132017401), list);
    }
}
