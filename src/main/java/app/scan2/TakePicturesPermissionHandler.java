/*
 * Supplies the two dialogs a PermissionX camera request shows: one explaining why the permission
 * is needed and offering to ask again, and one sending the user to the app's settings. Both take
 * their texts from the activity's string resources, add proceed and cancel buttons, and pass
 * through the permission list PermissionX hands them.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import java.util.List;

public final class TakePicturesPermissionHandler implements ExplainReasonCallback, ForwardToSettingsCallback {
    public final TakePicturesActivity activity;

    public TakePicturesPermissionHandler(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public final void onExplainReason(ExplainScope explainScope, List<String> list) {
        TakePicturesActivity takePicturesActivity = this.activity;
        String string = takePicturesActivity.getString(R.string.camera_permission_in_settings);
        String string2 = takePicturesActivity.getString(R.string.proceed);
        explainScope.showRequestReasonDialog(list, string, string2, takePicturesActivity.getString(R.string.cancel));
    }

    @Override
    public final void onForwardToSettings(ForwardScope forwardScope, List<String> list) {
        TakePicturesActivity takePicturesActivity = this.activity;
        // PermissionX shows this one when asking again is no longer possible, so proceeding opens
        // the system settings rather than a new request.
        String string = takePicturesActivity.getString(R.string.camera_permission_rationale);
        String string2 = takePicturesActivity.getString(R.string.proceed);
        forwardScope.showForwardToSettingsDialog(list, string, string2, takePicturesActivity.getString(R.string.cancel));
    }
}
