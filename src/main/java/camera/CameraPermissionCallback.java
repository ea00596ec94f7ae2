package camera;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * The camera permission prompts of the signature camera screen: why the camera is asked for, and
 * where to turn it on once it was refused for good.
 */
public final class CameraPermissionCallback implements ExplainReasonCallback, ForwardToSettingsCallback {
    public final CameraActivity activity;

    public CameraPermissionCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.permission_rationale),
                activity.getString(R.string.label_ok), activity.getString(R.string.cancel));
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, activity.getString(R.string.change_permission_in_settings),
                activity.getString(R.string.label_ok), activity.getString(R.string.cancel));
    }
}
