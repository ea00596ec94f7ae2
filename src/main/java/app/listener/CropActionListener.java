/*
 * Routes four crop screen buttons by mode. Modes 0 and 1 rotate the image left or right in
 * coroutines, 2 acts like the back button, and any other value sets the crop area to the whole
 * image. Each rotation click builds a new CoroutineScope on the main dispatcher, so every click
 * gets its own scope.
 */
package app.listener;

import android.view.View;

import com.dranoren.digitalsignaturemaker.scan_signature.CropSignatureActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropActionListener implements View.OnClickListener {
    public final int mode;
    public final CropSignatureActivity activity;

    public CropActionListener(CropSignatureActivity cropSignatureActivity, int i) {
        this.mode = i;
        this.activity = cropSignatureActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity = this.activity;
                // Rotation is launched as a coroutine on the main thread, so the click returns
                // before the rotation has finished.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RotateLeftCoroutineKt.RotateLeftCoroutine(activity, continuation));
                return;
            case 1:
                int i2 = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity2 = this.activity;
                // Two quick clicks launch two separate coroutines, each running its own rotation
                // on the main dispatcher.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RotateRightCoroutineKt.RotateRightCoroutine(activity2, continuation));
                return;
            case 2:
                int i3 = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity3 = this.activity;
                // Going through onBackPressed runs whatever back handling the activity defines,
                // rather than calling finish directly.
                activity3.onBackPressed();
                return;
            default:
                int i4 = CropSignatureActivity.DEFAULT_MODE;
                CropSignatureActivity activity4 = this.activity;
                CropImageView cropImageView = activity4.getBinding().cropImageView;
                // Sets the crop area to the whole image in the CropImageView held by the
                // activity's binding.
                cropImageView.setFullImgCrop();
                return;
        }
    }
}
