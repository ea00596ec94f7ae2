package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity;

import app.helpers.AppUtils;
import coroutinecore.Dispatchers;
import dispatching.DefaultContexts;
import launcher.CoroutineLauncher;
import me.pqpo.smartcropperlib.view.CropImageView;
import scheduling.DispatcherType;

public final class CropActionListener implements View.OnClickListener {
    public final int mode;
    public final CropSignatureActivity activity;

    public CropActionListener(CropSignatureActivity cropSignatureActivity, int i) {
        this.mode = i;
        this.activity = cropSignatureActivity;
    }

    @Override
    public final void onClick(View view) {
        // Modes are as follows: 0 rotates left and 1 rotates right, both in coroutines. 2 acts as
        // back, and any other value selects the whole image.
        switch (this.mode) {
            case 0:
                int i = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity = this.activity;
                DispatcherType dispatcherType = Dispatchers.defaultDispatcher;
                // Rotation is launched with DefaultContexts.dispatcher, so the click returns
                // before the rotation has finished.
                CoroutineLauncher.launch(AppUtils.wrapWithContext(DefaultContexts.dispatcher), null, new RotateLeftCoroutine(activity, null), 3);
                return;
            case 1:
                int i2 = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity2 = this.activity;
                DispatcherType dispatcherType2 = Dispatchers.defaultDispatcher;
                // Same as the left rotation, but with RotateRightCoroutine.
                CoroutineLauncher.launch(AppUtils.wrapWithContext(DefaultContexts.dispatcher), null, new RotateRightCoroutine(activity2, null), 3);
                return;
            case 2:
                int i3 = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity3 = this.activity;
                activity3.onBackPressed();
                return;
            default:
                int i4 = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity4 = this.activity;
                CropImageView cropImageView = activity4.getBinding().cropImageView;
                // Resets the crop area to cover the full image and discards any adjusted corners.
                cropImageView.setFullImgCrop();
                return;
        }
    }
}
